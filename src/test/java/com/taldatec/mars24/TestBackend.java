/*
 * Keeps one BackendServer per JVM in a static field and creates it lazily on the first call.
 */
package com.taldatec.mars24;

import com.taldatec.mars24.backend.BackendServer;

/**
 * Starts the backend stand-in once for the whole test run, on a free port of this machine, and
 * points the app's hosts at it through the "mars24.server" setting.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            // Port 0 lets the system pick a free port. Because start() is synchronized and checks
            // for null, every later call returns this same server.
            server = BackendServer.start(0);
            System.setProperty("mars24.server", server.baseUrl());
        }
        return server;
    }
}
