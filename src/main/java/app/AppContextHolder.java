/*
 * Holds one eagerly created instance with the application context, the app's version and shared
 * flags, all as public fields. init must run before anything reads the context, because the toast,
 * colour, prefs and user helpers read it through getInstance.
 */
package app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import base.lib.core.intercept.ResponseInterceptor;

/**
 * The application's context and the values every part reads from it, set once at start.
 */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public Context context;
    public String versionName;
    public int versionCode;
    /** Set by the login and logout paths; the screens' login checks read it. */
    public boolean loggedIn;
    /** The tag every request carries, so that they can be cancelled together. */
    public Object requestTag = "app";
    /** Hears answers with a globally handled status; none unless one is set. */
    public ResponseInterceptor responseInterceptor;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /**
     * When the package lookup fails, versionName becomes empty and versionCode keeps its default
     * of 0.
     */
    public void init(Application application) {
        context = application;
        try {
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
    }

    public ResponseInterceptor getResponseInterceptor() {
        return responseInterceptor;
    }

    public Context getContext() {
        return context;
    }
}
