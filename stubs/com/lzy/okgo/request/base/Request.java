/*
 * Stand-in for OkGo's request base (OkGo is not served by any registry): collects the url, tag,
 * headers and parameters, sends the request through OkGo's OkHttp client on a background thread
 * and hands the answer to the callback on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, List<String>> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A header of the same name is replaced. */
    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** isReplace (true when left out) replaces a parameter of the same name, false adds one. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        List<String> values = params.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value == null ? "" : value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** The OkHttp request this one stands for. */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder requestBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    /**
     * Sends the request; a failed connection is tried again as often as OkGo's retry count says.
     * The callback's hooks run on the main thread.
     */
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        Call call = okGo.getOkHttpClient().newCall(generateRequest());
        call.enqueue(new okhttp3.Callback() {
            private int tries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (tries++ < okGo.getRetryCount() && !call.isCanceled()) {
                    call.clone().enqueue(this);
                    return;
                }
                deliver(callback, Response.<T>error(call, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                if (!rawResponse.isSuccessful()) {
                    rawResponse.close();
                    deliver(callback, Response.<T>error(call, rawResponse,
                            new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message())));
                    return;
                }
                try {
                    T body = callback.convertResponse(rawResponse);
                    deliver(callback, Response.success(body, call, rawResponse));
                } catch (Throwable e) {
                    deliver(callback, Response.<T>error(call, rawResponse, e));
                }
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
