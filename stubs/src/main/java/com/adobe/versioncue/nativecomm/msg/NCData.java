/*
 * Stand-in for the NativeComm library, which can't be had: binary data in a message.
 */
package com.adobe.versioncue.nativecomm.msg;

public class NCData {
    private final byte[] bytes;

    public NCData(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
