/*
 * Handles a series pick in the CarTypePopupWindow: it closes the popup, serializes the chosen
 * CarItemCallbackEntity to JSON under "callEntity", returns it with RESULT_OK and finishes
 * BrandTypeActivity.
 */
package com.xp.taocheyizhan.ui.activity.info.brand;

import android.app.Activity;
import android.content.Intent;

import com.xp.taocheyizhan.entity.bean.info.CarItemCallbackEntity;
import com.xp.taocheyizhan.carselect.CarTypePopupWindow;

import lib.basics.core.json.JsonUtil;

class CarItemSelectListener implements CarTypePopupWindow.SelectCallback {
    
    private final CarTypeListCallback outer;
    
    private final CarTypePopupWindow popup;
    
    CarItemSelectListener(CarTypeListCallback outer, CarTypePopupWindow popup) {
        super();
        this.outer = outer;
        this.popup = popup;
    }
    
    @Override
    public void onItemSelected(CarItemCallbackEntity result, int position) {
        popup.dismiss();
        Intent data = new Intent();
        // The entity goes out as a JSON string, so the caller must parse "callEntity" back into a
        // CarItemCallbackEntity.
        data.putExtra("callEntity", JsonUtil.toJson(result));
        outer.activity.setResult(Activity.RESULT_OK, data);
        outer.activity.finish();
    }
}
