/*
 * Stand-in for the NativeComm library, which can't be had: the exception of a failed request.
 */
package com.adobe.versioncue.nativecomm;

public class NativeCommException extends Exception {
    private static final long serialVersionUID = 1L;

    public NativeCommException(String message) {
        super(message);
    }

    public NativeCommException(String message, Throwable cause) {
        super(message, cause);
    }
}
