/*
 * A BaseModel that forwards every result, null included, to the one callback set with setCallback;
 * results that arrive while no callback is set are dropped.
 */
package lib.base.app.ui.mvp.model;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

/**
 * The demo page's model: each answer goes to the registered callback.
 */
public class DemoModel extends BaseModel<ResponceJsonEntity<?>> {
    private Callback callback;

    public interface Callback {
        void onSuccess(ResponceJsonEntity<?> jsonBean, int requestType);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onResult(ResponceJsonEntity<?> bean, int type) {
        if (callback != null) {
            callback.onSuccess(bean, type);
        }
    }
}
