/*
 * Base listener whose five AMap track lifecycle callbacks all have empty bodies, so a subclass
 * overrides only the callbacks it needs and inherits no-ops for the rest.
 */
package com.xp.taocheyizhan.f.track.base;

import com.amap.api.track.OnTrackLifecycleListener;

/**
 * 用于方法构建空实现
 */
public class NoOpTrackListener implements OnTrackLifecycleListener {

    @Override public void onBindServiceCallback(int errorCode, String errorMsg) {}

    @Override public void onStartGatherCallback(int errorCode, String errorMsg) {}

    @Override public void onStartTrackCallback(int errorCode, String errorMsg) {}

    @Override public void onStopGatherCallback(int errorCode, String errorMsg) {}

    @Override public void onStopTrackCallback(int errorCode, String errorMsg) {}

}
