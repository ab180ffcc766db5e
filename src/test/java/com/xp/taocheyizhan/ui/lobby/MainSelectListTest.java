/*
 * Shows a price radio button on MainSelectOneListFragment reloading the car list from a fresh test
 * backend, and the shorter result turning load-more off. waitUntil also serves CarsLobbyTest: it
 * polls a condition while draining the main looper, which runs the work that HTTP answers from
 * other threads post there.
 */
package com.xp.taocheyizhan.ui.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import backend.TestBackend;

import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.ui.fragment.main.MainSelectOneListFragment;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainSelectListTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.fresh();
    }

    /** Runs the main looper until the condition holds (the HTTP answers come on OkHttp's thread). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 15 s from now. Each pass sleeps 20 ms, then idles the main looper.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One last idle runs anything posted after the condition turned true, and the assert then
        // fails with the message timed out if the deadline passed first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void priceRadioReloadsTheListAndTheLastPageStopsLoadMore() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainSelectOneListFragment fragment = new MainSelectOneListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // carAdapter exists only after the first answer, so its size is read only after this wait.
        waitUntil(() -> fragment.carAdapter != null);
        int all = fragment.carAdapter.getData().size();

        ((RadioButton) fragment.getView().findViewById(R.id.rb04)).setChecked(true);
        waitUntil(() -> fragment.carAdapter.getData().size() != all);
        assertFalse(fragment.carAdapter.getData().isEmpty());
        for (CarListItemEntity car : fragment.carAdapter.getData()) {
            assertTrue(car.price >= 20);
        }
        // one short page: load-more turns off
        assertFalse(fragment.onBGARefreshLayoutBeginLoadingMore(null));
        assertEquals(1, fragment.carAdapter.getData().stream().filter(c -> c.price == 24.5).count());
    }
}
