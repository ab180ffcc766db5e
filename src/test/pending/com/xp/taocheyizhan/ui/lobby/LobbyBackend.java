package com.xp.taocheyizhan.ui.lobby;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import java.net.URI;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in for these tests. UrlConfig reads server.url once per class loader, so a
 * server.url set by an earlier test class is kept: the stand-in is started again on its port when
 * nothing answers there.
 */
final class LobbyBackend {
    private static BackendServer server;

    static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        String url = System.getProperty("server.url");
        if (url == null) {
            server = BackendServer.start(0);
            System.setProperty("server.url", server.getBaseUrl());
            return;
        }
        try {
            server = BackendServer.start(URI.create(url).getPort());
        } catch (java.io.IOException inUse) {
            // a stand-in of an earlier class still answers there
        }
    }

    /** Runs the main looper until the condition holds (the HTTP answers come on OkHttp's thread). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private LobbyBackend() {
    }
}
