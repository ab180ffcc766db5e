/*
 * Reloads the recommended cars when a tab is chosen, using the tab's integer tag to pick by price
 * (0) or by brand (1).
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.google.android.material.tabs.TabLayout;

class CarInfoTabListener implements TabLayout.BaseOnTabSelectedListener {
    final CarInfoActivity activity;
    CarInfoTabListener(CarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // A null tag or null carInfo throws, and the catch below turns that into no request;
            // tags other than 0 or 1 also do nothing.
            int tabTag = (int) tab.getTag();
            if (tabTag == 0) {
                activity.requestRecommendByPrice();
            } else if (tabTag == 1){
                activity.requestRecommendCars(activity.carId, null, activity.carInfo.brandName);
            }
        } catch (Exception e) {
            // 标签或车辆数据为空时忽略
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
