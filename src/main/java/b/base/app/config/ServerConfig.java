package b.base.app.config;

/**
 * Where the app's server is: the system property "app.server.url", or this machine.
 */
public final class ServerConfig {
    private ServerConfig() {
    }

    public static String getBaseUrl() {
        return System.getProperty("app.server.url", "http://127.0.0.1:8080/");
    }
}
