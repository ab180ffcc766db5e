/*
 * Opens CarInfoActivity against the seeded cars of TestBackend. Car IDs are found by title through
 * the backend's list API, and the screen is compared with server state read back through plain
 * OkHttp form posts. The activity loads asynchronously, so every step that depends on a response
 * uses waitFor, which drains the main looper until a condition on activity fields or views holds.
 * Tests that log in store the token and user in UserManager, and logOut clears them after every
 * test so the next test starts logged out.
 */
package com.xp.taocheyizhan.ui.activity.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.user.UserManager;
import backend.TestBackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralmevan.basics.entity.UserEntity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.ui.activity.image.ImageViewpageActivity;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import lib.basics.core.json.JsonUtil;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The car detail against the backend stand-in, from opening a car to its actions.
 */
@RunWith(RobolectricTestRunner.class)
public class CarInfoActivityTest {
    /**
     * One shared client for the test's own calls to the backend, separate from the clients the app
     * uses.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static String baseUrl;

    @BeforeClass
    public static void startBackend() throws IOException {
        // post() appends paths such as api/... directly to this URL, so it has to end with a
        // slash.
        baseUrl = TestBackend.fresh().getBaseUrl();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clear();
    }

    @Test
    public void openedCarShowsItsFactsParametersAndSamePriceCarsThatOpenOnTap() {
        long carId = carIdOf("大众 朗逸 2019款 1.5L 自动舒适版");
        CarInfoActivity activity = open(carId);

        assertEquals("大众 朗逸 2019款 1.5L 自动舒适版", text(activity, R.id.tvTitleOne));
        assertEquals("价格：6.8万", text(activity, R.id.tvMoney));
        assertEquals("12.09万", text(activity, R.id.tvXcj));
        assertEquals("展示全部(2)图片", text(activity, R.id.tvShowAllImage));
        RecyclerView params = activity.findViewById(R.id.rvJbxxGroup);
        assertEquals(17, params.getAdapter().getItemCount());
        // Passing 0 as the height spec means unspecified, so the list measures at full height. It
        // then binds every row, and getChildAt can reach row views.
        params.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        params.layout(0, 0, 1080, params.getMeasuredHeight());
        // Child 1 is the second parameter row; its content must read 4万公里.
        assertEquals("4万公里", ((TextView) params.getChildAt(1).findViewById(R.id.tvItemContent)).getText().toString());
        // 6.8 ± 5: the two other cars between 1.8 and 11.8, not this one
        RecyclerView recommended = activity.findViewById(R.id.rvCarList);
        // Recommendations come from a separate request, so the count is polled before the exact
        // value is asserted.
        waitFor(() -> recommended.getAdapter().getItemCount() > 0);
        assertEquals(2, recommended.getAdapter().getItemCount());
        // a tapped recommendation opens that car
        recommended.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        recommended.layout(0, 0, 1080, recommended.getMeasuredHeight());
        View card = recommended.getChildAt(1);
        card.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The car name on the tapped card is looked up again on the server, and its ID must match
        // the carId extra, which is sent as a string.
        assertEquals(String.valueOf(carIdOf(((TextView) card.findViewById(R.id.tvItemCarName)).getText().toString())),
                opened.getStringExtra("carId"));
        // While logged out, dtvMobileYj is visible and tvXiajia is hidden; the owner test below
        // checks the reverse for the seller's own car.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dtvMobileYj).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvXiajia).getVisibility());
    }

    @Test
    public void collectThenUncollectFlipsTheCollectionOnTheServer() {
        String token = logIn("13800000002");
        long carId = carIdOf("大众 途观L 2020款 330TSI 两驱豪华版");
        CarInfoActivity activity = open(carId);
        View heart = activity.findViewById(R.id.ivCollect);

        heart.performClick();
        // Each click sends a request, and waiting on carInfo.isCollection confirms the activity
        // applied the answer before the server's list is checked.
        waitFor(() -> activity.carInfo.isCollection == 1);
        assertTrue(collected(token, carId));
        heart.performClick();
        waitFor(() -> activity.carInfo.isCollection == 0);
        assertFalse(collected(token, carId));
    }

    @Test
    public void ownerTakesTheCarDownAfterConfirmingAndItLeavesTheList() {
        String token = logIn("13800000002");
        JsonObject car = new JsonObject();
        car.addProperty("carInfoName", "测试车 下架");
        car.addProperty("price", 30.0);
        car.addProperty("shopType", 1);
        // The car is created by the logged-in seller, so that seller owns it and the page shows
        // tvXiajia. The data field of the answer is the new car's ID.
        long carId = post("api/sysCarInfoTable/addCarInfoParams", token, "json", car.toString())
                .get("data").getAsLong();
        ActivityController<CarInfoActivity> controller = controller(carId);
        CarInfoActivity activity = controller.get();

        assertEquals(View.GONE, activity.findViewById(R.id.dtvMobileYj).getVisibility());
        activity.findViewById(R.id.tvXiajia).performClick();
        // The click opens the confirmation dialog, and confirming it sends the take-down request,
        // after which the activity finishes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
        waitFor(activity::isFinishing);
        assertEquals(666, shadowOf(activity).getResultCode());
        // carIdOf returns -1 when a title search finds nothing, so the car has left the list.
        assertEquals(-1, carIdOf("测试车 下架"));
    }

    @Test
    public void shareHandsTheTitleAndTheWebLinkToTheShareService() {
        // Grants every permission the share path might request up front, so no permission prompt
        // comes between the click and the platform chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        long carId = carIdOf("宝马 3系 2020款 325Li M运动套装");
        CarInfoActivity activity = open(carId);
        // ShareAction.shared is static and keeps entries across tests, so the count before the
        // click is recorded and the new entry is read at that index.
        int sharedBefore = ShareAction.shared.size();

        activity.findViewById(R.id.ivShare).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 1 of the chooser is the entry that must produce a WEIXIN share; idle() then runs
        // the share posted on the main looper.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();

        assertEquals(sharedBefore + 1, ShareAction.shared.size());
        ShareAction share = ShareAction.shared.get(sharedBefore);
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        assertEquals("宝马 3系 2020款 325Li M运动套装", share.getMedia().getTitle());
        // The web link is fetched from the same API the activity uses, and the shared URL must
        // equal it.
        String link = post("api/sysCarInfoTable/getWebId", null, "carId", String.valueOf(carId))
                .get("data").getAsString();
        assertEquals(link, share.getMedia().toUrl());
    }

    @Test
    public void tappedGridPhotoOpensThePagerAtThatPhoto() {
        CarInfoActivity activity = open(carIdOf("宝马 3系 2020款 325Li M运动套装"));
        RecyclerView photos = activity.findViewById(R.id.rvCarImageGroup);
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        photos.layout(0, 0, 1080, photos.getMeasuredHeight());
        View second = photos.getChildAt(1);
        // A DOWN event and an UP event 50 ms later at the centre of the second photo make a tap
        // with no movement, so the item's click handling sees index 1.
        float x = second.getLeft() + second.getWidth() / 2f;
        float y = second.getTop() + second.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        photos.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        photos.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewpageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("currentPosition", -1));
        // The pager gets the zero-based index of the tapped photo and the car's full list of photo
        // URLs; this car has two.
        assertEquals(2, JsonUtil.parseList(started.getStringExtra("urlPathList"), String.class).size());
    }

    private static CarInfoActivity open(long carId) {
        return controller(carId).get();
    }

    private static ActivityController<CarInfoActivity> controller(long carId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class);
        intent.putExtra("carId", String.valueOf(carId));
        ActivityController<CarInfoActivity> controller = Robolectric.buildActivity(CarInfoActivity.class, intent).setup();
        // carInfo becomes non-null once the detail response has been applied, so every test starts
        // from a fully loaded page. The deadline is 20 seconds.
        waitFor(() -> controller.get().carInfo != null);
        return controller;
    }

    /** Logs the seeded seller in as the login screen leaves it: token and user stored. */
    private static String logIn(String phone) {
        JsonObject data = post("auth/loginUser", null, "username", phone,
                "password", "e14fcd72fc01736928c70c08a0328de5").getAsJsonObject("data");
        String token = data.get("token").getAsString();
        UserManager.getInstance().saveToken(token);
        UserManager.getInstance().saveUser(JsonUtil.fromJson(data.get("user").toString(), UserEntity.class), null, null);
        return token;
    }

