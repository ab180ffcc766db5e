/*
 * Handles the car-series response for a chosen brand. It clears the activity's loading flag on
 * success and on error alike, so the brand picker accepts taps again. On status 200 with a
 * non-empty list it builds a CarTypePopupWindow titled with the brand name, fills it with the
 * parsed CarTypeItemEntity items and shows it centred over the layout's main view, with
 * CarItemSelectListener handling the pick; other statuses toast the server message.
 */
package com.xp.taocheyizhan.ui.activity.info.brand;

import android.view.Gravity;
import android.view.View;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.net.ResponseCallback;
import com.xp.taocheyizhan.entity.bean.info.CarTypeItemEntity;
import com.xp.taocheyizhan.carselect.CarTypePopupWindow;

import java.util.List;

import com.lzy.okgo.model.Response;
import lib.basics.core.json.JsonUtil;
import app.util.ToastUtil;
import lib.base.core.ui.dialog.LoadingDialog;

class CarTypeListCallback extends ResponseCallback<ResponceBean> {
    
    final BrandTypeActivity activity;
    
    /**
     * The brand name passed from loadCarTypes, used as the popup title.
     */
    private final String keyword;
    
    CarTypeListCallback(BrandTypeActivity activity, String keyword) {
        super();
        this.activity = activity;
        this.keyword = keyword;
    }
    
    @Override
    public Class<ResponceBean> getResponseClass() {
        return ResponceBean.class;
    }
    
    @Override
    public void onSuccess(ResponceBean value) {
        // Cleared first, so the early returns below still release the gate.
        activity.loading = false;
        
        LoadingDialog.getInstance().dismissLoading();
        if (value != null) {
            if (value.status == 200) {
                List<CarTypeItemEntity> arrayList = JsonUtil.parseArray(value.data, CarTypeItemEntity.class);
                // Null data or an empty list returns without a popup, and the user stays on the
                // brand list.
                if (value.data == null || arrayList == null || arrayList.size() <= 0) {
                    return;
                }
                CarTypePopupWindow selectCarTypePopupWindow = new CarTypePopupWindow(activity);
                selectCarTypePopupWindow.setTitle(keyword);
                selectCarTypePopupWindow.setItems(arrayList);
                selectCarTypePopupWindow.setCallback(new CarItemSelectListener(this, selectCarTypePopupWindow));
                selectCarTypePopupWindow.showAtLocation((View) activity.findViewById(R.id.main), Gravity.CENTER, 0, 0);
            } else {
                ToastUtil.show(value.message);
            }
        }
    }
    
    @Override
    public void onError(Response<String> response) {
        // Cleared before delegating, so a failed request does not leave further picks blocked.
        activity.loading = false;
        super.onError(response);
    }
}
