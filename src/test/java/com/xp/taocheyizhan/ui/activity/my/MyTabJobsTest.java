/*
 * Exercises the my tab's own jobs from the launcher screen under Robolectric: the profile header,
 * logout, an expired session, collections and the shop certification form. The backend server is
 * started once per class and kept, so a test can read the SMS code it sent. post calls the backend
 * directly over OkHttp with the saved token, both to set up server state and to check it apart
 * from the UI, and other test classes import it. openMyTab, also shared, builds MainActivity on
 * tab index 3 and returns once the nickname is shown.
 */
package com.xp.taocheyizhan.ui.activity.my;

import static com.xp.taocheyizhan.ui.activity.my.MyTabScreensTest.login;
import static com.xp.taocheyizhan.ui.activity.my.MyTabScreensTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppContextHolder;
import app.permission.PermissionGroups;
import app.user.UserManager;
import base.lib.core.util.thread.MainThreadExecutor;
import backend.BackendServer;
import backend.TestBackend;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.ui.activity.login.LoginActivity;
import com.xp.taocheyizhan.ui.activity.main.MainActivity;
import com.xp.taocheyizhan.ui.activity.my.setting.SettingActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The my tab's jobs from the launcher screen, logged in against a freshly seeded stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabJobsTest {
    private static BackendServer server;

    @BeforeClass
    public static void freshServer() throws Exception {
        // Kept so a test can call sentCode to read back the verification code the backend issued.
        server = TestBackend.fresh();
    }

    @After
    public void logOut() {
        AppContextHolder.getInstance().loggedIn = false;
    }

    /** Asks the stand-in directly, with the kept token. */
    public static JsonObject post(String url, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        // Parameters come as name and value pairs, so ("page", "0", "size", "1") adds page=0 and
        // size=1; an odd count throws on the last name.
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request.Builder request = new Request.Builder().url(url).post(form.build());
        String token = UserManager.getInstance().getToken();
        // With no saved token the request goes without Authorization, as it would after logout.
        if (token != null) request.header("Authorization", token);
        // try-with-resources closes the response after its body has been read once and parsed as a
        // JSON object.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            // IO errors become an AssertionError so callers can use post without declaring checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    /** The launcher screen with the my tab chosen, once the stand-in's user is shown. */
    public static Activity openMyTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        // A non-empty nickname is taken as the sign that the user info request has answered and
        // the tab has filled in.
        waitUntil(() -> main.findViewById(R.id.tvUserNickname) != null
                && ((TextView) main.findViewById(R.id.tvUserNickname)).getText().length() > 0);
        return main;
    }

    private static void layOut(View view) {
        View root = view.getRootView();
        // Robolectric lays nothing out by itself; this gives the whole window a 1080 wide size so
        // rows get real positions.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    private static void tapRow(RecyclerView list, int position) {
        layOut(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        // Touches two pixels inside the row's top-left corner, in the list's own coordinates, so
        // the event falls on that row.
        float x = row.getLeft() + 2, y = row.getTop() + 2;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down at time 0 and up at 50 ms make a short tap, read as a click and not a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click work the touch posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myTabShowsTheStandInsAvatarNicknameAndMaskedPhone() {
        login("13800000001");
        Activity main = openMyTab();
        assertEquals("老王车行", ((TextView) main.findViewById(R.id.tvUserNickname)).getText().toString());
        // The phone 13800000001 is expected with its middle four digits masked.
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.tvMobile)).getText().toString());
        ImageView avatar = main.findViewById(R.id.ivHeadImg);
        // The avatar is loaded in the background; only a BitmapDrawable in the view shows the
        // loaded image has replaced any placeholder.
        waitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void logoutEndsTheSessionOnBothSides() throws Exception {
        login("13800000002");
        // Kept before logout so the test can later prove the server no longer accepts it.
        String token = UserManager.getInstance().getToken();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tvExitLogin).performClick();
        // The screen finishes only after logout has run, so finishing marks the end of the flow.
        waitUntil(settings::isFinishing);

        assertNull(UserManager.getInstance().getToken());
        assertFalse(AppContextHolder.getInstance().loggedIn);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        // With the flag off, choosing the my tab starts the login screen rather than showing the
        // tab.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Putting the old token back locally proves logout was also done server side: the backend
        // answers it with status 10001.
        UserManager.getInstance().saveToken(token);
        assertEquals(10001, post(UrlConfig.INSTANCE.getQueryUserInfoUrl()).get("status").getAsInt());
    }

    @Test
    public void anExpiredLoginEndsTheSessionAndOpensTheLoginScreen() throws Exception {
        login("13800000001");
        // Logs out on the backend only, leaving the client's token and flag in place, so the app
        // must learn of it from a response.
        post(UrlConfig.INSTANCE.getLogoutUrl());
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        waitUntil(() -> !AppContextHolder.getInstance().loggedIn);
        assertNull(UserManager.getInstance().getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCollectedCarIsInMyCollections() throws Exception {
        login("13800000002");
        JsonObject car = post(UrlConfig.INSTANCE.getCarListUrl(), "page", "0", "size", "1")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        // Status 1 collects the first listed car for this account.
        post(UrlConfig.INSTANCE.getUpdateCollectionUrl(), "carId", car.get("carId").getAsString(), "status", "1");

        Activity main = openMyTab();
        main.findViewById(R.id.llEnshrineGroup).performClick();
        // The collections screen starts right from the click, so no wait is needed here.
        Intent next = shadowOf(main).getNextStartedActivity();
        ActivityController<ArrayMyFragmentActivity> screen = Robolectric.buildActivity(ArrayMyFragmentActivity.class, next).setup();
        // turned, the screen still holds its one list
        ArrayMyFragmentActivity collections = screen.recreate().get();
        // Counting the pages in arrayFragment_frame catches a second list being added when the
        // activity is recreated.
        assertEquals(1, collections.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.getId() == R.id.arrayFragment_frame).count());
        RecyclerView list = collections.findViewById(R.id.rv);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layOut(list);
        TextView name = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvCarName);
        assertEquals(car.get("carInfoName").getAsString(), name.getText().toString());
    }

    /** Picks a file through the photo popup's album entry. */
    private static void pickThroughPopup(ShopAuthenticationActivity form, View entry, File image) {
        entry.performClick();
        // The entry opens a popup window whose xiangce view starts the pick for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xiangce).performClick();
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        // Answers that pick request with the file's URI as if the user had chosen it.
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void shopCertificationIsSubmittedAndThenUnderReview() throws Exception {
        // A phone absent from the seeded data is registered here, so the account has no
        // certification yet.
        String phone = "13900000009";
        String messId = post(UrlConfig.INSTANCE.getVcodeUrl(), "phone", phone).get("data").getAsString();
        JsonObject registered = post(UrlConfig.INSTANCE.getAddUserUrl(), "phone", phone,
                "phoneCode", server.sentCode(phone), "messId", messId);
        // The new account's token comes from the registration answer, so login is not called.
        UserManager.getInstance().saveToken(registered.getAsJsonObject("data").get("token").getAsString());
        AppContextHolder.getInstance().loggedIn = true;
        // Camera and storage permissions are granted up front so picking photos is not halted by a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new PermissionGroups().cameraStoragePermissions());

        Activity main = openMyTab();
        main.findViewById(R.id.llStoreAuthenticationGroup).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        ShopAuthenticationActivity form = Robolectric.buildActivity(ShopAuthenticationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        form.edtShopName.setText("新星车行");
        form.edtShopFarenName.setText("赵先生");
        form.edtShopIdCode.setText("370000199001010000");
        // Opens the region picker, whose data loads on the background executor.
        form.llShopRegionGroup.performClick();
        for (int round = 0; round < 3; round++) {
            CountDownLatch loaded = new CountDownLatch(1);
            // Each round queues a no-op on the background executor, waits up to five seconds for
            // it, then idles the main looper to apply what was posted; a timed-out await is
            // ignored and the loop goes on.
            MainThreadExecutor.runInBackground(loaded::countDown);
            loaded.await(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowDialog.getLatestDialog().findViewById(com.ralmevan.regionlib.R.id.btnSubmit).performClick();
        // Confirming the picker fills the region as province, city and county joined by spaces.
        assertEquals("山东省 济宁市 梁山县", form.tvShopRegion.getText().toString());
        form.edtShopAddressCode.setText("水泊路1号");
        layOut(form.rvShopFuwu);
        ((CheckBox) form.rvShopFuwu.getLayoutManager().findViewByPosition(1).findViewById(R.id.cbService)).performClick();
        form.edtShopJianjie.setText("新店开张");
        // Four characters typed give the counter 4 out of its 200 limit.
        assertEquals("4/200", form.tvShopJianJieTextNum.getText().toString());

        File image = new File(Files.createTempDirectory("album").toFile(), "shop.png");
        // Four arbitrary bytes in a file under a new temp directory; the same file is used for
        // every pick.
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4});
        pickThroughPopup(form, form.ivYyzz, image);
        // The license field is set only after the picked file has been handled, so it is waited
        // for.
        waitUntil(() -> form.shopRequest.businessLicense != null);
        pickThroughPopup(form, form.ivSjLogo, image);
        waitUntil(() -> form.shopRequest.businessPhotoAddress != null);
        // Tapping the first row of the image list starts the album pick directly, with no popup.
        tapRow(form.rvShopImagList, 0);
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // After that one pick the image list holds two items.
        assertEquals(2, form.rvShopImagList.getAdapter().getItemCount());

        form.tvNext.performClick();
        waitUntil(form::isFinishing);
        // The success toast appears once submission finishes and the form closes.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", form.shopRequest.serveTypeGroup);

        main.findViewById(R.id.llStoreAuthenticationGroup).performClick();
        // Tapping certification again now gives the under-review toast instead of opening the
        // form.
        waitUntil(() -> "您的申请正在审核中".equals(ShadowToast.getTextOfLatestToast()));
        // The backend reports status "1" for this account, matching what the toast says.
        assertEquals("1", post(UrlConfig.INSTANCE.getShopAuthStatusUrl()).get("data").getAsString());
    }
}
