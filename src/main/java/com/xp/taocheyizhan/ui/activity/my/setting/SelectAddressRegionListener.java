package com.xp.taocheyizhan.ui.activity.my.setting;

import android.app.Dialog;

import com.ralmevan.regionlib.model.bean.RegionEntity;
import com.ralmevan.regionlib.ui.dialog.bottom.RegionBottomDialog;

/**
 * Copies the picked region into addressEntity; a null level keeps its earlier name and code.
 */
class SelectAddressRegionListener implements RegionBottomDialog.OnRegionSelectedListener {
  final SelectAddressActivity activity;

  SelectAddressRegionListener(SelectAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRegionSelected( Dialog dialog,  RegionEntity province,  RegionEntity city,  RegionEntity area) {
    if (province!=null){
      activity.addressEntity.province = province.getName();
      activity.addressEntity.provinceCode = province.getCode();
    }
    if (city!=null){
      activity.addressEntity.city = city.getName();
      activity.addressEntity.cityCode = city.getCode();
    }
    if (area!=null){
      activity.addressEntity.area = area.getName();
      activity.addressEntity.areaCode = area.getCode();
    }
    // The summary is rebuilt from the entity, so levels left unchanged still show; the picker is
    // dismissed afterwards.
    activity.actSelectAddressContent.setText(activity.addressEntity.province+" "+activity.addressEntity.city+" "+activity.addressEntity.area);
    dialog.dismiss();
  }
}