    private static long carIdOf(String name) {
        JsonArray list = post("api/sysCarInfoTable/getCarList", null, "searchCarText", name, "page", "0", "size", "10")
                .getAsJsonObject("data").getAsJsonArray("list");
        // With no match the result is -1; otherwise it is the ID of the first hit, so the titles
        // used must be unique enough to come first.
        return list.size() == 0 ? -1 : list.get(0).getAsJsonObject().get("carId").getAsLong();
    }

    private static boolean collected(String token, long carId) {
        // Only the first 50 collections are checked, since page 0 is requested with size 50.
        for (JsonElement car : post("api/collection/getCollectionList", token, "page", "0", "size", "50")
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if (car.getAsJsonObject().get("carId").getAsLong() == carId) {
                return true;
            }
        }
        return false;
    }

    /**
     * params must come in name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
     * the last name.
     */
    private static JsonObject post(String path, String token, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(baseUrl + path).post(form.build());
        // The token is sent as the bare Authorization value with no scheme prefix; a null token
        // sends no header.
        if (token != null) {
            request.header("Authorization", token);
        }
        // The whole body is parsed as a JSON object. An IOException becomes an AssertionError, so
        // callers need no throws clause and the test fails.
        try (Response response = client.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(CarInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the answers from the stand-in reach the main thread until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // The looper is drained before each check, so answers that have already arrived are
            // applied before the condition is tested.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // SystemClock.sleep moves Robolectric's clock forward so delayed main-thread messages
            // come due, and Thread.sleep gives the network threads real time to answer.
            SystemClock.sleep(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
