/*
 * Application entry point for the app process. attachBaseContext installs multidex support before
 * any other code runs. onCreate then registers the application with AppContextHolder, installs
 * LogoutHelper as its response interceptor, and hands AppInitTask to MainThreadExecutor; that task
 * calls back into initHttpClient and initJPush. The HTTP setup builds one OkHttp client that logs
 * request bodies and keeps cookies only in memory, so a restart loses them.
 */
package com.xp.taocheyizhan;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.AppContextHolder;
import app.http.HttpClient;
import base.lib.core.util.thread.MainThreadExecutor;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.xp.taocheyizhan.config.LogoutHelper;

import okhttp3.OkHttpClient;

import java.util.logging.Level;

public class ProjectApplication extends MultiDexApplication {
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppContextHolder has to be initialized before the interceptor is set on it and before
        // AppInitTask runs.
        AppContextHolder.getInstance().init(this);
        AppContextHolder.getInstance().responseInterceptor = new LogoutHelper();
        MainThreadExecutor.execute(new AppInitTask(this));
    }

    private void initEmpty() {
    }

    /**
     * Package-private and final so that AppInitTask can call it; debug mode is switched on
     * unconditionally.
     */
    final void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * One client is built and handed both to HttpClient and to OkGo, so both use the same
     * interceptors.
     */
    final void initHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        OkHttpClient.Builder builder = HttpClient.getInstance().newBuilder();
        builder.addInterceptor(loggingInterceptor);
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));
        OkHttpClient client = builder.build();
        HttpClient.getInstance().setClient(client);
        // With a retry count of 0, OkGo sends each failed request only once.
        OkGo.getInstance().init(this).setRetryCount(0).setOkHttpClient(client);
    }
}
