/*
 * Stand-in for OkGo's logging interceptor (OkGo is not served by any registry): logs each request
 * and response through java.util.logging at the level the app sets.
 */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    /** NONE logs nothing, BASIC the request and status lines, HEADERS adds headers, BODY bodies. */
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private static final long MAX_BODY = 64 * 1024;

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("printLevel == null");
        }
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        log("--> " + request.method() + ' ' + request.url());
        if (level.compareTo(Level.HEADERS) >= 0) {
            log(request.headers().toString());
        }
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log(buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        log("<-- " + response.code() + ' ' + response.request().url() + " ("
                + (System.nanoTime() - start) / 1_000_000 + "ms)");
        if (level.compareTo(Level.HEADERS) >= 0) {
            log(response.headers().toString());
        }
        if (level == Level.BODY && response.body() != null) {
            log(response.peekBody(MAX_BODY).string());
        }
        return response;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }
}
