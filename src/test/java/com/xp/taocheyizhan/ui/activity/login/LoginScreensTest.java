/*
 * Walks registration, phone-code login and password reset from each flow's first screen against a
 * backend started fresh for the class, and holds static helpers that LoginActivityTest reuses. A
 * screen requests an SMS code, the test waits for its messageId to be set and then reads the code
 * the server sent to that phone with sentCode. Each flow ends with a screen finishing with result
 * 666, and loginOnServer confirms a new password by logging in directly.
 */
package com.xp.taocheyizhan.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.user.UserManager;
import backend.BackendServer;
import backend.TestBackend;
import base.lib.core.util.thread.MainThreadExecutor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xp.taocheyizhan.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import lib.base.core.util.codec.CodecUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration, phone-code login and password reset, each from its first screen as a user goes,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    /**
     * Shared by the tests for sentCode and for loginOnServer's base URL.
     */
    static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.fresh();
    }

    @Before
    public void appInitDone() throws Exception {
        // A task queued on MainThreadExecutor must run within 20 seconds before any test starts.
        CountDownLatch initDone = new CountDownLatch(1);
        MainThreadExecutor.execute(initDone::countDown);
        assertTrue(initDone.await(20, TimeUnit.SECONDS));
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Idles the main looper before each check, so work already posted can satisfy the
        // condition on the first pass; the deadline is checked only after a failed check, so the
        // condition always gets a last look before "no answer in time".
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("no answer in time");
            }
            Thread.sleep(20);
        }
    }

    /**
     * The id must name an EditText, or the cast throws.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Nothing resets a click throttle here, unlike PublishTest.tap; idling afterwards runs what
     * the click posted.
     */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's login answer for a phone and a plain password. */
    static JsonObject loginOnServer(String phone, String password) throws Exception {
        // Sends username and the encrypted password to auth/loginUser with no token header and
        // returns the whole reply, whose status 200 the tests take as accepted.
        FormBody form = new FormBody.Builder().add("username", phone)
                .add("password", CodecUtils.encrypt(password)).build();
        Request request = new Request.Builder().url(server.getBaseUrl() + "auth/loginUser").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void registerWithTheSentCodeThenSetPasswordGivesAnAccountThatLogsIn() throws Exception {
        RegisterPhoneActivity register = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        type(register, R.id.etUserName, "13700000009");
        tap(register, R.id.tvGetCheckCode);
        waitUntil(() -> register.messageId != null);
        // The code is read from the server only once messageId shows the send request returned.
        type(register, R.id.etSmsCode, server.sentCode("13700000009"));
        register.cbAgree.setChecked(true);
        tap(register, R.id.tvNext);
        ShadowActivity shadowRegister = shadowOf(register);
        // A correct code starts RegisterSetPwdActivity for a result and already leaves a token in
        // UserManager.
        waitUntil(() -> shadowRegister.peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult setPwd = shadowRegister.getNextStartedActivityForResult();
        assertEquals(RegisterSetPwdActivity.class.getName(), setPwd.intent.getComponent().getClassName());
        assertFalse(UserManager.getInstance().getToken().isEmpty());
        // Built from the very intent registration started, so it gets whatever extras registration
        // put there.
        RegisterSetPwdActivity pwd = Robolectric.buildActivity(RegisterSetPwdActivity.class, setPwd.intent)
                .setup().get();
        type(pwd, R.id.etPwd, "car2024");
        type(pwd, R.id.etPwd2, "car2024");
        tap(pwd, R.id.tvFinishRegister);
        waitUntil(pwd::isFinishing);
        assertEquals(666, shadowOf(pwd).getResultCode());

        // Handing 666 back with no data finishes the phone screen with 666 and a json extra
        // containing the new phone.
        shadowRegister.receiveResult(setPwd.intent, 666, null);
        assertTrue(register.isFinishing());
        assertEquals(666, shadowRegister.getResultCode());
        assertTrue(shadowRegister.getResultIntent().getStringExtra("json").contains("13700000009"));
        assertEquals(200, loginOnServer("13700000009", "car2024").get("status").getAsInt());
    }

    @Test
    public void phoneCodeLoginHandsTheUserBackToTheLoginScreen() throws Exception {
        LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        type(phone, R.id.etUserName, "13800000001");
        tap(phone, R.id.tvGetCheckCode);
        waitUntil(() -> phone.messageId != null);
        type(phone, R.id.etSmsCode, server.sentCode("13800000001"));
        tap(phone, R.id.tvPhoneLogin);
        // The phone screen finishes with 666 and a json extra holding a token and the phone, for
        // the login screen to take over.
        waitUntil(phone::isFinishing);

        assertEquals(666, shadowOf(phone).getResultCode());
        String json = shadowOf(phone).getResultIntent().getStringExtra("json");
        assertTrue(json.contains("\"token\"") && json.contains("13800000001"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeAfterShortOrMismatchedOnesAreRefused() throws Exception {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.etUserName, "13800000002");
        tap(forget, R.id.tvGetCheckCode);
        waitUntil(() -> forget.messageId != null);
        type(forget, R.id.etSmsCode, server.sentCode("13800000002"));
        tap(forget, R.id.tvNext);
        // The code step passes phone and messId on in the intent of the next screen.
        Intent next = shadowOf(forget).getNextStartedActivityForResult().intent;
        assertEquals("13800000002", next.getStringExtra("phone"));
        assertNotNull(next.getStringExtra("messId"));

        ForgetSetPwdActivity set = Robolectric.buildActivity(ForgetSetPwdActivity.class, next).setup().get();
        type(set, R.id.etPwd, "abc1234");
        type(set, R.id.etPwd2, "abc1235");
        tap(set, R.id.tvFinish);
        // Mismatched passwords are refused at once with a toast.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.etPwd, "ab12");
        type(set, R.id.etPwd2, "ab12");
        tap(set, R.id.tvFinish);
        shadowOf(Looper.getMainLooper()).idle();
        // The four-character ab12 is refused too and the form stays open.
        assertFalse(set.isFinishing());
        // neither refusal reached the server: the code is still unused and resets the password
        type(set, R.id.etPwd, "abc1234");
        type(set, R.id.etPwd2, "abc1234");
        tap(set, R.id.tvFinish);
        waitUntil(set::isFinishing);
        assertEquals(666, shadowOf(set).getResultCode());
        // The reset password now logs in on the server.
        assertEquals(200, loginOnServer("13800000002", "abc1234").get("status").getAsInt());
    }
}
