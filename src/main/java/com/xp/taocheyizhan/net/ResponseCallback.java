/*
 * Subclasses supply only the target class and a typed onSuccess. The library's string onSuccess
 * does the parsing and the status check before calling the typed one, and onError is the single
 * failure path. A subclass that overrides onError should call super so that the dialog is still
 * closed.
 */
package com.xp.taocheyizhan.net;

import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

import app.util.LogUtil;
import lib.base.core.ui.dialog.LoadingDialog;
import lib.basics.core.json.JsonUtil;

/**
 * The callback every request of the app is sent with: the answer's body is parsed into the class
 * the subclass names and handed to onSuccess on the main thread, unless ResponseChecker takes its
 * status. A failed connection, an HTTP error status or a body that is not that class's JSON goes
 * to onError, which closes the loading dialog the request was shown with.
 */
public abstract class ResponseCallback<T> extends StringCallback {

    /** The class the answer's body is parsed into. */
    public abstract Class<T> getResponseClass();

    /** The parsed answer; null when the body was empty. */
    public abstract void onSuccess(T response);

    @Override
    public void onSuccess(Response<String> response) {
        T entity;
        try {
            entity = JsonUtil.fromJson(response.body(), getResponseClass());
        } catch (JsonParseException e) {
            // A parse failure is rewrapped as an error response with the same raw call and
            // response, so it logs and closes the dialog like a network failure.
            onError(Response.<String>error(response.getRawCall(), response.getRawResponse(), e));
            return;
        }
        // A status the app handles as a whole (an expired login) goes to the registered interceptor.
        if (entity instanceof ResponceJsonEntity && ResponseChecker.handleStatus((ResponceJsonEntity) entity) == 10001) {
            return;
        }
        onSuccess(entity);
    }

    @Override
    public void onError(Response<String> response) {
        LoadingDialog.getInstance().dismiss();
        LogUtil.error("ResponseCallback", "request failed: code " + response.code() + ", "
                + response.getException());
    }
}
