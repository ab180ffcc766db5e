/*
 * Base for models that POST a request through HttpUtils and report the parsed answer, tagged with
 * the caller's request type, to the subclass's onResult. The presenter supplies the class to parse
 * into for each type. The requesting flag is set just before execute and cleared on every outcome.
 */
package lib.base.app.ui.mvp.model;

import android.text.TextUtils;

import app.http.HttpUtils;
import app.ui.mvp.presenter.FragmentJsonPresenter;

import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

import lib.basics.core.json.JsonUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends a presenter's requests, one at a time. The answer is parsed into the presenter's bean
 * class for the request type and handed to onResult; a failed request, an address that is no URL
 * or a body that is not that JSON gives null.
 */
public abstract class BaseModel<T extends ResponceJsonEntity<?>> {
    /**
     * True from the start of a request until its reply or failure. The model has only this one
     * flag, so overlapping requests share it.
     */
    private boolean requesting;

    public boolean isRequesting() {
        return requesting;
    }

    /** Posts body as JSON (nothing when empty) to url, with the user's token when needToken. */
    public void request(String url, String body, final int type, final FragmentJsonPresenter<?, ?> presenter,
                        boolean needToken, Object tag) {
        PostRequest<String> request;
        try {
            // getWithAuth when a token is needed and get otherwise; both return a PostRequest.
            request = needToken ? HttpUtils.getWithAuth(url) : HttpUtils.get(url);
            if (!TextUtils.isEmpty(body)) {
                request.upRequestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body));
            }
            requesting = true;
            request.tag(tag).execute(new StringCallback() {
                @SuppressWarnings("unchecked")
                @Override
                public void onSuccess(Response<String> response) {
                    requesting = false;
                    T bean;
                    try {
                        // Bad JSON or an object that is not a T both hand null to onResult rather
                        // than throwing inside the callback.
                        bean = (T) JsonUtil.fromJson(response.body(), presenter.getBeanClass(type));
                    } catch (JsonParseException | ClassCastException e) {
                        bean = null;
                    }
                    onResult(bean, type);
                }

                @Override
                public void onError(Response<String> response) {
                    requesting = false;
                    onResult(null, type);
                }
            });
        } catch (IllegalArgumentException e) {
            // This failure is reported at once, before request returns, while replies arrive later
            // through the callback.
            requesting = false;
            onResult(null, type);
        }
    }

    /** The parsed answer of request type type, or null. */
    protected abstract void onResult(T bean, int type);
}
