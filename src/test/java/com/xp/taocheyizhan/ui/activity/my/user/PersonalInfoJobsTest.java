/*
 * Drives the personal info screen as a logged-in user under Robolectric, against one backend
 * server started for the whole class. Each test logs in by posting to the login or register
 * endpoints and saving the returned token. It then opens MainActivity on its fourth bottom tab,
 * taps the nickname to start UserInfoActivity, and acts on that screen. Every change is checked
 * twice: once on the views, and once on the profile the server stores, read back through
 * storedUser. logOut runs after every test, so each test begins logged out.
 */
package com.xp.taocheyizhan.ui.activity.my.user;

import static com.xp.taocheyizhan.ui.activity.my.MyTabJobsTest.post;
import static com.xp.taocheyizhan.ui.activity.my.MyTabScreensTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.AppContextHolder;
import app.permission.PermissionGroups;
import app.user.UserManager;
import base.lib.core.util.thread.MainThreadExecutor;
import lib.base.core.util.codec.CodecUtils;
import backend.BackendServer;
import backend.TestBackend;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.ui.activity.main.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The personal info screen's jobs, reached from the launcher's my tab as a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoJobsTest {
    /**
     * Shared by every test in the class; its only direct use is sentCode, which reads the SMS code
     * recorded for a phone being registered.
     */
    private static BackendServer server;

    @BeforeClass
    public static void freshServer() throws Exception {
        // Runs once per class, not once per test, so nothing here resets the server's data between
        // tests.
        server = TestBackend.fresh();
    }

    @After
    public void logOut() {
        // Undoes both things login sets, the flag and the saved token, so the next test starts
        // from the same logged-out state.
        AppContextHolder.getInstance().loggedIn = false;
        UserManager.getInstance().saveToken(null);
    }

    /** The user waits a moment between taps (the screen drops taps closer than 800 ms). */
    private static void pause() throws InterruptedException {
        // Sleeps 850 ms rather than exactly 800 to leave a margin over the screen's tap throttle;
        // a dropped tap would only show up as a later waitUntil timing out.
        Thread.sleep(850);
    }

    /** The stand-in's stored profile of the logged-in user. */
    private static JsonObject storedUser() throws Exception {
        // Reads data.user from the query answer. A missing data member makes the chained call fail
        // with NullPointerException rather than return null.
        return post(UrlConfig.INSTANCE.getQueryUserInfoUrl()).getAsJsonObject("data").getAsJsonObject("user");
    }

    /** Logs in with the seeded password, or registers the phone by SMS code. */
    private static void login(String phone, boolean seeded) throws Exception {
        JsonObject answer;
        // With seeded true, one call logs in with the fixed encrypted password and logintype 2.
        // Otherwise, two calls register the phone: a code request, then add-user with that code.
        if (seeded) {
            answer = post(UrlConfig.INSTANCE.getLoginUrl(), "username", phone,
                    "password", CodecUtils.encrypt("123456"), "logintype", "2");
        } else {
            // The code request answers with the message id in data; add-user needs that id
            // together with the code the server recorded for this phone.
            String messId = post(UrlConfig.INSTANCE.getVcodeUrl(), "phone", phone).get("data").getAsString();
            answer = post(UrlConfig.INSTANCE.getAddUserUrl(), "phone", phone,
                    "phoneCode", server.sentCode(phone), "messId", messId);
        }
        // Both branches end with data.token in the answer.
        UserManager.getInstance().saveToken(answer.getAsJsonObject("data").get("token").getAsString());
        AppContextHolder.getInstance().loggedIn = true;
    }

    private static ActivityController<MainActivity> openMyTab() {
        // setup takes MainActivity through create, start and resume before tab index 3 is
        // selected.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationBar) main.get().findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        // Returns only once the nickname has text, that is, after the profile has been loaded onto
        // the tab.
        waitUntil(() -> nickname(main.get()).length() > 0);
        return main;
    }

    private static String nickname(Activity main) {
        TextView view = main.findViewById(R.id.tvUserNickname);
        // The view is null until the tab's layout exists, so polling through this method before
        // then yields an empty string instead of throwing.
        return view == null ? "" : view.getText().toString();
    }

    /** Taps the nickname on the my tab and waits until personal info shows the user. */
    private static UserInfoActivity openPersonalInfo(Activity main) {
        // The click only records the start intent; the test builds UserInfoActivity from that
        // intent itself and waits until its user entity is loaded.
        main.findViewById(R.id.tvUserNickname).performClick();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> info.getUserEntity() != null);
        return info;
    }

    private static String text(Activity screen, int id) {
        // The cast requires the id to name a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void personalInfoShowsTheStandInsUser() throws Exception {
        // A seeded account, so the four expected values are that account's seeded profile.
        login("13800000002", true);
        UserInfoActivity info = openPersonalInfo(openMyTab().get());
        assertEquals("李师傅", text(info, R.id.act_uodification_user_info_nickname_content));
        assertEquals("13800000002", text(info, R.id.act_uodification_user_info_mobile_content));
        assertEquals("男", text(info, R.id.act_uodification_user_info_sex_content));
        assertEquals("济南市", text(info, R.id.act_uodification_user_info_city_content));
    }

    @Test
    public void aPickedAvatarIsUploadedAndItsAddressSaved() throws Exception {
        login("13800000001", true);
        // Camera and storage permissions are granted before the avatar tap; no test here answers a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new PermissionGroups().cameraStoragePermissions());
        UserInfoActivity info = openPersonalInfo(openMyTab().get());
        // The old path is kept so the wait below can detect when the upload has replaced it.
        String before = info.getUserEntity().avatarPath;
        pause();
        info.findViewById(R.id.act_uodification_user_info_logo_image).performClick();
        // The avatar tap opens a popup, and its xiangce button starts the album pick for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.xiangce).performClick();
        // The file holds exactly four bytes, so the download below can be checked by length alone.
        File image = new File(Files.createTempDirectory("album").toFile(), "me.png");
        Files.write(image.toPath(), new byte[]{5, 6, 7, 8});
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        // The picked file's uri is handed back as the album result under the same request intent.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        waitUntil(() -> !before.equals(info.getUserEntity().avatarPath));
        String address = info.getUserEntity().avatarPath;
        assertEquals(address, storedUser().get("avatarPath").getAsString());
        // The saved address is fetched with a plain OkHttp call, and a body of 4 bytes matches the
        // file written above. try-with-resources closes the response.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(address).build()).execute()) {
            assertEquals(4, served.body().bytes().length);
        }
    }

    @Test
    public void aNicknameChangeIsStoredAndShown() throws Exception {
        login("13800000001", true);
        // The controller is kept so the main activity can be cycled at the end of the test.
        ActivityController<MainActivity> main = openMyTab();
        UserInfoActivity info = openPersonalInfo(main.get());
        pause();
        info.findViewById(R.id.act_uodification_user_info_nickname_group).performClick();
        // The nickname row starts UpdateNicknameActivity for a result; the same intent is passed
        // back in receiveResult below.
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        UpdateNicknameActivity editor = Robolectric.buildActivity(UpdateNicknameActivity.class, edit).setup().get();
        // Padded with spaces; both the screen and the server are later expected to hold the
        // trimmed text.
        editor.nicknameInput.setText(" 王老板 ");
        // 保存 shows on the bar
        ArrayList<View> save = new ArrayList<>();
        editor.findViewById(R.id.my_toolbar).findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        assertTrue(editor.isFinishing());
        // Both activities were built separately, so the editor's result code and intent are handed
        // to info by hand.
        shadowOf(info).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        waitUntil(() -> "王老板".equals(text(info, R.id.act_uodification_user_info_nickname_content)));
        assertEquals("王老板", storedUser().get("nickName").getAsString());
        // Cycles MainActivity back to the front, which shows that the my tab picks up the new
        // nickname on return.
        main.pause().stop().restart().start().resume();
        waitUntil(() -> "王老板".equals(nickname(main.get())));
    }

    @Test
    public void sexIsSentAsItsCodeAndTheCityAsThePickedRegion() throws Exception {
        // The phone is registered by SMS rather than seeded, so the profile starts with the sex
        // shown as 保密.
        login("13900000011", false);
        UserInfoActivity info = openPersonalInfo(openMyTab().get());
        assertEquals("保密", text(info, R.id.act_uodification_user_info_sex_content));
        pause();
        info.findViewById(R.id.act_uodification_user_info_sex_group).performClick();
        pause();
        // In the sex popup, btn_pick_photo is the option this test expects to produce 女.
        info.getMenuWindow().getContentView().findViewById(R.id.btn_pick_photo).performClick();
        waitUntil(() -> "女".equals(text(info, R.id.act_uodification_user_info_sex_content)));
        assertEquals("女", storedUser().get("gender").getAsString());

        pause();
        info.findViewById(R.id.act_uodification_user_info_city_group).performClick();
        // In each of three rounds, the test waits up to 5 s for a no-op task queued through
        // MainThreadExecutor.runInBackground, then drains the main looper so anything posted back
        // to it runs before the next round. A timeout in await does not fail the test.
        for (int round = 0; round < 3; round++) {
            CountDownLatch loaded = new CountDownLatch(1);
            MainThreadExecutor.runInBackground(loaded::countDown);
            loaded.await(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Submitting the picker's default region gives 济宁市 on screen, with 山东省 and 梁山县 stored as
        // province and area.
        ShadowDialog.getLatestDialog().findViewById(com.ralmevan.regionlib.R.id.btnSubmit).performClick();
        waitUntil(() -> "济宁市".equals(text(info, R.id.act_uodification_user_info_city_content)));
        JsonObject stored = storedUser();
        assertEquals("山东省", stored.get("province").getAsString());
        assertEquals("梁山县", stored.get("area").getAsString());
    }

    @Test
    public void qqAndWechatAreBoundThroughTheSignInService() throws Exception {
        login("13900000012", false);
        // Each platform's account answer is set as a system property keyed by ACCOUNT_SETTING plus
        // the platform name. The finally block clears both properties, even when an assertion
        // fails.
        System.setProperty(UMShareAPI.ACCOUNT_SETTING + "QQ", "openid=qq-12,name=Li,iconurl=http://localhost/1.png");
        System.setProperty(UMShareAPI.ACCOUNT_SETTING + "WEIXIN", "unionid=wx-12");
        try {
            UserInfoActivity info = openPersonalInfo(openMyTab().get());
            TextView qq = info.findViewById(R.id.act_uodification_user_info_qq_button);
            TextView wechat = info.findViewById(R.id.act_uodification_user_info_weixin_button);
            // Before binding, the button has a click listener. Once the button reads 已绑定 the
            // listener is gone, so the tap cannot bind again.
            assertTrue(qq.hasOnClickListeners());
            pause();
            qq.performClick();
            waitUntil(() -> "已绑定".equals(qq.getText().toString()));
            assertFalse(qq.hasOnClickListeners());
            pause();
            wechat.performClick();
            waitUntil(() -> "已绑定".equals(wechat.getText().toString()));
            assertFalse(wechat.hasOnClickListeners());
            JsonObject stored = storedUser();
            // QQ is stored by its openid, and WeChat by its unionid.
            assertEquals("qq-12", stored.get("qqNumber").getAsString());
            assertEquals("wx-12", stored.get("wechatNumber").getAsString());
        } finally {
            System.clearProperty(UMShareAPI.ACCOUNT_SETTING + "QQ");
            System.clearProperty(UMShareAPI.ACCOUNT_SETTING + "WEIXIN");
        }
    }
}
