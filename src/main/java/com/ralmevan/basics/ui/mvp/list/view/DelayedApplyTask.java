/*
 * Background step of a delayed refresh: sleeps for the fragment's getDelayTime, then posts an
 * ApplyListTask that sets the held list on the UI thread.
 */
package com.ralmevan.basics.ui.mvp.list.view;

import android.os.SystemClock;

import base.lib.core.util.thread.MainThreadExecutor;

import java.util.List;

class DelayedApplyTask implements Runnable {
    final BaseListSmartLayoutFragment fragment;
    final List list;


    DelayedApplyTask(BaseListSmartLayoutFragment fragment, List list) {

        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        SystemClock.sleep(fragment.getDelayTime());
        MainThreadExecutor.runOnUiThread(new ApplyListTask(this));
    }
}
