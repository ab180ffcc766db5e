/*
 * Sets the left and right padding of every tab view in a TabLayout from dp values and keeps the
 * top and bottom padding as they are.
 */
package com.xp.taocheyizhan.utils.view.tab;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip helpers.
 */
public class TabLayoutUtils {

    /** Gives every tab of the strip the left and right padding, in dp. */
    public static void setTabPadding(TabLayout tabLayout, int leftDp, int rightDp) {
        float density = tabLayout.getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.view != null) {
                // The cast truncates rather than rounds: 10 dp at density 2.75 gives 27 px. Tabs
                // added after this call keep their own padding.
                tab.view.setPadding((int) (leftDp * density), tab.view.getPaddingTop(),
                        (int) (rightDp * density), tab.view.getPaddingBottom());
            }
        }
    }
}
