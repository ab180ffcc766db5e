/*
 * Builds a FragmentActivity whose content is a TabLayout above a ViewPager. It wires a
 * TabStripAdapter between them in two orders. In one, the adapter is filled before it is set on
 * the pager; in the other, it is cleared while empty and filled after setupWithViewPager. setUp
 * makes three TabStripItemEntity entries, each naming PageFragment with a Bundle whose type is its
 * index. Idling the main looper after each change lets pending tab and fragment work run before
 * the checks.
 */
package com.ralmevan.basics.ui.mvc.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralmevan.basics.entity.TabStripItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabStripAdapterTest {

    /**
     * A public static class with an implicit no-argument constructor, which the fragment manager
     * needs to create it from its class.
     */
    public static class PageFragment extends Fragment {
    }

    private FragmentActivity activity;
    private TabLayout tabLayout;
    private ViewPager pager;
    private final List<TabStripItemEntity> tabs = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // TabLayout is a Material component and requires an AppCompat-based theme, so its context
        // wraps the activity in one.
        ContextThemeWrapper themed = new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light);
        tabLayout = new TabLayout(themed);
        pager = new ViewPager(activity);
        pager.setId(0x7f0a7777);
        LinearLayout root = new LinearLayout(activity);
        root.addView(tabLayout);
        root.addView(pager);
        activity.setContentView(root);

        for (int i = 0; i < 3; i++) {
            Bundle args = new Bundle();
            args.putInt("type", i);
            // Titles are picked by index from an inline array, so entry i gets title i and type i.
            tabs.add(new TabStripItemEntity(new String[]{"全部车源", "分期购车", "店铺"}[i], PageFragment.class, args));
        }
    }

    @Test
    public void theTabsShowTheirTitlesAndThePagesGetTheirArguments() {
        TabStripAdapter adapter = new TabStripAdapter(activity.getSupportFragmentManager(), tabLayout, activity);
        adapter.addTabItems(tabs);
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, tabLayout.getTabCount());
        assertEquals("分期购车", tabLayout.getTabAt(1).getText().toString());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Asks the adapter for the page-2 item after selecting it; its class and arguments must
        // come from the third entity.
        Fragment shown = (Fragment) adapter.instantiateItem(pager, 2);
        assertEquals(PageFragment.class, shown.getClass());
        assertEquals(2, shown.getArguments().getInt("type"));
    }

    @Test
    public void tabsSetAfterClearingTheNeverFilledAdapterAreDrawn() {
        TabStripAdapter adapter = new TabStripAdapter(activity.getSupportFragmentManager(), tabLayout, activity);
        // Clearing an adapter that never held tabs must not stop tabs set later from reaching the
        // TabLayout.
        adapter.clearTabs();
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
        adapter.setTabItems(tabs);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, tabLayout.getTabCount());
        // TabLayout holds tab views inside an inner strip, so a tab that was really drawn has the
        // TabLayout as its grandparent.
        assertSame(tabLayout, tabLayout.getTabAt(0).view.getParent().getParent());
    }
}
