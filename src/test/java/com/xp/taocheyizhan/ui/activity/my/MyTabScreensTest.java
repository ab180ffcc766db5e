/*
 * Covers the plate city lookup and the wrong-old-password case, and provides login and waitUntil,
 * which every other test class here imports. login makes the same request the login screen makes
 * and stores the user, token and flag the way it does, so a test can open screens already logged
 * in. waitUntil is the shared loop that lets network callbacks and posted UI work run until a
 * condition holds.
 */
package com.xp.taocheyizhan.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.AppContextHolder;
import app.http.HttpUtils;
import app.user.UserManager;
import backend.TestBackend;
import lib.base.core.util.codec.CodecUtils;

import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.response.login.ResponseUserEntity;
import com.xp.taocheyizhan.net.ResponseCallback;
import com.xp.taocheyizhan.ui.activity.my.setting.UpdatePwdActivity;
import com.xp.taocheyizhan.ui.activity.other.search.SearchCarTextActivity;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The my tab's screens, run against the backend stand-in as a logged-in seller.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabScreensTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.fresh();
    }

    /** Logs in as the login screen does: MD5 password, token and login flag kept. */
    public static void login(String phone) {
        // A one-slot array, because the anonymous callback cannot assign a local variable.
        ResponseUserEntity[] answer = new ResponseUserEntity[1];
        HttpUtils.get(UrlConfig.INSTANCE.getLoginUrl())
                .params("username", phone)
                .params("password", CodecUtils.encrypt("123456"))
                .params("logintype", "2")
                .execute(new ResponseCallback<ResponseUserEntity>() {
                    @Override
                    public Class<ResponseUserEntity> getResponseClass() {
                        return ResponseUserEntity.class;
                    }

                    @Override
                    public void onSuccess(ResponseUserEntity response) {
                        answer[0] = response;
                    }
                });
        // The callback comes through the main looper, which waitUntil keeps idling; a failed
        // request never sets answer and ends in the timeout assertion.
        waitUntil(() -> answer[0] != null);
        assertEquals(200, answer[0].status);
        // Only the user is passed; both other arguments are null.
        UserManager.getInstance().saveUser(answer[0].data.getUser(), null, null);
        UserManager.getInstance().saveToken(answer[0].data.getToken());
        AppContextHolder.getInstance().loggedIn = true;
    }

    public static void waitUntil(BooleanSupplier condition) {
        // Polls for at most ten seconds, idling the main looper on each pass and sleeping 20 ms so
        // background threads can move on.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle and check, so a condition that turned true right at the deadline still
        // passes; otherwise the test fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void plateCityLookupListsTheAssetsGroupsAndJumpsByGroup() {
        SearchCarTextActivity activity = Robolectric.buildActivity(SearchCarTextActivity.class).setup().get();
        ListView menu = activity.findViewById(R.id.lv_menu);
        ListView cities = activity.findViewById(R.id.lv_home);
        TextView title = activity.findViewById(R.id.tv_titile);
        waitUntil(() -> menu.getAdapter().getCount() > 0);

        // Both lists hold twelve groups read from the assets, and the title starts on the first
        // group.
        assertEquals(12, menu.getAdapter().getCount());
        assertEquals(12, cities.getAdapter().getCount());
        assertEquals("京", title.getText().toString());
        assertEquals("鲁", menu.getAdapter().getItem(6));

        // Clicking menu position 6, whose item is the one asserted just above, moves the title to
        // that group.
        shadowOf(menu).performItemClick(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("鲁", title.getText().toString());
    }

    @Test
    public void aWrongOldPasswordIsRefusedByTheServer() {
        login("13800000002");
        UpdatePwdActivity activity = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.tv_pass_old_edt)).setText("654321");
        ((EditText) activity.findViewById(R.id.etPwd)).setText("abc123");
        ((EditText) activity.findViewById(R.id.etPwd2)).setText("abc123");
        activity.findViewById(R.id.tv_pass_sure_btn).performClick();

        // The backend rejects the old password and the screen shows its toast; the screen must
        // stay open.
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
