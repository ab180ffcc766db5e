/*
 * Stand-in for OkGo's callback base (OkGo is not served by any registry): the hooks a subclass
 * may leave out do nothing.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onError(Response<T> response) {
    }

    @Override
    public void onFinish() {
    }
}
