/*
 * Stand-in for the NativeComm library, which can't be had: it runs a native worker as a process,
 * or talks to one that listens on a port of this machine, and exchanges requests and results
 * with it over the worker's standard streams or the socket.
 */
package com.adobe.versioncue.nativecomm;

import java.util.Locale;

public final class NativeComm {

    public enum OS {
        linux, macosx, win32, solaris, other;

        /** The system this JVM runs on, from os.name. */
        public static final OS current;

        static {
            String name = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
            if (name.startsWith("linux")) {
                current = linux;
            } else if (name.startsWith("mac")) {
                current = macosx;
            } else if (name.startsWith("windows")) {
                current = win32;
            } else if (name.startsWith("sunos") || name.startsWith("solaris")) {
                current = solaris;
            } else {
                current = other;
            }
        }
    }

    private NativeComm() {
    }

    public static IServiceBuilder serviceBuilder(String name) {
        return new ServiceBuilder(name);
    }
}
