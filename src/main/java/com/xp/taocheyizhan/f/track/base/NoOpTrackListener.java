package com.xp.taocheyizhan.f.track.base;

import com.amap.api.track.OnTrackLifecycleListener;

/**
 * 用于方法构建空实现
 */
public class NoOpTrackListener implements OnTrackLifecycleListener {

    /**
     * Every callback ignores its arguments, so subclasses override only the ones they need.
     */
    @Override public void onBindServiceCallback(int i, String s) {}

    @Override public void onStartGatherCallback(int i, String s) {}

    @Override public void onStartTrackCallback(int i, String s) {}

    @Override public void onStopGatherCallback(int i, String s) {}

    @Override public void onStopTrackCallback(int i, String s) {}

}
