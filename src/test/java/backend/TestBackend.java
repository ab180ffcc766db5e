package backend;

import com.xp.taocheyizhan.config.UrlConfig;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.concurrent.locks.LockSupport;

/**
 * The one way tests reach the backend stand-in. UrlConfig reads server.url once per test JVM, so
 * every test class gets a freshly seeded stand-in on the port UrlConfig already points at.
 */
public final class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer fresh() throws IOException {
        if (System.getProperty("server.url") == null) {
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                System.setProperty("server.url", "http://127.0.0.1:" + free.getLocalPort() + "/");
            }
        }
        if (server != null) {
            server.stop();
        }
        int port = URI.create(UrlConfig.INSTANCE.getVersionUrl()).getPort();
        for (int tries = 1; ; tries++) {
            try {
                server = BackendServer.start(port);
                return server;
            } catch (BindException stillClosing) {
                // the stopped server's accept thread lets go of the port a moment later
                if (tries == 100) {
                    throw stillClosing;
                }
                LockSupport.parkNanos(20_000_000L);
            }
        }
    }

    private TestBackend() {
    }
}
