/*
 * Checks the settings screens, the my tab's own share, dial and complaint actions, and its two
 * shop entries, each time as a freshly logged-in seller. openMyTab logs in and then reuses the
 * launcher helper, and tapInto taps a view, checks which activity that started and builds it from
 * the captured Intent. Login state is cleared after each test, while the backend is seeded only
 * once for the class.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import static com.xp.taocheyizhan.ui.activity.my.MyTabScreensTest.login;
import static com.xp.taocheyizhan.ui.activity.my.MyTabScreensTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.AppContextHolder;
import app.permission.PermissionGroups;
import app.ui.dialog.HintTwoButtonDialog;
import backend.TestBackend;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.ui.activity.my.MyTabJobsTest;
import com.xp.taocheyizhan.ui.activity.my.ShopAuthenticationActivity;
import com.xp.taocheyizhan.ui.activity.my.ShopInfoActivity;
import com.xp.taocheyizhan.widget.dialog.complaint.ComplaintDialog;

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

    /** Logs in, opens the launcher screen on the my tab and waits for the user to show. */
    private static Activity openMyTab(String phone) {
        // Login comes first because the shared helper waits for a nickname that only a logged-in
        // user gets.
        login(phone);
        return MyTabJobsTest.openMyTab();
    }

    /** Taps a view and starts the activity it asked for. */
    private static <T extends Activity> T tapInto(Activity from, int id, Class<T> next) {
        from.findViewById(id).performClick();
        // The start may follow asynchronous work, so it is polled for before being consumed.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails on the wrong screen before it is built.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    @Test
    public void versionCheckOffersTheStandInsUpdateAndItsDownload() {
        Activity main = openMyTab("13800000002");
        SettingActivity settings = tapInto(main, R.id.llSettingGroup, SettingActivity.class);
        // The settings row is expected to show 1.0.2 as the current version.
        assertEquals("1.0.2", ((TextView) settings.findViewById(R.id.updataVersion)).getText().toString());

        settings.findViewById(R.id.llUpdataVersion).performClick();
        // The offer dialog appears only once the version check has answered.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HintTwoButtonDialog);
        HintTwoButtonDialog offer = (HintTwoButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals("1. 车源列表加载更快\n2. 修复已知问题", offer.getContentView().getText().toString());
        offer.getConfirmButton().performClick();
        // Confirming the offer starts an ACTION_VIEW whose data ends in the 1.0.3 APK path.
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/download/app-1.0.3.apk"));
    }

    @Test
    public void agreementPrivacyAndAboutPagesOpenFromSettings() {
        Activity main = openMyTab("13800000002");
        SettingActivity settings = tapInto(main, R.id.llSettingGroup, SettingActivity.class);
        // Both rows open AboutUsActivity, and both are expected to show the same title and
        // statement URL.
        for (int row : new int[] {R.id.llUserAgreement, R.id.llPrivacyRights}) {
            AboutUsActivity page = tapInto(settings, row, AboutUsActivity.class);
            assertEquals("用户协议", page.tvTitle.getText().toString());
            WebView web = page.webView;
            assertEquals("https://statement.example", shadowOf(web).getLastLoadedUrl());
            // Returning true means the client loads the link itself in the same WebView, which is
            // why it then becomes the last loaded URL.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://statement.example/terms"));
            assertEquals("https://statement.example/terms", shadowOf(web).getLastLoadedUrl());
        }
        AboutProjectActivity about = tapInto(settings, R.id.llAbout, AboutProjectActivity.class);
        assertEquals("关于", ((TextView) about.findViewById(R.id.toolbar_centre_title_right_button_title)).getText().toString());
    }

    @Test
    public void settingsAndChangePasswordCloseOnTheirBackArrow() {
        Activity main = openMyTab("13800000002");
        SettingActivity settings = tapInto(main, R.id.llSettingGroup, SettingActivity.class);
        UpdatePwdActivity changePassword = tapInto(settings, R.id.llSelectPws, UpdatePwdActivity.class);
        // The child screen is closed before settings.
        for (Activity screen : new Activity[] {changePassword, settings}) {
            Toolbar bar = screen.findViewById(R.id.my_toolbar);
            for (int i = 0; i < bar.getChildCount(); i++) {
                // The toolbar's navigation arrow is an ImageButton child, so clicking every
                // ImageButton in it clicks the back arrow.
                if (bar.getChildAt(i) instanceof ImageButton) {
                    bar.getChildAt(i).performClick();
                }
            }
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void shareDialAndComplaintFromTheMyTab() {
        // Granted before the tab opens so the dial row is not stopped by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new PermissionGroups().locationPhonePermissions());
        Activity main = openMyTab("13800000002");
        main.findViewById(R.id.ivShare).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 0 of the share chooser is expected to pick WEIXIN_CIRCLE.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The newest entry of ShareAction.shared is the share just made.
        ShareAction share = ShareAction.shared.get(ShareAction.shared.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.getPlatform());
        assertEquals("https://www.usedcars.example", share.getMedia().toUrl());
        assertEquals("二手车", share.getMedia().getTitle());

        main.findViewById(R.id.llCarShangHzGroup).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Dialing only starts ACTION_DIAL with the number, never a call.
        assertEquals("tel:4000000000", dial.getDataString());

        main.findViewById(R.id.llContactServiceGroup).performClick();
        Dialog complaint = ShadowDialog.getLatestDialog();
        assertTrue(complaint instanceof ComplaintDialog);
        assertEquals("4000000000", ((TextView) complaint.findViewById(R.id.tvComplaintPhone)).getText().toString());
        // The close view must dismiss the complaint dialog.
        complaint.findViewById(R.id.tvComplaintClose).performClick();
        assertFalse(complaint.isShowing());
    }

    @Test
    public void aCertifiedSellerOpensMyShop() {
        Activity main = openMyTab("13800000001");
        ShopInfoActivity shop = tapInto(main, R.id.llMyStoreGroup, ShopInfoActivity.class);
        TextView name = shop.findViewById(R.id.tvShopName);
        // This seller is certified, so my shop opens and shows the seeded shop name.
        waitUntil(() -> "老王二手车".equals(name.getText().toString()));

        main.findViewById(R.id.llStoreAuthenticationGroup).performClick();
        // For a certified seller the certification entry only shows a toast.
        waitUntil(() -> "您已认证通过".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedSellerGetsTheCertificationFormAgain() {
        Activity main = openMyTab("13800000003");
        main.findViewById(R.id.llMyStoreGroup).performClick();
        // This seller's certification was refused, so my shop only shows a toast and starts no
        // screen.
        waitUntil(() -> "您还未认证商家，请先认证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(main).peekNextStartedActivity());

        // The certification entry, though, opens the form again for the refused seller.
        tapInto(main, R.id.llStoreAuthenticationGroup, ShopAuthenticationActivity.class);
    }
}
