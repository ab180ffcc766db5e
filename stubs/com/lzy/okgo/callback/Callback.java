/*
 * Stand-in for OkGo's request callback (OkGo is not served by any registry): the answer is
 * converted on the background thread, the hooks are called on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    /** Turns the raw answer into the body handed to onSuccess; runs on the background thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    /** A failed connection, an HTTP error status or a failed conversion. */
    void onError(Response<T> response);

    /** After onSuccess or onError. */
    void onFinish();
}
