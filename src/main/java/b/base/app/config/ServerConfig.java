/*
 * getBaseUrl reads the property on every call, so a change to the property is seen by the next
 * call.
 */
package b.base.app.config;

/**
 * Where the app's backend is: the Java system property server.url, by default the backend
 * stand-in on this machine. The value ends with "/".
 */
public final class ServerConfig {

    public static String getBaseUrl() {
        return System.getProperty("server.url", "http://127.0.0.1:8090/");
    }

    private ServerConfig() {
    }
}
