/*
 * Handles the response to loadSeriesCars. It clears the popup's loading flag on both success and
 * error. On status 200 with a non-empty parsed list, it puts a new CarTypeTwoAdapter into the
 * popup's second list.
 */
package com.xp.taocheyizhan.carselect;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.net.ResponseCallback;
import com.xp.taocheyizhan.entity.bean.info.CarTypeItemInfoEntity;

import java.util.List;

import com.lzy.okgo.model.Response;
import lib.basics.core.json.JsonUtil;
import lib.base.core.ui.dialog.LoadingDialog;
import app.util.ToastUtil;

class CarTypeRequestCallback extends ResponseCallback<ResponceBean> {
    final CarTypePopupWindow popup;

    CarTypeRequestCallback(CarTypePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onSuccess(ResponceBean entity) {
        // Cleared first, so the first list accepts taps again even when the response is null or
        // carries an error status.
        popup.loading = false;
        LoadingDialog.getInstance().dismiss();
        if (entity != null) {
            if (entity.status == 200) {
                List<CarTypeItemInfoEntity> datas = JsonUtil.parseList(entity.data, CarTypeItemInfoEntity.class);
                // An empty result leaves the second list's previous adapter in place, so the
                // earlier series' cars stay visible.
                if (entity.data != null && datas != null && datas.size() > 0) {
                    CarTypePopupWindow.CarTypeTwoAdapter adapter = popup.new CarTypeTwoAdapter();
                    adapter.addData(datas);
                    popup.groupTwoList.setAdapter(adapter);
                }
            } else {
                // For a non-200 status, the server's message is shown as a toast.
                ToastUtil.show(entity.message);
            }
        }
    }

    @Override
    public Class<ResponceBean> getResponseClass() {
        return ResponceBean.class;
    }

    @Override
    public void onError(Response<String> response) {
        // The flag is reset before the base error handling runs, so a failed request does not lock
        // the first list.
        popup.loading = false;
        super.onError(response);
    }
}
