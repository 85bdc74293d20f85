/*
 * Stand-in for the NativeComm library, which can't be had: a request to a native worker.
 */
package com.adobe.versioncue.nativecomm;

import com.adobe.versioncue.nativecomm.msg.NCData;

public interface IRequest {

    IRequest put(String key, String value);

    IRequest put(String key, NCData value);

    IRequest put(String key, boolean value);

    /** The longest time in milliseconds that execute waits for the worker. */
    IRequest timeout(int millis);

    IRequest listener(IListener listener);

    /** Sends the request to a worker and waits for its results. */
    IResult execute() throws NativeCommException;

    interface IListener {
        void progressChanged(IRequest request, String task, double progress);
    }
}
