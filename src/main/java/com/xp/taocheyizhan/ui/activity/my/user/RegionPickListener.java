/*
 * Turns the province, city and district picked in the dialog into names and codes. It passes all
 * six values to the profile presenter and then closes the dialog.
 */
package com.xp.taocheyizhan.ui.activity.my.user;

import android.app.Dialog;

import com.ralmevan.regionlib.database.entity.Region;
import com.ralmevan.regionlib.picker.dialog.RegionPickerDialog;
import com.xp.taocheyizhan.mvp.persenter.my.UserInfoPresenter;

final class RegionPickListener implements RegionPickerDialog.OnRegionSelectedListener {
    final UserInfoActivity activity;

    RegionPickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onRegionSelected(Dialog dialog, Region provinceEntity, Region cityEntity, Region districtEntity) {
        // A level left unselected keeps null in both its name and its code, so the presenter can
        // receive a partial area, such as a province with no city or district.
        String areaCode = null;
        String province = null;
        String city = null;
        String area = null;
        String provinceCode = null;
        String cityCode = null;
        if (provinceEntity != null) {
            province = provinceEntity.getRegionName();
            provinceCode = provinceEntity.getRegionCode();
        }
        if (cityEntity != null) {
            city = cityEntity.getRegionName();
            cityCode = cityEntity.getRegionCode();
        }
        if (districtEntity != null) {
            area = districtEntity.getRegionName();
            areaCode = districtEntity.getRegionCode();
        }
        UserInfoPresenter userInfoPresenter = UserInfoActivity.getPresenter(this.activity);
        if (userInfoPresenter != null)
            userInfoPresenter.updateArea(province, provinceCode, city, cityCode, area, areaCode);
        // Runs whether or not a presenter was found, so a pick made with no presenter only closes
        // the dialog.
        dialog.dismiss();
    }
}
