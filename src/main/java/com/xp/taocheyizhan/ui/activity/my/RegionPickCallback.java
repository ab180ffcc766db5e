/*
 * Copies the region picked in the dialog into shopRequest, shows it as text in tvShopRegion and
 * then closes the dialog.
 */
package com.xp.taocheyizhan.ui.activity.my;

import android.app.Dialog;

import com.ralmevan.regionlib.database.entity.Region;
import com.ralmevan.regionlib.picker.dialog.RegionPickerDialog;

class RegionPickCallback implements RegionPickerDialog.OnRegionSelectedListener {
    final ShopAuthenticationActivity activity;

    RegionPickCallback(ShopAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegionSelected(Dialog dialog, Region provinceEntity, Region cityEntity, Region districtEntity) {
        // Each non-null level stores its code and name and extends the label; a null level leaves
        // that level's earlier shopRequest values untouched.
        String str = "";
        if (provinceEntity != null) {
            activity.shopRequest.provinceCode = provinceEntity.regionCode;
            activity.shopRequest.province = provinceEntity.regionName;
            str = provinceEntity.regionName;
        }
        if (cityEntity != null) {
            activity.shopRequest.cityCode = cityEntity.regionCode;
            activity.shopRequest.city = cityEntity.regionName;
            // Example: province "P", city "C" and a null district give "P C"; with only the
            // province null the label becomes " C", with a leading space.
            str += " " + cityEntity.regionName;
        }
        if (districtEntity != null) {
            activity.shopRequest.areaCode = districtEntity.regionCode;
            activity.shopRequest.area = districtEntity.regionName;
            str += " " + districtEntity.regionName;
        }
        activity.tvShopRegion.setText(str);
        dialog.dismiss();
    }
}
