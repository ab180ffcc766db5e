/*
 * Reads the bundled city JSON, parses it into groups and fills the screen's menu names and row
 * indexes. It then posts CityListUpdater to the UI thread to show them.
 */
package com.xp.taocheyizhan.ui.activity.other.search;

import com.xp.taocheyizhan.entity.bean.other.search.CityEntiy;

import java.util.ArrayList;

import lib.basics.core.json.JsonUtil;

class CityLoadTask implements Runnable {

    final SearchCarTextActivity activity;

    CityLoadTask(SearchCarTextActivity searchCarTextActivity) {
        this.activity = searchCarTextActivity;
    }

    @Override
    public void run() {
        String json = this.activity.readAssetFile(this.activity, "cityToCityTwo");
        // Assigns a new list, so the city adapter keeps the old one until CityListUpdater calls
        // setCities.
        this.activity.cities = JsonUtil.parseList(json, CityEntiy.class);
        this.activity.cityIndexes = new ArrayList<>();
        for (int i = 0; i < this.activity.cities.size(); i++) {
            CityEntiy dataBean = this.activity.cities.get(i);
            // menuNames is the same list the menu adapter holds, so appending here is enough for
            // it to see the names. The list is not cleared first.
            this.activity.menuNames.add(dataBean.getName());
            this.activity.cityIndexes.add(Integer.valueOf(i));
        }
        this.activity.runOnUiThread(new CityListUpdater(this));
    }
}
