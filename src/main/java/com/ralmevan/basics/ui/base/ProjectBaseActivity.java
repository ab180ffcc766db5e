/*
 * Base activity that registers itself with the app session manager for its lifetime and tracks its
 * state in two public flags. It also pins the font scale to the default, drops extra-finger
 * presses while multiTouchBlocked is set, and gives subclasses a click debounce check.
 */
package com.ralmevan.basics.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import app.session.AppSessionManager;

public class ProjectBaseActivity extends AppCompatActivity {
    /**
     * Set true in onCreate and false in onDestroy, so code holding a reference can check whether
     * the activity is still usable.
     */
    public boolean isAlive = true;
    public boolean isStarted = true;
    protected long lastClickTime;
    protected boolean multiTouchBlocked = true;  //是否禁止多点触摸 false启用多点触摸 true 禁用多点触摸

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration runs before super.onCreate, so the activity is already listed while the
        // framework restores state and subclass setup runs.
        AppSessionManager.getInstance().addActivity(this); //添加activity
        super.onCreate(savedInstanceState);
        this.isAlive = true;
    }

    @Override
    public Resources getResources() {  //禁止字体随系统设置大小变化而发生变化，如是不用此条件去除即可
        Resources res = super.getResources();
        // A default Configuration has fontScale 1.0, so sp text sizes ignore the system font-size
        // setting; this reset runs on every getResources call.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //multiTouchBlocked 为 true 时拦截额外手指按下的事件
        if (multiTouchBlocked) {
            final int actionMasked = ev.getAction() & MotionEvent.ACTION_MASK;
            // Consuming ACTION_POINTER_DOWN means a second finger's press never reaches any view,
            // while the first finger's events still pass down.
            if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                return true;  //禁止用户的其他手指点屏幕都不会引起ViewGroup中onTouchEvent()方法调用
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    protected synchronized boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - lastClickTime;
        lastClickTime = currentTime;

        // Each call stores the current time, so calls at 1000 and 1500 ms give 500 and return
        // true; the very first call measures from 0 and returns false.
        if (elapsedTime > 800) {
            return false;
        }
        return true;
    }

    @Override
    protected void onStart() {
        isStarted = true;
        super.onStart();
    }

    @Override
    protected void onStop() {
        isStarted = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AppSessionManager.getInstance().removeActivity(this);
        isAlive = false;
        super.onDestroy();
    }
}
