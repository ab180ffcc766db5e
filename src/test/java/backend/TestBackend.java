/*
 * Starts a new BackendServer for each caller on the port of UrlConfig's version URL, stopping the
 * previous server first. If server.url is unset, it first picks a free loopback port and writes it
 * into that property. The previous server's stop action is kept in the system properties under
 * RUNNING. fresh() is synchronized, so two callers sharing this class never interleave the stop
 * and the start.
 */
package backend;

import com.xp.taocheyizhan.config.UrlConfig;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;

/**
 * The one way tests reach the backend stand-in. UrlConfig reads server.url once per test JVM, so
 * every test class gets a freshly seeded stand-in on the port UrlConfig already points at.
 */
public final class TestBackend {
    private static final String RUNNING = "test.backend.stop";

    public static synchronized BackendServer fresh() throws IOException {
        if (System.getProperty("server.url") == null) {
            // Port 0 lets the OS pick a free port; the socket is closed at once, so only its
            // number is kept.
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                System.setProperty("server.url", "http://127.0.0.1:" + free.getLocalPort() + "/");
            }
        }
        // Test classes may run in different class loaders (plain JUnit, other sandboxes), each with
        // its own copy of this class: the running server's stop is kept where all of them see it.
        Object running = System.getProperties().get(RUNNING);
        if (running instanceof Runnable) {
            ((Runnable) running).run();
        }
        int port = URI.create(UrlConfig.INSTANCE.getVersionUrl()).getPort();
        BackendServer server = null;
        // a closed listening socket frees its port a moment after stop() returns
        for (int tries = 0; server == null; tries++) {
            try {
                server = BackendServer.start(port);
            } catch (BindException e) {
                // The loop gives up after 101 attempts and 100 waits of 50 ms, about 5 seconds,
                // rethrowing the last BindException.
                if (tries == 100) throw e;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException interrupted) {
                    // An interrupt stops the retries and surfaces the bind failure instead of the
                    // interrupt.
                    throw e;
                }
            }
        }
        // A Runnable is a system type, so a copy of this class from another loader passes the
        // instanceof check and can call this server's stop.
        System.getProperties().put(RUNNING, (Runnable) server::stop);
        return server;
    }

    private TestBackend() {
    }
}
