/*
 * Launches MainActivity against a backend started fresh for the class and checks the home tab, the
 * bottom tabs, the update offer, the logged-out redirect, the page count after recreation and a
 * category tile. startWithHomeLists waits for both home lists to get adapters before a test looks
 * at the screen, and texts gathers the text of every view with one id in tree order.
 * AppContextHolder.loggedIn is shared across tests, so the @After puts it back to false.
 */
package com.xp.taocheyizhan.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.AppContextHolder;
import app.ui.dialog.HintTwoButtonDialog;

import backend.TestBackend;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.xp.taocheyizhan.R;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.fresh();
    }

    @After
    public void logOut() {
        AppContextHolder.getInstance().loggedIn = false;
    }

    /** Starts the launcher screen and waits until the home tab's lists have come in. */
    private static Activity startWithHomeLists() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView shops = activity.findViewById(R.id.rvCommerciaGroup);
        RecyclerView cars = activity.findViewById(R.id.rvBottomGroup);
        // Polls up to 200 times 50 ms, about 10 seconds; if an adapter never arrives the loop just
        // ends and the test fails later on the null adapter.
        for (int i = 0; i < 200 && (shops.getAdapter() == null || cars.getAdapter() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // lets the layout frames run (well short of the notice and banner switch times)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    private static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        // Every view with that id must be a TextView or the cast throws; texts come out parent
        // first, then children in order.
        if (view.getId() == id) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i), id));
            }
        }
        return out;
    }

    @Test
    public void opensOnHomeWithFourTabsTheStandInsDataAndTheUpdateOfferThatCancelCloses() throws Exception {
        Activity activity = startWithHomeLists();
        BottomNavigationBar bar = activity.findViewById(R.id.bottom_navigation_bar);
        assertEquals(List.of("首页", "发布", "选车", "我的"), texts(bar, R.id.fixed_bottom_navigation_title));

        Banner banner = activity.findViewById(R.id.headerBanner);
        // The banner's first child is its ViewPager, holding three pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        TextView notice = (TextView) ((android.widget.TextSwitcher) activity.findViewById(R.id.tsv)).getCurrentView();
        assertEquals("平台车辆均经过检测", notice.getText().toString());
        RecyclerView shops = activity.findViewById(R.id.rvCommerciaGroup);
        // Both home lists must hold at least one item.
        assertTrue(shops.getAdapter().getItemCount() > 0);
        RecyclerView cars = activity.findViewById(R.id.rvBottomGroup);
        assertTrue(cars.getAdapter().getItemCount() > 0);

        // the stand-in has 1.0.3 (code 3), the app is 1.0.2 (code 2): the update is offered
        HintTwoButtonDialog update = (HintTwoButtonDialog) ShadowDialog.getLatestDialog();
        assertNotNull(update);
        // The offer shows the server's release notes, one line each, joined by a newline.
        assertEquals("1. 车源列表加载更快\n2. 修复已知问题", update.getContentView().getText().toString());
        // an optional update: its cancel button closes the offer
        update.getCancelButton().performClick();
        assertFalse(update.isShowing());
    }

    @Test
    public void myTabAsksForLoginWhenLoggedOut() throws Exception {
        Activity activity = startWithHomeLists();
        BottomNavigationBar bar = activity.findViewById(R.id.bottom_navigation_bar);
        // Tab 3 is the last one; logged out, it starts LoginActivity instead and the bar goes back
        // to tab 0.
        bar.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.xp.taocheyizhan.ui.activity.login.LoginActivity", next.getComponent().getClassName());
        assertEquals(0, bar.getCurrentSelectedPosition());
    }

    @Test
    public void aRecreatedMainScreenHoldsOnePagePerTabAndShowsOne() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationBar) controller.get().findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.recreate().get();
        ((BottomNavigationBar) activity.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        // Only fragments in ll_content count as tab pages; two means the home page and tab 2's,
        // and more would mean restored pages were added again beside new ones.
        pages.removeIf(page -> page.getId() != R.id.ll_content);
        assertEquals(2, pages.size());
        assertEquals(1, pages.stream().filter(page -> !page.isHidden()).count());
    }

    @Test
    public void aCategoryTileOpensTheCarLobbyWithItsFilter() throws Exception {
        // Logged in, so the tile opens the car lobby; the @After logs out again.
        AppContextHolder.getInstance().loggedIn = true;
        Activity activity = startWithHomeLists();
        RecyclerView tiles = activity.findViewById(R.id.rvTopGroup);
        // The tile at position 6 must be laid out; the touch goes to its centre as a down and an
        // up 50 ms apart.
        View haoChe = tiles.getLayoutManager().findViewByPosition(6);
        float x = haoChe.getLeft() + haoChe.getWidth() / 2f;
        float y = haoChe.getTop() + haoChe.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        tiles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        tiles.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.xp.taocheyizhan.ui.activity.info.CarsLobbyActivity", next.getComponent().getClassName());
        // The filter travels as JSON in requestEntityStr with priceStr 20,10000; the whole string
        // is the failure message.
        assertTrue(next.getStringExtra("requestEntityStr"), next.getStringExtra("requestEntityStr")
                .contains("\"priceStr\":\"20,10000\""));
    }
}
