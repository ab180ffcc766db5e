/*
 * Bridges one network request to a ListRequestParams presenter, tagging every step with the
 * request type given at construction so one presenter can run several requests. The type picks the
 * class the answer is parsed into, and success or failure goes back to the presenter with that
 * same type.
 */
package base.common.app.ui.mvp.list.presenter;

import com.lzy.okgo.model.Response;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

/**
 * Hands a list request's answer, parsed into the presenter's data class, back to the presenter.
 */
class ListResponseCallback extends ResponseCallback<ResponceJsonEntity> {
    final ListRequestParams presenter;
    final int type;

    ListResponseCallback(ListRequestParams presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<ResponceJsonEntity> getResponseClass() {
        // presenter.getDataClass(type) decides the parse target for each request; the cast is
        // unchecked, so the returned class is taken as given.
        return (Class<ResponceJsonEntity>) presenter.getDataClass(type);
    }

    @Override
    public void onSuccess(ResponceJsonEntity response) {
        presenter.handleResponse(response, type);
    }

    @Override
    public void onError(Response<String> response) {
        // The base ResponseCallback handles the error first, then the presenter gets the failure
        // for this type.
        super.onError(response);
        presenter.handleFailure(type);
    }
}
