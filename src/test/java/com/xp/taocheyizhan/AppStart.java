/*
 * Walks through the app's start-up as printed output, not assertions: the only failure is an
 * exception, and every step writes what it found to standard output. The BackendServer and the
 * server.url property are static, per-class state set before the test builds the application. The
 * single test then waits out the init task, launches whatever activity the manifest names as
 * launcher, and reports that activity's visible text and pixels.
 */
package com.xp.taocheyizhan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import base.lib.core.util.thread.MainThreadExecutor;

import com.lzy.okgo.OkGo;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): Robolectric is the host. It starts the backend stand-in
 * (stubs/server) on a free port and points the app at it through the system property server.url
 * before anything loads UrlConfig, creates ProjectApplication as Android does, lets the queued
 * init task run, then starts the launcher activity with the launcher intent, prints what the
 * screen shows and saves a screenshot as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the operating system pick a free port; the real URL is read back from the
        // server.
        server = BackendServer.start(0);
        System.setProperty("server.url", server.getBaseUrl());
        System.out.println("[start] backend stand-in running at " + server.getBaseUrl()
                + " (server.url)");
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName()
                + " created: attachBaseContext, onCreate");
        CountDownLatch initDone = new CountDownLatch(1);
        // The latch task is queued after the init task that the application queued when it was
        // created, so its countdown shows that the earlier work has finished. The await result is
        // ignored: a slow init only delays the test, and it then prints whatever state exists.
        MainThreadExecutor.execute(initDone::countDown);
        initDone.await(30, TimeUnit.SECONDS);
        // Runs the main-thread callbacks that the init task posted, before the client and SDK
        // state is read.
        shadowOf(Looper.getMainLooper()).idle();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // Reports the class of the first interceptor, the cookie jar's class, how many broadcasts
        // the application sent, and the share SDK flags.
        System.out.println("[start] init task done: HTTP client with "
                + client.interceptors().get(0).getClass().getSimpleName() + " and "
                + client.cookieJar().getClass().getSimpleName()
                + "; push registration broadcasts "
                + shadowOf(app).getBroadcastIntents().size()
                + "; share SDK initialised: " + UMConfigure.initialized
                + " (channel " + UMConfigure.channel + ")");

        // The launcher is resolved from the manifest the way the system does it, so this follows
        // whichever activity is declared there.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = launch.getComponent().getClassName();
        Class<? extends Activity> launcher = Class.forName(name).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible; the idle that follows lets work posted
        // from those callbacks finish before the screen is read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[start] " + name + " shows:");
        View root = activity.getWindow().getDecorView();
        printTexts(root, "  ");
        saveScreenshot(root, new File("target/start-screen.png"));
    }

    private static void printTexts(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree, so only what a
        // user could see gets printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children get the same indent, so the printed list is flat rather than nested.
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private static void saveScreenshot(View root, File file) throws Exception {
        // Math.max(1, ...) stops createBitmap from getting a zero size, which it rejects, if the
        // decor view was never laid out. NATIVE graphics mode makes draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory has to exist already, or FileOutputStream throws. PNG is lossless,
        // so the quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot saved: " + file.getPath());
    }
}
