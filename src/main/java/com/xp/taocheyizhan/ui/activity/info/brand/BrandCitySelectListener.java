/*
 * Handles the brand picker's selection and cancel events for BrandTypeActivity: a pick stores the
 * chosen brand and requests its car series unless a series request is still running, and
 * cancelling closes the activity.
 */
package com.xp.taocheyizhan.ui.activity.info.brand;

import com.cretin.tools.cityselect.callback.OnCitySelectListener;
import com.cretin.tools.cityselect.model.CityModel;
import com.xp.taocheyizhan.entity.bean.info.SysBrandTableEntity;

import app.util.ToastUtil;

class BrandCitySelectListener implements OnCitySelectListener {
    final BrandTypeActivity activity;
    
    BrandCitySelectListener(BrandTypeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCitySelect(CityModel cityModel) {
        // The loading flag is set in loadCarTypes and cleared by CarTypeListCallback, so a tap
        // made during a request only shows a toast and changes nothing.
        if (!activity.loading) {
            // The extra is the SysBrandTableEntity that BrandToCityRunnable attached to each
            // entry, so the cast recovers the brand's name and id.
            activity.selectedBrand = (SysBrandTableEntity) cityModel.getExtra();
            activity.loadCarTypes(activity.selectedBrand.getName(), activity.selectedBrand.getId());
        } else {
            ToastUtil.show("\u6570\u636e\u83b7\u53d6\u4e2d\u8bf7\u7a0d\u540e");
        }
    }
    
    @Override
    public void onSelectCancel() {
        activity.finish();
    }
}
