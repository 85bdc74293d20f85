/*
 * Stand-in for the NativeComm library, which can't be had: a service of native workers.
 */
package com.adobe.versioncue.nativecomm;

public interface INativeService {

    /** A new request of the given name to one of the service's workers. */
    IRequest request(String name);

    /** Ends all workers of the service. */
    void dispose();
}
