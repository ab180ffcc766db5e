/*
 * Pager adapter that builds each page's fragment from three parallel lists of titles, fragment
 * classes and argument bundles, all indexed by tab position. setTabs adopts caller lists, addTab
 * and addTabItems append, and setTabItems and clearTabs replace or empty them; each ends with
 * notifyDataSetChanged. Because getItemPosition always answers POSITION_NONE, each change makes
 * the pager drop and rebuild its fragments so the pages match the lists. The page count follows
 * fragmentClasses alone, so the three lists must keep the same length.
 */
package com.ralmevan.basics.ui.mvc.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralmevan.basics.entity.TabStripItemEntity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabStripAdapter extends FragmentStatePagerAdapter {
    private final TabLayout tabLayout;
    private Context context;
    /**
     * Entries at one index describe one tab; appendTab adds to all three lists together.
     */
    List<String> tabTitles;
    List<Class<?>> fragmentClasses;
    List<Bundle> fragmentArgs;

    public TabStripAdapter(FragmentManager fm, TabLayout tabLayout, Context context) {
        super(fm);
        this.context = context;
        this.tabLayout = tabLayout;
    }

    /**
     * The lists are stored by reference with no length check, so later addTab calls append to the
     * caller's lists.
     */
    public void setTabs(List<String> tabTitle, List<Class<?>> fragmentClasses, List<Bundle> fragmentArgs) {
        this.tabTitles = tabTitle;
        this.fragmentClasses = fragmentClasses;
        this.fragmentArgs = fragmentArgs;
        notifyDataSetChanged();
    }

    public void addTab(String tabTitle, Class<?> fragmentClass, Bundle fragmentArg) {
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        if (fragmentClasses == null) {
            fragmentClasses = new ArrayList<>();
        }
        if (fragmentArgs == null) {
            fragmentArgs = new ArrayList<>();
        }
        appendTab(tabTitle, fragmentClass, fragmentArg);
        notifyDataSetChanged();
    }

    private void appendTab(String tabTitle, Class<?> fragmentClass, Bundle fragmentArg) {
        tabTitles.add(tabTitle);
        fragmentClasses.add(fragmentClass);
        fragmentArgs.add(fragmentArg);
    }

    public void setTabItems(List<TabStripItemEntity> list) {
        if (list == null || list.size() < 1) {
            // A null or empty list leaves the current tabs in place rather than clearing them.
            return;
        }
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        if (fragmentClasses == null) {
            fragmentClasses = new ArrayList<>();
        }
        if (fragmentArgs == null) {
            fragmentArgs = new ArrayList<>();
        }
        // Existing TabLayout tabs are removed before the lists are refilled.
        tabLayout.removeAllTabs();
        tabTitles.clear();
        fragmentArgs.clear();
        fragmentClasses.clear();
        for (TabStripItemEntity item : list) {
            appendTab(item.titleStr, item.fragmentClass, item.bundle);
        }
        notifyDataSetChanged();
    }

    public void addTabItems(List<TabStripItemEntity> list) {
        if (list == null || list.size() < 1) {
            return;
        }
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        if (fragmentClasses == null) {
            fragmentClasses = new ArrayList<>();
        }
        if (fragmentArgs == null) {
            fragmentArgs = new ArrayList<>();
        }
        for (TabStripItemEntity item : list) {
            appendTab(item.titleStr, item.fragmentClass, item.bundle);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (fragmentClasses == null) {
            return 0;
        }
        return fragmentClasses.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment by class name, with that tab's bundle as its arguments.
        return Fragment.instantiate(context, fragmentClasses.get(position).getName(), fragmentArgs.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the title list return null instead of throwing.
        if (tabTitles == null || tabTitles.size() < 1 || tabTitles.size() <= position) {
            return null;
        }
        return tabTitles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void clearTabs() {
        // The lists stay non-null after clearing, so getCount drops to 0 and later additions reuse
        // them.
        tabLayout.removeAllTabs();
        if (tabTitles != null) {
            tabTitles.clear();
        }
        if (fragmentClasses != null) {
            fragmentClasses.clear();
        }
        if (fragmentArgs != null) {
            fragmentArgs.clear();
        }
        notifyDataSetChanged();
    }
}
