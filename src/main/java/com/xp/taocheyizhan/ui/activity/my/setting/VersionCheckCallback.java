/*
 * Handles the version-check response for SettingActivity. It dismisses the loading dialog and,
 * when the server reports a newer build, fills an UpdateInfo from the response and passes it to a
 * new UpdateManager.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import android.text.TextUtils;

import com.xp.taocheyizhan.entity.response.updata.ResponceVersionEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

import app.AppContextHolder;
import app.update.UpdateInfo;
import app.update.UpdateManager;
import lib.base.core.ui.dialog.LoadingDialog;

class VersionCheckCallback extends ResponseCallback<ResponceVersionEntity> {
  final SettingActivity activity;

  VersionCheckCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess( ResponceVersionEntity jsonBean) {
    LoadingDialog.getInstance().dismiss();
    //app版本升级
    if (jsonBean != null&&jsonBean.data != null
            &&!TextUtils.equals(AppContextHolder.getInstance().versionName, jsonBean.data.version)
            &&AppContextHolder.getInstance().versionCode<jsonBean.data.appCode) {
      UpdateInfo entity = new UpdateInfo();
      entity.downloadUrl=jsonBean.data.downloadUrl;
      entity.minSdkVersion=jsonBean.data.adapterCode;
      entity.updateContent=jsonBean.data.text;
      entity.progressStyle=1;
      entity.updateType=jsonBean.data.sftx;
      new UpdateManager(this.activity,entity,1,null);
    }

  }

  @Override
  public Class<ResponceVersionEntity> getResponseClass() {
    return ResponceVersionEntity.class;
  }
}
