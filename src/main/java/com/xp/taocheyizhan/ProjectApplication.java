package com.xp.taocheyizhan;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import b.base.app.AppContextHolder;
import app.http.HttpClient;
import b.base.app.util.thread.MainThreadExecutor;

import cn.jpush.android.api.JPushInterface;

import e.L;

import java.util.logging.Level;

/**
 * Application entry point with multidex support.
 */
public class ProjectApplication extends MultiDexApplication {
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Secondary dex files must be installed before any class in them is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The context holder is set before the init task is queued, so the task can use it.
        AppContextHolder.getInstance().init(this);
        MainThreadExecutor.execute(new AppInitTask(this));
    }

    private void initEmpty() {
    }

    /**
     * Package-private so AppInitTask can call it.
     */
    final void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * One client is built and handed both to HttpClient and to b.i.a.c_2, so both use the same
     * interceptors.
     */
    final void initHttpClient() {
        b.i.a.i.a_2 loggingInterceptor = new b.i.a.i.a_2("OkGo");
        loggingInterceptor.a(b.i.a.i.a_2.a_3.BODY);
        loggingInterceptor.a(Level.INFO);
        L.a_2 builder = HttpClient.getInstance().newBuilder();
        builder.a(new b.i.a.e.a_2(new b.i.a.e.a.c_2()));
        L client = builder.a();
        HttpClient.getInstance().setClient(client);
        b.i.a.c_2.i().a(this).a(0).b(client);
    }
}
