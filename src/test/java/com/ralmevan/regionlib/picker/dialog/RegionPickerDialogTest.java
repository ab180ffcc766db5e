/*
 * Tests RegionPickerDialog in Robolectric. Each test opens the dialog with a province, city and
 * county preselected, turns its wheels by looking them up with findViewById and calling
 * onValueChange, then clicks submit and reads the three regions the listener captured into picked.
 * Region lists load on MainThreadExecutor's background thread and their results are posted to the
 * main looper, so every interaction is followed by settle(). The last test opens the region
 * database file directly to give it a different schema version, then checks that RegionDao still
 * lists the provinces.
 */
package com.ralmevan.regionlib.picker.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import base.lib.core.util.thread.MainThreadExecutor;

import com.ralmevan.regionlib.R;
import com.ralmevan.regionlib.database.DatabaseHelper;
import com.ralmevan.regionlib.database.dao.RegionDao;
import com.ralmevan.regionlib.database.entity.Region;
import com.ralmevan.regionlib.view.wheel.view.RegionLibWheelView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegionPickerDialogTest {
    /**
     * Filled by the listener in the order province, city, district, where a null entry means that
     * level was not picked. JUnit makes a new instance for every test, so each test starts with an
     * empty list.
     */
    private final List<Region> picked = new ArrayList<>();

    /** Opens the picker as the screens do and waits until its wheels are filled. */
    private RegionPickerDialog open(int type) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RegionPickerDialog dialog = new RegionPickerDialog(activity);
        dialog.setPickerType(type);
        // The listener dismisses the dialog itself, which is why the first test can assert that
        // the dialog is closed after submit.
        dialog.setOnRegionSelectedListener((Dialog d, Region p, Region c, Region a) -> {
            picked.add(p);
            picked.add(c);
            picked.add(a);
            d.dismiss();
        });
        // The preselection is set before show(), so the first load has to land on these names; the
        // first test checks that the district wheel shows the county.
        dialog.selectRegion("山东省", "济宁市", "梁山县");
        dialog.show();
        settle();
        return dialog;
    }

    /** Runs the background loads and their main-thread follow-ups until none is left. */
    private static void settle() throws InterruptedException {
        // Each round queues a marker task on the background executor, waits for it, then drains
        // the main looper so that posted results run. A result can start the next level's load, so
        // the cycle repeats; four rounds cover the province, city and district chain.
        for (int round = 0; round < 4; round++) {
            CountDownLatch done = new CountDownLatch(1);
            MainThreadExecutor.runInBackground(done::countDown);
            // The result of await is asserted, so a background thread that never reaches the
            // marker fails the test after 10 seconds instead of hanging it.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The user scrolls a wheel to the item at index. */
    private static void scroll(RegionPickerDialog dialog, int wheelId, int index) throws InterruptedException {
        RegionLibWheelView wheel = dialog.findViewById(wheelId);
        int old = wheel.getValue();
        // setValue only moves the wheel. Calling onValueChange by hand with the old and new index
        // fires the same reload a user's scroll does.
        wheel.setValue(index);
        wheel.onValueChange(wheel, old, index);
        settle();
    }

    private List<String> submit(RegionPickerDialog dialog) {
        dialog.findViewById(R.id.btnSubmit).performClick();
        List<String> names = new ArrayList<>();
        // Null regions become null names, so a level that was not picked stays visible as null in
        // the list.
        for (Region region : picked) names.add(region == null ? null : region.getRegionName());
        return names;
    }

    @Test
    public void cityChangeThenSubmitGivesThatCitysFirstDistrict() throws Exception {
        // Type 3 shows three wheels. Type 2, used below, has no district wheel, so the third
        // captured region is null.
        RegionPickerDialog dialog = open(3);
        RegionLibWheelView districts = dialog.findViewById(R.id.options3);
        assertEquals("梁山县", districts.getDisplayedValues()[districts.getValue()]);

        // City index 0 under the preselected province resets the district to that city's first
        // district, which is checked by name and by region code.
        scroll(dialog, R.id.options2, 0);

        assertEquals(List.of("山东省", "济南市", "历下区"), submit(dialog));
        assertEquals("370102", picked.get(2).getRegionCode());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void provinceChangeThenSubmitGivesThatProvincesCity() throws Exception {
        RegionPickerDialog dialog = open(2);

        // Province index 1 replaces the preselected province, and the city falls back to that
        // province's first city.
        scroll(dialog, R.id.options1, 1);

        List<String> names = submit(dialog);
        assertEquals(List.of("江苏省", "南京市"), names.subList(0, 2));
        assertNull(names.get(2));
    }

    @Test
    public void municipalityIsItsOwnCityWithDistrictsBelow() throws Exception {
        RegionPickerDialog dialog = open(3);

        // Province index 0 is a municipality: its city wheel repeats the same name, and district
        // index 2 is picked from the list below it.
        scroll(dialog, R.id.options1, 0);
        scroll(dialog, R.id.options3, 2);

        assertEquals(List.of("北京市", "北京市", "朝阳区"), submit(dialog));
    }

    @Test
    public void versionMismatchCopiesTheAssetAgain() {
        Context context = RuntimeEnvironment.getApplication();
        // Opening and closing the helper once puts the database file in the external cache
        // directory; the test then writes version 2 into that file.
        new DatabaseHelper().withContext(context).close();
        File file = new File(context.getExternalCacheDir(), DatabaseHelper.dbFileName);
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file.getPath(), null);
        old.setVersion(2);
        old.close();

        // A fresh DAO opens the file with the changed version, and it must still return the three
        // provinces in order.
        RegionDao dao = new RegionDao(context);
        List<String> names = new ArrayList<>();
        for (Region region : dao.findProvinces()) names.add(region.getRegionName());
        dao.close();

        assertEquals(List.of("北京市", "江苏省", "山东省"), names);
    }
}
