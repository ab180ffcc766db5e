/*
 * Base presenter for paged list fragments. loadData shows the loading state and sends the request
 * a subclass builds for the type. handleResponse and handleFailure turn the outcome into view
 * calls, and lastFailed links a failure to the next load.
 */
package base.common.app.ui.mvp.list.presenter;

import com.lzy.okgo.request.base.Request;
import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvp.list.view.BaseListSmartLayoutFragment;
import com.ralmevan.basics.ui.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter of a list fragment: it pages through a list answer. Type 1001 is the first load,
 * 1002 pull to refresh, 1003 load more. The page counter is pageIndex (from 1), the page length
 * pageSize. getRequest builds the request of a type, getDataClass names the class its answer is
 * parsed into (a ResponceJsonEntity whose data is an InfomationResponceListEntity or a list).
 */
public abstract class ListRequestParams<D> extends BasePresenter<BaseListSmartLayoutFragment> {
    public int pageIndex = 1;
    public int pageSize = 10;
    /** Set when the last request of a type failed; the next load of it goes through requestDataAgain. */
    protected boolean lastFailed;

    protected abstract Class<?> getDataClass(int type);

    protected abstract Request getRequest(int type);

    protected abstract String getRequestTag(int type);

    public void loadData(int type) {
        // With no view attached the request is still sent; only the loading state is skipped.
        if (view != null) {
            view.showLoading(type, "加载中...");
        }
        // Both paths send the same request here, and subclasses may override either one to treat a
        // repeat differently.
        if (lastFailed) {
            requestDataAgain(type);
        } else {
            requestData(type);
        }
    }

    public void requestData(int type) {
        send(type);
    }

    public void requestDataAgain(int type) {
        send(type);
    }

    /** After a load more that brought nothing: the counter goes back to the last page loaded. */
    public void reset() {
        // Never goes below 1: at page 3 it returns to 2, and at page 1 it stays.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @SuppressWarnings("unchecked")
    private void send(int type) {
        Request request = getRequest(type);
        String tag = getRequestTag(type);
        if (tag != null) {
            // The tag lets the request be found again by that tag, for example to cancel it.
            request.tag(tag);
        }
        request.execute(new ListResponseCallback(this, type));
    }

    /**
     * A list with rows goes to onDataLoaded; an answer without rows (or with a status other than
     * 200) to onLoadError, which shows the empty page or ends the load more.
     */
    public void handleResponse(ResponceJsonEntity entity, int type) {
        // Any answer clears lastFailed, even an empty one or a status other than 200, and this
        // happens before the view check.
        lastFailed = false;
        if (view == null) {
            return;
        }
        List list = null;
        // Only status 200 with a page entity or a plain list gives rows, and any other data shape
        // counts as empty.
        if (entity != null && entity.status == 200) {
            Object data = entity.data;
            if (data instanceof InfomationResponceListEntity) {
                list = ((InfomationResponceListEntity) data).getList();
            } else if (data instanceof List) {
                list = (List) data;
            }
        }
        if (list == null || list.isEmpty()) {
            view.onLoadError(type);
        } else {
            // The view gets its own copy, so changes to it leave the entity's list alone.
            view.onDataLoaded(new ArrayList(list), type);
        }
    }

    /** No answer: the loading indicator closes; a first load or refresh shows the failure page. */
    public void handleFailure(int type) {
        // Set even with no view attached, so the next loadData goes through requestDataAgain.
        lastFailed = true;
        if (view == null) {
            return;
        }
        view.hideLoading(type, false);
        // Type 1003 reports through onLoadError, as an empty load more does, and the other types
        // go to updateState.
        if (type == 1003) {
            view.onLoadError(type);
        } else {
            view.updateState(type);
        }
    }
}
