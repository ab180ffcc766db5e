/*
 * Keeps one shared OkHttp client behind a singleton. Callers can derive a customised client with
 * newBuilder and install it with setClient, and enqueue then uses the new one.
 */
package app.http;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Holds the OkHttp client that downloads and plain requests go through.
 */
public final class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    private OkHttpClient client = new OkHttpClient();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** A builder that starts from the current client's settings. */
    public OkHttpClient.Builder newBuilder() {
        return client.newBuilder();
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    /** Sends a GET for the url; the callback hears the answer on OkHttp's thread. */
    public void enqueue(String url, Callback callback) {
        // The client is read at call time, so calls enqueued before a setClient keep the old one.
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
