/*
 * Copies the region picker's choice into SelectAddressActivity's addressEntity, updates the
 * address label and dismisses the picker dialog.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.app.Dialog;

import com.ralmevan.regionlib.database.entity.Region;
import com.ralmevan.regionlib.picker.dialog.RegionPickerDialog;

class SelectAddressRegionListener implements RegionPickerDialog.OnRegionSelectedListener {
  final SelectAddressActivity activity;

  SelectAddressRegionListener(SelectAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRegionSelected( Dialog dialog,  Region province,  Region city,  Region area) {
    // Each level's name and code are copied only when that level is non-null, so a null level
    // keeps its earlier value. For example, a null area leaves the area loaded from the intent.
    if (province!=null){
      activity.addressEntity.province = province.getRegionName();
      activity.addressEntity.provinceCode = province.getRegionCode();
    }
    if (city!=null){
      activity.addressEntity.city = city.getRegionName();
      activity.addressEntity.cityCode = city.getRegionCode();
    }
    if (area!=null){
      activity.addressEntity.area = area.getRegionName();
      activity.addressEntity.areaCode = area.getRegionCode();
    }
    activity.actSelectAddressContent.setText(activity.addressEntity.province+" "+activity.addressEntity.city+" "+activity.addressEntity.area);
    dialog.dismiss();
  }
}
