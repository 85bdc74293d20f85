/*
 * Stand-in for the NativeComm library, which can't be had: a request and, once executed, its
 * results.
 */
package com.adobe.versioncue.nativecomm;

import com.adobe.versioncue.nativecomm.msg.NCData;
import com.adobe.versioncue.nativecomm.msg.NCMap;

final class Request implements IRequest, IResult {
    private final NativeService service;
    private final String name;
    private final NCMap params = new NCMap();
    private int timeout = Integer.MAX_VALUE;
    private NCMap results;

    Request(NativeService service, String name) {
        this.service = service;
        this.name = name;
    }

    @Override
    public IRequest put(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    public IRequest put(String key, NCData value) {
        params.put(key, value);
        return this;
    }

    @Override
    public IRequest put(String key, boolean value) {
        params.put(key, value);
        return this;
    }

    @Override
    public IRequest timeout(int millis) {
        timeout = millis;
        return this;
    }

    /** The stand-in worker reports no progress of its own, so the listener is not called here. */
    @Override
    public IRequest listener(IListener listener) {
        return this;
    }

    @Override
    public IResult execute() throws NativeCommException {
        results = service.execute(name, params, timeout);
        return this;
    }

    @Override
    public NCMap results() {
        return results;
    }
}
