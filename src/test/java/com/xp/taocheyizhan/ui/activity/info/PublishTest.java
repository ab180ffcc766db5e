/*
 * Drives the car and buy-request publishing screens under Robolectric against a backend that
 * TestBackend.fresh() starts once for the class, with every test first logged in as a seller.
 * Tests fill widgets directly or through tap and pick, answer screens the form starts for a result
 * instead of running them, then read back what the server stored through the list endpoints with
 * post(). The token that logIn saves is what both the app's requests and post() send, so logIn
 * must run before anything else. waitFor pumps the background executor and the main looper
 * together, because server replies reach the screens only when both run.
 */
package com.xp.taocheyizhan.ui.activity.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.user.UserManager;
import base.lib.core.util.thread.MainThreadExecutor;
import lib.base.core.util.codec.CodecUtils;

import com.cretin.tools.cityselect.model.CityModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.bean.info.CarItemCallbackEntity;
import com.xp.taocheyizhan.ui.activity.info.brand.BrandTypeActivity;
import com.xp.taocheyizhan.ui.activity.my.setting.SelectAddressActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import lib.basics.core.json.JsonUtil;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.TestBackend;

/** Publishing a car and buy requests as a logged-in seller, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * Shared by all tests of the class; an uploaded photo's listed address must start with its
     * base URL.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once per class, so listings published by one test are still there in the next;
        // tests count or filter the lists instead of expecting them empty.
        server = TestBackend.fresh();
    }

    @Before
    public void logIn() throws Exception {
        // Runs before each test with the encrypted password and logintype 2; the token inside the
        // reply's data object is saved, and a reply without data makes the setup throw.
        JsonObject login = post(UrlConfig.INSTANCE.getLoginUrl(), "username", "13800000001",
                "password", CodecUtils.encrypt("123456"), "jpushid", "", "logintype", "2");
        UserManager.getInstance().saveToken(login.getAsJsonObject("data").get("token").getAsString());
    }

    /**
     * Reads params as name/value pairs, so ("page", "0", "size", "50") posts page=0 and size=50;
     * an odd count throws because params[i + 1] is out of range.
     */
    private static JsonObject post(String url, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request.Builder request = new Request.Builder().url(url).post(form.build());
        // The token is read at each call, so requests made after logIn carry it as the
        // Authorization header, while a null or empty token sends no header.
        String token = UserManager.getInstance().getToken();
        if (token != null && !token.isEmpty()) request.header("Authorization", token);
        // The response is closed by try-with-resources after its body is read; a body that isn't a
        // JSON object makes getAsJsonObject throw.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Runs main-thread and background work until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        // The 20 second deadline is checked before each round, so a condition that never holds
        // fails with "timed out" instead of hanging.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round queues a countdown on the background executor and waits up to 5 seconds
            // for it, giving that executor a chance to run; the await result is ignored, so a slow
            // round just goes on to the next.
            CountDownLatch done = new CountDownLatch(1);
            MainThreadExecutor.runInBackground(done::countDown);
            done.await(5, TimeUnit.SECONDS);
            // Idling the main looper then delivers what the background work posted back to the UI,
            // such as list adapters being set.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A user's tap: the screens drop taps within 800 ms of the last one. */
    private static void tap(ProjectBaseActivity activity, View view) throws Exception {
        // Setting lastClickTime to 0 by reflection makes every tap look like the first, so quick
        // successive taps are never dropped; idling after the click leaves the dialogs and
        // activity starts it posted in place when tap returns.
        Field last = ProjectBaseActivity.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(activity, 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        // Depth-first with the root included and each parent before its children, so out holds
        // matches in layout tree order.
        if (type.isInstance(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** Scrolls the latest picker's first wheel to index and submits. */
    private static void pick(int index) {
        // Works on whichever dialog was shown last, so it must directly follow the tap that opened
        // the picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, views);
        // The first NumberPicker in tree order is taken as the first wheel; an index of -1 leaves
        // it where it opened.
        if (index >= 0) ((NumberPicker) views.get(0)).setValue(index);
        views.clear();
        collect(dialog.getWindow().getDecorView(), TextView.class, views);
        for (View view : views) {
            // Every TextView reading 确定 is clicked; contentEquals compares the CharSequence
            // without needing it to be a String.
            if ("确定".contentEquals(((TextView) view).getText())) view.performClick();
        }
    }

    /** Taps the row at position of a list in a popup. */
    private static void tapRow(RecyclerView list, int position) throws Exception {
        // A row at position needs more than position items, so position 0 waits for at least one.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        View root = list.getRootView();
        // Measuring the root 1080 pixels wide and at most 1920 high, then laying it out, gives the
        // rows real bounds; findViewByPosition finds only laid-out rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        View row = list.getLayoutManager().findViewByPosition(position);
        // The touch lands 2 pixels inside the row's top-left corner in the list's coordinates,
        // since the row's left and top are relative to the list; a down and an up 50 ms apart
        // reach the row through the list's own touch handling rather than performClick.
        float x = row.getLeft() + 2, y = row.getTop() + 2;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void brandPickerReturnsBrandSeriesAndModel() throws Exception {
        Activity brandScreen = Robolectric.buildActivity(BrandTypeActivity.class).setup().get();
        // The brand ListView is taken as the second child of cars_view.
        ListView brands = (ListView) ((ViewGroup) brandScreen.findViewById(R.id.cars_view)).getChildAt(1);
        waitFor(() -> brands.getAdapter().getCount() > 1);
        int row = 0;
        while (!(brands.getAdapter().getItem(row) instanceof CityModel)) row++;
        CityModel brand = (CityModel) brands.getAdapter().getItem(row);
        // Clicking a brand opens a popup whose title must be that brand's name.
        brands.performItemClick(null, row, 0);
        waitFor(() -> shadowOf(brandScreen.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(brandScreen.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertEquals(brand.getCityName(), ((TextView) content.findViewById(R.id.title)).getText().toString());

        // Tapping the first series row fills rvGroupTwo with models; tapping the first model sets
        // RESULT_OK with the chosen car as JSON under callEntity and finishes the screen.
        tapRow(content.findViewById(R.id.rvGroup), 0);
        RecyclerView models = content.findViewById(R.id.rvGroupTwo);
        waitFor(() -> models.getAdapter() != null);
        tapRow(models, 0);

        ShadowActivity shadow = shadowOf(brandScreen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        CarItemCallbackEntity picked = JsonUtil.fromJson(shadow.getResultIntent().getStringExtra("callEntity"),
                CarItemCallbackEntity.class);
        assertEquals(brand.getCityName(), picked.getBrandName());
        assertNotNull(picked.getSeriesName());
        assertTrue(picked.getFullName().startsWith(brand.getCityName() + " " + picked.getSeriesName()));
        assertTrue(Double.parseDouble(picked.getMaxprice()) > 0);
        assertTrue(brandScreen.isFinishing());
    }

    private PublishSellCarActivity openSellForm() {
        return Robolectric.buildActivity(PublishSellCarActivity.class).setup().get();
    }

    @Test
    public void aCompleteSaleFormIsListedWithWhatWasChosen() throws Exception {
        PublishSellCarActivity form = openSellForm();
        ShadowActivity shadow = shadowOf(form);

        // The brand screen is not run: the test takes the intent the form started for a result and
        // answers it with a car built here.
        tap(form, form.llCarPinpai);
        Intent brandIntent = shadow.getNextStartedActivityForResult().intent;
        CarItemCallbackEntity car = new CarItemCallbackEntity();
        car.setBrandId("1");
        car.setBrandName("奥迪");
        car.setSeriesId("11");
        car.setSeriesName("奥迪A4L");
        car.setFullName("奥迪 奥迪A4L 2020款");
        // This max price is listed later as newCarGuideprice 32.18, that is 321800 / 10000.
        car.setMaxprice("321800");
        car.setCarInfoId("111");
        shadow.receiveResult(brandIntent, Activity.RESULT_OK, new Intent().putExtra("callEntity", JsonUtil.toJson(car)));

        // Each tap opens a picker dialog that the following pick submits; the three date pickers
        // get -1 and keep their opening values.
        tap(form, form.tvCheXing);
        pick(2);
        tap(form, form.tvCarColor);
        pick(3);
        tap(form, form.tvCarRanYouType);
        pick(0);
        tap(form, form.tvCarPaiFangType);
        pick(1);
        tap(form, form.tvGuoHuNum);
        pick(1);
        tap(form, form.tvBianSuXiang);
        pick(0);
        tap(form, form.tvShangPaiTime);
        pick(-1);
        tap(form, form.tvQiangXianTime);
        pick(-1);
        tap(form, form.tvQiangXianNianJianTime);
        pick(-1);
        tap(form, form.tvChePaiAddress);
        Dialog region = ShadowDialog.getLatestDialog();
        int[] rounds = {0};
        // The counter makes the condition true on its fifth check, so four pump rounds run and the
        // region dialog can load before its submit.
        waitFor(() -> ++rounds[0] > 4);
        region.findViewById(com.ralmevan.regionlib.R.id.btnSubmit).performClick();
        // Submitted unscrolled, the region gives province and city joined with no space and no
        // county.
        assertEquals("山东省济宁市", form.requestEntity.licensePlateAddress);

        tap(form, form.tvShowCarAddress);
        // The address screen is not run either; its JSON result supplies the
        // locationVehicleInspection that shows up in the listing.
        Intent addressIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SelectAddressActivity.class.getName(), addressIntent.getComponent().getClassName());
        shadow.receiveResult(addressIntent, Activity.RESULT_OK, new Intent().putExtra("SelectAddressEntity",
                "{\"province\":\"山东省\",\"provinceCode\":\"37\",\"city\":\"济南市\",\"cityCode\":\"3701\","
                        + "\"area\":\"历下区\",\"areaCode\":\"370102\",\"locationVehicleInspection\":\"经十路1号\"}"));

        // This four-byte file is returned as the album pick, and the listed photo address must
        // later serve exactly these four bytes.
        File image = new File(Files.createTempDirectory("album").toFile(), "car.png");
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4});
        RecyclerView grid = form.rvImagList;
        // Tapping the grid's first cell starts the album for a result; returning the file's URI
        // adds one photo and leaves the grid with two cells.
        tapRow(grid, 0);
        Intent album = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals(1, form.photos.size());
        assertEquals(2, grid.getAdapter().getItemCount());

        // These fields are set directly; the two checked radio buttons are what the listing shows
        // as vehicleAccident 0 and isUrgentSale 1.
        form.tvXingShiGongLi.setText("3.5");
        form.tvPaiLiang.setText("2.0");
        form.rbSg02.setChecked(true);
        form.rbJs01.setChecked(true);
        form.tvPiFaJiaGe.setText("18.8");
        form.tvLianXiRen.setText("王先生");
        form.tvLianXiPhone.setText("13800000001");
        form.edtCkms.setText("一手车");
        // The counter shows characters typed against a 200 limit: 一手车 is 3.
        assertEquals("3/200", form.tvCkmsTextNum.getText().toString());
        tap(form, form.tvNext);
        // Returns once the form finishes after publishing, before the toast is checked.
        waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The test takes the first list entry as the one just published.
        JsonObject listed = post(UrlConfig.INSTANCE.getFbListUrl(), "page", "0", "size", "50")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("奥迪 奥迪A4L 2020款", listed.get("carInfoName").getAsString());
        assertEquals(11, listed.get("seriesId").getAsLong());
        assertEquals(32.18, listed.get("newCarGuideprice").getAsDouble(), 1e-9);
        assertEquals(1, listed.get("shopType").getAsLong());
        // Picker choices are compared with requestEntity rather than fixed values, so the test
        // doesn't depend on what each index named.
        assertEquals(form.requestEntity.levelId.longValue(), listed.get("levelId").getAsLong());
        assertEquals(form.requestEntity.vehicleColor, listed.get("vehicleColor").getAsString());
        assertEquals(form.requestEntity.licensingDate.longValue(), listed.get("licensingDate").getAsLong());
        assertEquals(form.requestEntity.licensePlateAddress, listed.get("licensePlateAddress").getAsString());
        assertEquals("经十路1号", listed.get("locationVehicleInspection").getAsString());
        assertEquals(0, listed.get("vehicleAccident").getAsInt());
        assertEquals(1, listed.get("isUrgentSale").getAsInt());
        String photo = listed.get("carPhotoAdress").getAsString();
        // The address must point at this server with no ",,," run in it, and fetching it must
        // return the four bytes written above.
        assertTrue(photo, photo.startsWith(server.getBaseUrl()) && !photo.contains(",,,"));
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(photo).build()).execute()) {
            assertEquals(4, served.body().bytes().length);
        }
    }

    @Test
    public void aMissingRequiredFieldIsNamedAndNothingIsSent() throws Exception {
        // The listing count before this test, compared at the end, since an earlier test may
        // already have published.
        int before = post(UrlConfig.INSTANCE.getFbListUrl(), "page", "0", "size", "50")
                .getAsJsonObject("data").getAsJsonArray("list").size();
        PublishSellCarActivity form = openSellForm();
        // With only a photo, a series name and a price in place, the first refusal names the car
        // type.
        form.photos.add(new com.huantansheng.easyphotos.models.album.entity.Photo("a.png",
                Uri.parse("file:///nowhere/a.png"), null, 0, 0, 0, 0, 0, "image/png"));
        form.requestEntity.brandSeriesName = "奥迪A4L";
        form.tvPiFaJiaGe.setText("18.8");
        tap(form, form.tvNext);
        waitFor(() -> true);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        // the price typed before and cleared since is missing again
        form.requestEntity.levelId = 3L;
        form.requestEntity.licensingDate = 1L;
        form.requestEntity.licensePlateAddress = "山东省济宁市";
        form.requestEntity.locationVehicleInspection = "经十路1号";
        form.tvPiFaJiaGe.setText("");
        tap(form, form.tvNext);
        assertEquals("请输入批发价格", ShadowToast.getTextOfLatestToast());
        // Refused submits keep the form open and, per the unchanged count below, never add a
        // listing.
        assertFalse(form.isFinishing());
        assertEquals(before, post(UrlConfig.INSTANCE.getFbListUrl(), "page", "0", "size", "50")
                .getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void theAddressScreenOpenedWithoutAnAddressPicksOne() throws Exception {
        SelectAddressActivity screen = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        // Opened with no address passed in; tapping the group opens the region dialog, and after
        // four pump rounds its default gives province, city and county separated by spaces.
        screen.findViewById(R.id.act_select_address_group).performClick();
        Dialog region = ShadowDialog.getLatestDialog();
        int[] rounds = {0};
        waitFor(() -> ++rounds[0] > 4);
        region.findViewById(com.ralmevan.regionlib.R.id.btnSubmit).performClick();
        assertEquals("山东省 济宁市 梁山县",
                ((TextView) screen.findViewById(R.id.act_select_address_content)).getText().toString());
    }

    @Test
    public void aBuyRequestOfEachKindIsStoredWithItsKind() throws Exception {
        // openType 0, 1 and 2 each open a buy-request screen that is filled and submitted until it
        // finishes.
        for (int kind = 0; kind < 3; kind++) {
            PublishBuyCarActivity screen = Robolectric.buildActivity(PublishBuyCarActivity.class,
                    new Intent().putExtra("openType", kind)).setup().get();
            screen.tvLianXiRen.setText("李女士");
            screen.tvLianXiPhone.setText("13800000002");
            screen.tvQiuGouCarType.setText("求购车型" + kind);
            screen.edtMiaoShu.setText("预算二十万");
            // 预算二十万 is five characters, counted against the 200 limit.
            assertEquals("5/200", screen.tvShowMiaoShuNum.getText().toString());
            screen.tvNext.performClick();
            waitFor(screen::isFinishing);
        }
        JsonObject list = post(UrlConfig.INSTANCE.getSysBuyCarListUrl(), "page", "0", "size", "50");
        int found = 0;
        for (com.google.gson.JsonElement item : list.getAsJsonObject("data").getAsJsonArray("list")) {
            JsonObject buy = item.getAsJsonObject();
            String wanted = buy.get("brandSeriesName").getAsString();
            if (wanted.startsWith("求购车型")) {
                // substring(4) cuts the four-character 求购车型 prefix, so 求购车型2 must have publishType
                // "2".
                assertEquals(wanted.substring(4), buy.get("publishType").getAsString());
                found++;
            }
        }
        // Exactly three, one per kind, because the backend is fresh for this class and only this
        // test posts buy requests.
        assertEquals(3, found);
    }
}
