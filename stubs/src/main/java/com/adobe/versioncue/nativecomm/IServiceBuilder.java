/*
 * Stand-in for the NativeComm library, which can't be had: the settings of a native service.
 */
package com.adobe.versioncue.nativecomm;

import java.io.File;

public interface IServiceBuilder {

    /** The most workers that run at the same time. */
    IServiceBuilder maxConnections(int maxConnections);

    /** The number of requests after which a worker is replaced by a new one. */
    IServiceBuilder maxRequests(int maxRequests);

    /** The folder that takes the workers' error output. */
    IServiceBuilder logDir(File logDir);

    IServiceBuilder loggerName(String loggerName);

    /** The worker executable. */
    IServiceBuilder command(String command);

    IServiceBuilder arguments(String[] arguments);

    /** When not 0, the service talks to a worker that listens on this port of this machine. */
    IServiceBuilder debugPort(int debugPort);

    INativeService create() throws NativeCommException;
}
