/*
 * Stand-in for the NativeComm library, which can't be had: keeps a service's settings.
 */
package com.adobe.versioncue.nativecomm;

import java.io.File;

final class ServiceBuilder implements IServiceBuilder, Cloneable {
    int maxConnections = 1;
    int maxRequests = Integer.MAX_VALUE;
    File logDir;
    String loggerName;
    String command;
    String[] arguments = {};
    int debugPort;

    ServiceBuilder(String name) {
        loggerName = name;
    }

    @Override
    public IServiceBuilder maxConnections(int maxConnections) {
        this.maxConnections = maxConnections;
        return this;
    }

    @Override
    public IServiceBuilder maxRequests(int maxRequests) {
        this.maxRequests = maxRequests;
        return this;
    }

    @Override
    public IServiceBuilder logDir(File logDir) {
        this.logDir = logDir;
        return this;
    }

    @Override
    public IServiceBuilder loggerName(String loggerName) {
        this.loggerName = loggerName;
        return this;
    }

    @Override
    public IServiceBuilder command(String command) {
        this.command = command;
        return this;
    }

    @Override
    public IServiceBuilder arguments(String[] arguments) {
        this.arguments = arguments.clone();
        return this;
    }

    @Override
    public IServiceBuilder debugPort(int debugPort) {
        this.debugPort = debugPort;
        return this;
    }

    @Override
    public INativeService create() throws NativeCommException {
        try {
            // a copy, so that settings changed later reach only the services created after them
            return new NativeService((ServiceBuilder) clone());
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
