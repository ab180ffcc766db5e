/*
 * Base fragment that keeps the host Activity between onAttach and onDestroy and mirrors lifecycle
 * progress in public flags that subclasses can poll. It also throttles clicks with one timestamp
 * shared by every caller in the instance.
 */
package com.ralmevan.basics.ui.mvc.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    protected static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * Non-null only between onAttach and onDestroy; subclasses use it as the context for the
     * loading dialog and the layout manager.
     */
    public Activity activity;
    public boolean viewAlive = true;

    public boolean started = true;
    public boolean resumed = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.started = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.started = false;
    }

    @Override
    public void onDestroyView() {
        this.viewAlive = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.activity = null;
    }

    protected long lastClickTime;
    /**
     * Returns false and records the time when more than 800 ms have passed since the last call,
     * otherwise returns true. The time is recorded either way, so taps at 0, 500 and 1000 ms give
     * false, true, true, because each gap is only 500 ms.
     */
    protected synchronized boolean isRapidClick() {
        long nowtime = System.currentTimeMillis();
        long timeDiff = nowtime - lastClickTime;
        if (timeDiff > 800) {
            lastClickTime = nowtime;
            return false;
        }
        lastClickTime = nowtime;
        return true;
    }
}
