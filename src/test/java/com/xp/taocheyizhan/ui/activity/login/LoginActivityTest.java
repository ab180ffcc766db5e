/*
 * Runs LoginActivity against a backend started fresh for the class, using the typing, tapping and
 * waiting helpers from LoginScreensTest. Each test first waits for the main-thread executor, then
 * builds a new login screen, and reads the outcome from UserManager, AppContextHolder,
 * AppSessionManager, toasts, dialogs, logs or the next activity started. QQ sign-in takes its
 * account from a system property that the @After clears.
 */
package com.xp.taocheyizhan.ui.activity.login;

import static com.xp.taocheyizhan.ui.activity.login.LoginScreensTest.tap;
import static com.xp.taocheyizhan.ui.activity.login.LoginScreensTest.type;
import static com.xp.taocheyizhan.ui.activity.login.LoginScreensTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.AppContextHolder;
import app.session.AppSessionManager;
import app.user.UserManager;
import backend.TestBackend;
import base.lib.core.util.thread.MainThreadExecutor;

import com.umeng.socialize.UMShareAPI;
import com.xp.taocheyizhan.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen against the backend stand-in. The screen opens the main screen, which comes
 * into the build with the main screen's part; until then these tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String MAIN = "com.xp.taocheyizhan.ui.activity.main.MainActivity";

    private Activity login;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.fresh();
    }

    @Before
    public void openLoginScreen() throws Exception {
        // A task queued on MainThreadExecutor must run within 20 seconds before the screen is
        // built, so setup fails instead of going on with that executor stalled.
        CountDownLatch initDone = new CountDownLatch(1);
        MainThreadExecutor.execute(initDone::countDown);
        assertTrue(initDone.await(20, TimeUnit.SECONDS));
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void clearAccounts() {
        // Removing the QQ account keeps one test's account out of the next test.
        System.clearProperty(UMShareAPI.ACCOUNT_SETTING + "QQ");
    }

    @Test
    public void passwordLoginStoresTokenAndFlagAndOpensTheMainScreen() throws Exception {
        type(login, R.id.etUserName, "13800000001");
        type(login, R.id.etPwd, "123456");
        tap(login, R.id.tvLogin);
        // The screen finishes once login succeeded; the token, both logged-in flags and the
        // started main screen are what it left behind.
        waitUntil(login::isFinishing);

        assertFalse(UserManager.getInstance().getToken().isEmpty());
        assertTrue(AppContextHolder.getInstance().loggedIn);
        assertTrue(AppSessionManager.getInstance().isLoggedIn());
        assertEquals(MAIN, shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        type(login, R.id.etUserName, "13800000001");
        type(login, R.id.etPwd, "654321");
        tap(login, R.id.tvLogin);
        // The toast must carry the server's own message for a wrong password, and the screen stays
        // open with loggedIn still false.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(login.isFinishing());
        assertFalse(AppContextHolder.getInstance().loggedIn);
    }

    @Test
    public void aLoginTheServerNeverAnswersClosesTheLoadingDialog() throws Exception {
        ((Runnable) System.getProperties().get("test.backend.stop")).run();
        try {
            type(login, R.id.etUserName, "13800000001");
            type(login, R.id.etPwd, "123456");
            tap(login, R.id.tvLogin);
            // Once isLoggingIn clears after the unanswered request, the last dialog shown, the
            // loading one, must be closed.
            waitUntil(() -> !((LoginActivity) login).isLoggingIn);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            TestBackend.fresh();
        }
    }

    @Test
    public void unknownQqAccountGoesOnToRegistrationWithItsProfile() throws Exception {
        // The property gives openid, name and iconurl, which the registration intent carries on as
        // wxUnionid, nickname and headImgUrl.
        System.setProperty(UMShareAPI.ACCOUNT_SETTING + "QQ",
                "openid=q-new-1,name=Li,iconurl=http://localhost/head.png");
        tap(login, R.id.ivQQLogin);
        ShadowActivity shadowLogin = shadowOf(login);
        // An openid the server doesn't know leads to RegisterPhoneActivity with request code 666
        // and openType 1.
        waitUntil(() -> shadowLogin.peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult register = shadowLogin.getNextStartedActivityForResult();
        Intent intent = register.intent;
        assertEquals(RegisterPhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(666, register.requestCode);
        assertEquals("q-new-1", intent.getStringExtra("wxUnionid"));
        assertEquals("http://localhost/head.png", intent.getStringExtra("headImgUrl"));
        assertEquals("Li", intent.getStringExtra("nickname"));
        assertEquals(1, intent.getIntExtra("openType", 0));
    }

    @Test
    public void aWeChatSignInErrorIsLoggedAndTheLoginScreenStays() throws Exception {
        // No WEIXIN account is set, so sign-in reports an error to the login log tag and the
        // screen stays open and logged out.
        tap(login, R.id.ivWxLogin);
        assertTrue(ShadowLog.getLogsForTag("login").stream().anyMatch(log ->
                log.msg.contains("onError") && log.msg.contains("no WEIXIN account")));
        assertFalse(login.isFinishing());
        assertFalse(AppContextHolder.getInstance().loggedIn);
    }
}
