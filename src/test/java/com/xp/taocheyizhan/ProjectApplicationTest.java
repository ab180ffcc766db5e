/*
 * Checks what ProjectApplication leaves behind once Robolectric has created it: the context
 * holder, the OkGo client set up by the background init task, a push registration broadcast, the
 * share and analytics settings, and the permissions declared in the manifest. The first test waits
 * for the init task by queueing a latch task after it, then reads the static state that the task
 * set. A local HttpServer shows that HttpClient and OkGo's client share one cookie store.
 */
package com.xp.taocheyizhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.AppContextHolder;
import app.http.HttpClient;
import app.permission.PermissionGroups;
import app.umeng.keys.QqConfig;
import app.umeng.keys.WeixinConfig;

import base.lib.core.util.thread.MainThreadExecutor;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProjectApplicationTest {

    @Test
    public void startRunsTheInitTaskToTheEnd() throws Exception {
        ProjectApplication app = (ProjectApplication) RuntimeEnvironment.getApplication();
        // The holder is filled while the application is being created, so it is already set when
        // the test body runs.
        assertSame(app, AppContextHolder.getInstance().getContext());
        assertEquals("1.0.2", AppContextHolder.getInstance().versionName);
        // the init task was queued on the background thread before this one
        CountDownLatch initDone = new CountDownLatch(1);
        MainThreadExecutor.execute(initDone::countDown);
        assertTrue(initDone.await(20, TimeUnit.SECONDS));

        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        assertTrue(client.cookieJar() instanceof CookieJarImpl);
        assertTrue(client.interceptors().stream().anyMatch(i -> i instanceof HttpLoggingInterceptor));
        // A retry count of 0 means a failed request is not sent again.
        assertEquals(0, OkGo.getInstance().getRetryCount());
        // The helper's server sets session=42 on its first response; getting that value back on
        // the OkGo request shows that both clients read the same cookies.
        assertEquals("session=42", cookieSentBackByOkGoAfterHttpClientGotIt(client));

        // Index 0 is the first broadcast the application sent; the registration ID it carries must
        // be 16 characters long.
        Intent registration = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("cn.jpush.android.intent.REGISTRATION", registration.getAction());
        assertEquals(16, registration.getStringExtra("cn.jpush.android.REGISTRATION_ID").length());

        // The platform table is checked by array index: the WEIXIN entry holds appId at index 0,
        // and the QQ entry holds appKey at index 1.
        assertEquals(WeixinConfig.appId, PlatformConfig.configs.get("WEIXIN")[0]);
        assertEquals(QqConfig.appKey, PlatformConfig.configs.get("QQ")[1]);
        assertTrue(UMConfigure.initialized);
        assertEquals("official", UMConfigure.channel);
        assertEquals(MobclickAgent.EScenarioType.E_UM_NORMAL, MobclickAgent.scenarioType);
    }

    @Test
    public void theManifestDeclaresWhatTheShareAndPhotoPathsAskAtATargetThatCanGrantIt() throws Exception {
        ProjectApplication app = (ProjectApplication) RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions from the manifest.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        List<String> declared = Arrays.asList(info.requestedPermissions);
        PermissionGroups groups = new PermissionGroups();
        // Android can only grant a runtime permission that the manifest declares, so every
        // permission in both request groups must appear in the declared list.
        for (String[] asked : new String[][] {groups.locationPhonePermissions(), groups.cameraStoragePermissions()}) {
            assertTrue(declared.containsAll(Arrays.asList(asked)));
        }
        // READ_ and WRITE_EXTERNAL_STORAGE can be granted up to target 29
        assertTrue(info.applicationInfo.targetSdkVersion <= 29);
    }

    /** One client: a cookie set on an HttpClient request is sent on OkGo's next request. */
    private static String cookieSentBackByOkGoAfterHttpClientGotIt(OkHttpClient okGoClient)
            throws Exception {
        // Port 0 picks a free port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A one-element array lets the handler lambda record a value, since captured locals must
        // be effectively final. It keeps only the Cookie header of the latest request.
        String[] received = new String[1];
        server.createContext("/", exchange -> {
            received[0] = exchange.getRequestHeaders().getFirst("Cookie");
            // Every response sets the cookie: the first request arrives without one, and the
            // second should carry it.
            exchange.getResponseHeaders().add("Set-Cookie", "session=42; Path=/");
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            CountDownLatch answered = new CountDownLatch(1);
            // The first request goes through the app's HttpClient asynchronously. A failure also
            // counts down the latch, so a failed request shows up later as a missing cookie rather
            // than as a timeout.
            HttpClient.getInstance().enqueue(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    answered.countDown();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                    answered.countDown();
                }
            });
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            // The second request is made synchronously through OkGo's client, so received holds
            // that request's Cookie header once execute() returns.
            okGoClient.newCall(new Request.Builder().url(url).build()).execute().close();
            return received[0];
        } finally {
            server.stop(0);
        }
    }
}
