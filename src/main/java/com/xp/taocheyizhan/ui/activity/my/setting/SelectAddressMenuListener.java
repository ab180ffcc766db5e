/*
 * Handles the save item on SelectAddressActivity's toolbar: checks the address and, when it is
 * complete, returns it to the caller as JSON and finishes.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.xp.taocheyizhan.R;

import lib.basics.core.json.JsonUtil;
import app.util.ToastUtil;

class SelectAddressMenuListener implements Toolbar.OnMenuItemClickListener {
  final SelectAddressActivity activity;

  SelectAddressMenuListener(SelectAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.item_menu_view) {

      String ckms=activity.edtCkms.getText().toString().trim();
       // The trimmed detail text is stored before the checks, so a rejected save still changes
       // addressEntity.
       activity.addressEntity.locationVehicleInspection = ckms;
         // Checks run in order: an empty detail first, then a missing province. Only when both
         // pass is RESULT_OK set with the JSON extra.
         if (TextUtils.isEmpty(ckms)){
            ToastUtil.show( "请输入详细地址");
        }else if (TextUtils.isEmpty(activity.addressEntity.province)){
           ToastUtil.show("请选择地址");
       } else {
           Intent intentCallback=new Intent();   //把返回数据存入Intent
           intentCallback.putExtra("SelectAddressEntity",JsonUtil.toJson(activity.addressEntity));
           activity.setResult(Activity.RESULT_OK,intentCallback);     //设置返回数据
           activity.finish();
        }
    }
    // Returns true for every item, marking the click as handled.
    return true;
  }
}
