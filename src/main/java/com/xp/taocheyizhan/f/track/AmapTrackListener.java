/*
 * Receives the AMap tracking service lifecycle callbacks and records each outcome in the owning
 * manager's shared trackStarted and gatherStarted flags. Results are recognised by fixed status
 * codes. Any other code is only logged and leaves the flags as they were. A successful track start
 * also applies the manager's trackId to its client.
 */
package com.xp.taocheyizhan.f.track;

import com.xp.taocheyizhan.f.track.base.NoOpTrackListener;

import app.util.LogUtil;

/**
 * 鹰眼服务监听
 */
class AmapTrackListener extends NoOpTrackListener {

    /**
     * Owning manager; these callbacks read its trackClient and trackId and write its flags.
     */
    final AmapTrackManager manager;

    AmapTrackListener(AmapTrackManager manager) {
        this.manager = manager;
    }

    @Override public void onBindServiceCallback(int errorCode, String errorMessage) {
        LogUtil.info("AmapUtils", "onBindServiceCallback, status: " + errorCode + ", message: " + errorMessage);
    }

    @Override public void onStartTrackCallback(int errorCode, String errorMsg) {
        // Both codes count as a fresh start, and 2007 takes the same path, so the trackId is
        // applied to the client in every success case.
        if (errorCode == 2005 || errorCode == 2006) {
            // 成功启动轨迹服务
            LogUtil.info("AmapUtils", "启动服务成功");
            manager.trackClient.setTrackId(manager.trackId);
            manager.trackStarted = true;
        } else if (errorCode == 2007) {
            // 服务已经启动
            LogUtil.info("AmapUtils", "服务已经启动");
            manager.trackClient.setTrackId(manager.trackId);
            manager.trackStarted = true;
        } else {
            LogUtil.info("AmapUtils", "error onStartTrackCallback, status: " + errorCode + ", message: " + errorMsg);
        }
    }

    @Override public void onStopTrackCallback(int errorCode, String errorMsg) {
        // Stopping the track also clears gatherStarted, so both flags read false afterwards; any
        // other code leaves them unchanged.
        if (errorCode == 2014) {
            // 成功停止轨迹服务
            LogUtil.info("AmapUtils", "停止服务成功");
            manager.trackStarted = false;
            manager.gatherStarted = false;
        } else {
            LogUtil.info("AmapUtils", "error onStopTrackCallback, status: " + errorCode + ", message: " + errorMsg);
        }
    }

    @Override public void onStartGatherCallback(int errorCode, String errorMsg) {
        // Codes 2010 and 2009 both set gatherStarted, so a repeated start request still leaves the
        // flag true.
        if (errorCode == 2010) {
            LogUtil.info("AmapUtils", "定位采集开启成功");
            manager.gatherStarted = true;
        } else if (errorCode == 2009) {
            LogUtil.info("AmapUtils", "定位采集已经开启");
            manager.gatherStarted = true;
        } else {
            LogUtil.info("AmapUtils", "error onStartGatherCallback, status: " + errorCode + ", message: " + errorMsg);
        }
    }

    @Override public void onStopGatherCallback(int errorCode, String errorMsg) {
        if (errorCode == 2013) {
            // 成功停止
            LogUtil.info("AmapUtils", "定位采集停止成功 ");
            manager.gatherStarted = false;
        } else {
            LogUtil.info("AmapUtils", "error onStopGatherCallback, status: " + errorCode + ", message: " + errorMsg);
        }
    }

}
