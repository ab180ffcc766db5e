/*
 * Drives the my tab's list screens end to end under Robolectric and checks each list against what
 * the test backend returns for the same query. openFromMyTab builds MainActivity, switches to tab
 * index 3, taps a row and builds whatever screen that tap started from the captured Intent. page
 * finds a fragment by type and returns its view. shownList waits until the rv list holds an
 * expected count, and row lays the window out so a bound row can be fetched. Backend data is
 * seeded once per class, so publishing, deleting and collecting in one test stay visible to the
 * tests that run after it.
 */
package com.xp.taocheyizhan.ui.activity.my;

import static com.xp.taocheyizhan.ui.activity.my.MyTabJobsTest.post;
import static com.xp.taocheyizhan.ui.activity.my.MyTabScreensTest.login;
import static com.xp.taocheyizhan.ui.activity.my.MyTabScreensTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.AppContextHolder;
import backend.TestBackend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.ui.activity.info.CarInfoActivity;
import com.xp.taocheyizhan.ui.activity.main.MainActivity;
import com.xp.taocheyizhan.ui.fragment.my.MyBuyCarListFragment;
import com.xp.taocheyizhan.ui.fragment.my.MySellCarListFragment;
import com.xp.taocheyizhan.ui.fragment.my.ShopCarAllListFragment;
import com.xp.taocheyizhan.ui.fragment.my.ShopInfoFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The my tab's lists (published cars and requests, history, shops), logged in against a freshly seeded stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListsJobsTest {
    @BeforeClass
    public static void freshServer() throws Exception {
        // Runs once for the whole class, not per test, so the lists and collections each account
        // sees depend on what earlier tests in this class left behind.
        TestBackend.fresh();
    }

    @After
    public void logOut() {
        // Only the login flag is cleared, and the saved token stays, so every test that needs an
        // account calls login itself before opening any screen.
        AppContextHolder.getInstance().loggedIn = false;
    }

    private static JsonArray list(String url) {
        // Always asks for page 0 with size 10, so a count taken from it matches a screen only
        // while the backend holds at most ten entries.
        return post(url, "page", "0", "size", "10").getAsJsonObject("data").getAsJsonArray("list");
    }

    /** Taps a row of the my tab and starts the screen it asks for. */
    private static <T extends Activity> T openFromMyTab(int row, Class<T> screen) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        // The tab's rows exist only once the tab switch has been processed on the main looper, so
        // the row is polled for instead of being looked up at once.
        waitUntil(() -> main.findViewById(row) != null);
        main.findViewById(row).performClick();
        // The click may start the screen only after asynchronous work, so the next started
        // activity is peeked in a loop and only consumed once it is there.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        // A different screen, for example the login screen when the flag is off, fails here
        // instead of in a later cast.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the captured Intent hands the screen the extras the tap put in it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        View root = list.getRootView();
        // Robolectric gives views no size by itself; measuring at exactly 1080 wide and at most
        // 1920 tall lets the RecyclerView bind rows, without which findViewByPosition returns
        // null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Returns null for a position that is not laid out within that 1920 height.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static RecyclerView shownList(View page, int count) {
        waitUntil(() -> {
            // Looked up on every poll because the fragment's view may only be created after the
            // wait has begun.
            RecyclerView list = page.findViewById(R.id.rv);
            // Comparing the item count, not just checking that an adapter is set, waits for the
            // response to fill the list.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        return page.findViewById(R.id.rv);
    }

    @Test
    public void myPublishedCarsAndRequestsShowAndARequestIsDeletedByLongPress() {
        login("13800000001");
        // Publishes a buy request as this account, which is why the buy page below expects exactly
        // one row named after brandSeriesName.
        post(UrlConfig.INSTANCE.getAddCarInfoUrl(), "json",
                "{\"contacts\":\"王先生\",\"contactNumber\":\"13800000001\",\"brandSeriesName\":\"大众 朗逸\"}");
        // The sell count is read from the backend so the seeded number is not written into the
        // test.
        int cars = list(UrlConfig.INSTANCE.getFbListUrl()).size();

        MyPublishActivity publish = openFromMyTab(R.id.llMyPublishGroup, MyPublishActivity.class);
        ViewPager pager = publish.findViewById(R.id.vp_order);
        RecyclerView sells = shownList(page(publish, MySellCarListFragment.class), cars);
        // The first row must show the backend's first item, so the list has to keep the backend's
        // order.
        assertEquals(list(UrlConfig.INSTANCE.getFbListUrl()).get(0).getAsJsonObject().get("carInfoName").getAsString(),
                ((TextView) row(sells, 0).findViewById(R.id.tvCarName)).getText().toString());

        pager.setCurrentItem(1);
        // Idling lets the pager create the buy page fragment before page() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView buys = shownList(page(publish, MyBuyCarListFragment.class), 1);
        assertEquals("大众 朗逸", ((TextView) row(buys, 0).findViewById(R.id.tvCarName)).getText().toString());
        // A long press opens a two-button confirm dialog, and its confirm button sends the delete.
        row(buys, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
        // Deletion is checked on the backend first; only after that is the list expected to hide
        // and the empty text to appear.
        waitUntil(() -> list(UrlConfig.INSTANCE.getSysBuyCarListUrl()).size() == 0);
        waitUntil(() -> !buys.isShown());
        assertEquals("没有任何信息", ((TextView) page(publish, MyBuyCarListFragment.class).findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void myCarsRefreshedToAnEmptyFirstPageShowTheEmptyView() {
        login("13800000002");
        MyPublishActivity publish = openFromMyTab(R.id.llMyPublishGroup, MyPublishActivity.class);
        // The expected count is whatever this account has on the backend, so the wait ends once
        // the first load has finished.
        RecyclerView sells = shownList(page(publish, MySellCarListFragment.class), list(UrlConfig.INSTANCE.getFbListUrl()).size());
        // the refresh asks as an account with no cars
        login("13800000003");
        // Calls the refresh callback directly with a null layout instead of a pull gesture; the
        // fragment reloads page one, now gets an empty answer and must swap the list for the empty
        // view.
        publish.getSupportFragmentManager().getFragments().stream().filter(MySellCarListFragment.class::isInstance)
                .map(MySellCarListFragment.class::cast).findFirst().get().onBGARefreshLayoutBeginRefreshing(null);
        waitUntil(() -> !sells.isShown());
        assertEquals("没有任何信息", ((TextView) page(publish, MySellCarListFragment.class).findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void theShopInfoPageShownBeforeItsViewIsBackFillsWithThatView() {
        ShopInfoFragment info = new ShopInfoFragment();
        Bundle args = new Bundle();
        args.putString("json", "{\"hy\":3,\"province\":\"山东省\"}");
        info.setArguments(args);
        // Set before the fragment is added, so it starts out as an unseen page.
        info.setUserVisibleHint(false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, info).commitNow();
        // a pager drops the page's view, then shows the page before its view is made again
        host.getSupportFragmentManager().beginTransaction().detach(info).commitNow();
        // Made visible while detached, when getView() is null, so the fragment has to hold the
        // fill back until attach recreates its view.
        info.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().attach(info).commitNow();
        // hy 3 is shown with a year suffix; with only a province in the json, the address shows
        // the province followed by one space.
        assertEquals("3年", ((TextView) info.getView().findViewById(R.id.tvVipYear)).getText().toString());
        assertEquals("地址：山东省 ", ((TextView) info.getView().findViewById(R.id.tvAddress)).getText().toString());
    }

    /** A car of the given seller from the stand-in's list, opened in its detail screen as the lists open it. */
    private static CarInfoActivity openCar(String seller, JsonObject[] car) {
        // Keeps the first car in the first page of ten whose userId equals seller; if none
        // matches, car[0] stays null and the next statement throws.
        for (com.google.gson.JsonElement e : list(UrlConfig.INSTANCE.getCarListUrl())) {
            // The array lets the caller read the chosen car as well as the returned screen; the
            // null check keeps the first match only.
            if (car[0] == null && seller.equals(e.getAsJsonObject().get("userId").getAsString())) car[0] = e.getAsJsonObject();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class)
                .putExtra("carId", car[0].get("carId").getAsString());
        CarInfoActivity detail = Robolectric.buildActivity(CarInfoActivity.class, intent).setup().get();
        // tvOpenShop becoming visible is used as the sign that the car's details have loaded.
        waitUntil(() -> detail.findViewById(R.id.tvOpenShop).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void anOpenedCarIsInTheHistoryAndItsHeartCollectsAndUncollects() {
        login("13800000002");
        JsonObject[] car = new JsonObject[1];
        // Viewing another seller's car as 13800000002 is what places it in this account's browsing
        // history.
        openCar("13800000001", car);

        ArrayMyFragmentActivity history = openFromMyTab(R.id.llBrowsingHistoryGroup, ArrayMyFragmentActivity.class);
        // Exactly one history row is expected, so no earlier test in the class may open a car as
        // this account.
        RecyclerView rows = shownList(history.findViewById(R.id.arrayFragment_frame), 1);
        assertEquals(car[0].get("carInfoName").getAsString(),
                ((TextView) row(rows, 0).findViewById(R.id.tvCarName)).getText().toString());
        row(rows, 0).findViewById(R.id.ivCollect).performClick();
        waitUntil(() -> list(UrlConfig.INSTANCE.getCollectionListUrl()).size() == 1);
        assertEquals(car[0].get("carId"), list(UrlConfig.INSTANCE.getCollectionListUrl()).get(0).getAsJsonObject().get("carId"));
        // The second click must only come once the row's entity has isCollection 1, or it would
        // collect again instead of removing the car.
        waitUntil(() -> ((CarListItemEntity) ((BaseQuickAdapter) rows.getAdapter()).getData().get(0)).isCollection == 1);
        row(rows, 0).findViewById(R.id.ivCollect).performClick();
        waitUntil(() -> list(UrlConfig.INSTANCE.getCollectionListUrl()).size() == 0);
    }

    @Test
    public void myShopAndAnyShopsPageShowTheirCarsAndInfo() {
        login("13800000001");
        ShopInfoActivity shop = openFromMyTab(R.id.llMyStoreGroup, ShopInfoActivity.class);
        // The shop name is filled in from a network answer, so it is waited for.
        waitUntil(() -> "老王二手车".equals(shop.tvShopName.getText().toString()));
        ViewPager pager = shop.findViewById(R.id.vp_order);
        View info = page(shop, ShopInfoFragment.class);
        assertEquals("地址：山东省 济宁市 梁山县 梁山县水泊路88号", ((TextView) info.findViewById(R.id.tvAddress)).getText().toString());
        // Both shop images from the seeded shop are expected in imageList.
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.imageList)).getAdapter().getItemCount());

        pager.setCurrentItem(0);
        RecyclerView cars = page(shop, ShopCarAllListFragment.class).findViewById(R.id.base_recycler);
        // The seeded shop of this account has four cars; the list is waited for because it loads
        // on its own.
        waitUntil(() -> cars.getAdapter() != null && cars.getAdapter().getItemCount() == 4);
        assertEquals("大众 朗逸 2021款 1.5L 自动风尚版", ((TextView) row(cars, 0).findViewById(R.id.tvCarName)).getText().toString());
        row(cars, 0).findViewById(R.id.ivCollect).performClick();
        // Expects exactly one collection, so this account must have none before this test.
        waitUntil(() -> list(UrlConfig.INSTANCE.getCollectionListUrl()).size() == 1);

        JsonObject[] car = new JsonObject[1];
        // The open-shop tap starts its screen through the application, so the Intent is read from
        // the application's shadow rather than from the detail screen.
        openCar("13800000002", car).findViewById(R.id.tvOpenShop).performClick();
        ShopInfoActivity other = Robolectric.buildActivity(ShopInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitUntil(() -> "李师傅精品车".equals(other.tvShopName.getText().toString()));
        // The on-sale count matches the three cars that list then shows for that shop.
        assertEquals("3辆", other.tvZaiShou.getText().toString());
        RecyclerView otherCars = page(other, ShopCarAllListFragment.class).findViewById(R.id.base_recycler);
        waitUntil(() -> otherCars.getAdapter() != null && otherCars.getAdapter().getItemCount() == 3);
    }

    private static View page(FragmentActivity shop, Class<?> type) {
        // Waits until the pager has added a fragment of that type; the returned view is null if
        // the fragment's view has not been created yet.
        waitUntil(() -> shop.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return shop.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }
}
