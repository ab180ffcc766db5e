/*
 * Handles the version-check response for MainActivity. When the server reports a newer build, it
 * copies the download link, minimum SDK, release notes and update type into an UpdateInfo. It then
 * constructs an UpdateManager with the activity, that info and NoOpUpdateListener, so confirming
 * the update triggers nothing further here.
 */
package com.xp.taocheyizhan.ui.activity.main;

import app.update.UpdateInfo;
import app.update.UpdateManager;

import android.text.TextUtils;

import com.xp.taocheyizhan.net.ResponseCallback;
import com.xp.taocheyizhan.entity.response.updata.ResponceVersionEntity;
import com.xp.taocheyizhan.entity.response.updata.VersionBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.AppContextHolder;

public final class VersionCheckCallback extends ResponseCallback<ResponceVersionEntity> {
    final MainActivity mainActivity;

    VersionCheckCallback(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(@Nullable ResponceVersionEntity jsonBean) {
        // A missing body or data block means no prompt, and the method simply returns.
        if (jsonBean == null || jsonBean.data == null) {
            return;
        }
        // 版本号不同且本地版本号小于最新版本号时才弹更新
        if (!TextUtils.equals(AppContextHolder.getInstance().versionName, jsonBean.data.version)
                && AppContextHolder.getInstance().versionCode < jsonBean.data.appCode) {
            // Reached only when both tests pass. For example, local 1.2.0/code 12 against server
            // 1.3.0/code 13 prompts, while identical names or a server code of 12 skip the prompt.
            UpdateInfo entity = new UpdateInfo();
            entity.downloadUrl = jsonBean.data.downloadUrl;
            entity.minSdkVersion = jsonBean.data.adapterCode;
            entity.updateContent = jsonBean.data.text;
            entity.progressStyle = 1;
            entity.updateType = jsonBean.data.sftx;
            // The UpdateManager instance is not kept; its constructor gets the activity, the
            // filled info, a fixed 1 and the no-op confirm callback.
            new UpdateManager(this.mainActivity, entity, 1, NoOpUpdateListener.INSTANCE);
        }
    }

    @Override
    @NotNull
    public Class<ResponceVersionEntity> getResponseClass() {
        return ResponceVersionEntity.class;
    }
}
