package com.xp.taocheyizhan.ui.activity.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import app.AppContextHolder;
import app.http.HttpUtils;
import app.permission.PermissionGroups;
import app.ui.dialog.HintTwoButtonDialog;
import app.user.UserManager;
import backend.TestBackend;
import lib.base.core.util.codec.CodecUtils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.response.login.ResponseUserEntity;
import com.xp.taocheyizhan.net.ResponseCallback;
import com.xp.taocheyizhan.ui.activity.main.MainActivity;
import com.xp.taocheyizhan.ui.activity.my.ShopAuthenticationActivity;
import com.xp.taocheyizhan.ui.activity.my.ShopInfoActivity;
import com.xp.taocheyizhan.widget.dialog.complaint.ComplaintDialog;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, the my tab's own actions and its two shop entries, from the launcher's my tab as a
 * logged-in seller of a freshly seeded stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    @BeforeClass
    public static void freshServer() throws Exception {
        TestBackend.fresh();
    }

    @After
    public void logOut() {
        AppContextHolder.getInstance().loggedIn = false;
    }

    /** Logs in as the login screen does: MD5 password, token and login flag kept. */
    private static void login(String phone) {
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
        waitUntil(() -> answer[0] != null);
        assertEquals(200, answer[0].status);
        UserManager.getInstance().saveUser(answer[0].data.getUser(), null, null);
        UserManager.getInstance().saveToken(answer[0].data.getToken());
        AppContextHolder.getInstance().loggedIn = true;
    }

    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Logs in, opens the launcher screen on the my tab and waits for the user to show. */
    private static Activity openMyTab(String phone) {
        login(phone);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        waitUntil(() -> main.findViewById(R.id.tvUserNickname) != null
                && ((TextView) main.findViewById(R.id.tvUserNickname)).getText().length() > 0);
        return main;
    }

    /** Taps a view and starts the activity it asked for. */
    private static <T extends Activity> T tapInto(Activity from, int id, Class<T> next) {
        from.findViewById(id).performClick();
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    @Test
    public void versionCheckOffersTheStandInsUpdateAndItsDownload() {
        Activity main = openMyTab("13800000002");
        SettingActivity settings = tapInto(main, R.id.llSettingGroup, SettingActivity.class);
        assertEquals("1.0.2", ((TextView) settings.findViewById(R.id.updataVersion)).getText().toString());

        settings.findViewById(R.id.llUpdataVersion).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HintTwoButtonDialog);
        HintTwoButtonDialog offer = (HintTwoButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals("1. 车源列表加载更快\n2. 修复已知问题", offer.getContentView().getText().toString());
        offer.getConfirmButton().performClick();
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/download/app-1.0.3.apk"));
    }

    @Test
    public void agreementPrivacyAndAboutPagesOpenFromSettings() {
        Activity main = openMyTab("13800000002");
        SettingActivity settings = tapInto(main, R.id.llSettingGroup, SettingActivity.class);
        for (int row : new int[] {R.id.llUserAgreement, R.id.llPrivacyRights}) {
            AboutUsActivity page = tapInto(settings, row, AboutUsActivity.class);
            assertEquals("用户协议", page.tvTitle.getText().toString());
            WebView web = page.webView;
            assertEquals("https://statement.example", shadowOf(web).getLastLoadedUrl());
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://statement.example/terms"));
            assertEquals("https://statement.example/terms", shadowOf(web).getLastLoadedUrl());
        }
        AboutProjectActivity about = tapInto(settings, R.id.llAbout, AboutProjectActivity.class);
        assertEquals("关于", ((TextView) about.findViewById(R.id.toolbar_centre_title_right_button_title)).getText().toString());
    }

    @Test
    public void shareDialAndComplaintFromTheMyTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new PermissionGroups().locationPhonePermissions());
        Activity main = openMyTab("13800000002");
        main.findViewById(R.id.ivShare).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShareAction share = ShareAction.shared.get(ShareAction.shared.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.getPlatform());
        assertEquals("https://www.usedcars.example", share.getMedia().toUrl());
        assertEquals("二手车", share.getMedia().getTitle());

        main.findViewById(R.id.llCarShangHzGroup).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        main.findViewById(R.id.llContactServiceGroup).performClick();
        Dialog complaint = ShadowDialog.getLatestDialog();
        assertTrue(complaint instanceof ComplaintDialog);
        assertEquals("4000000000", ((TextView) complaint.findViewById(R.id.tvComplaintPhone)).getText().toString());
        complaint.findViewById(R.id.tvComplaintClose).performClick();
        assertFalse(complaint.isShowing());
    }

    @Test
    public void aCertifiedSellerOpensMyShop() {
        Activity main = openMyTab("13800000001");
        ShopInfoActivity shop = tapInto(main, R.id.llMyStoreGroup, ShopInfoActivity.class);
        TextView name = shop.findViewById(R.id.tvShopName);
        waitUntil(() -> "老王二手车".equals(name.getText().toString()));

        main.findViewById(R.id.llStoreAuthenticationGroup).performClick();
        waitUntil(() -> "您已认证通过".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedSellerGetsTheCertificationFormAgain() {
        Activity main = openMyTab("13800000003");
        main.findViewById(R.id.llMyStoreGroup).performClick();
        waitUntil(() -> "您还未认证商家，请先认证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(main).peekNextStartedActivity());

        tapInto(main, R.id.llStoreAuthenticationGroup, ShopAuthenticationActivity.class);
    }
}
