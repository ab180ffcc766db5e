/*
 * Runs on the UI thread after the groups are parsed. It titles the screen with the first group,
 * gives the city adapter the new list and refreshes both lists.
 */
package com.xp.taocheyizhan.ui.activity.other.search;

class CityListUpdater implements Runnable {

    final CityLoadTask parent;

    CityListUpdater(CityLoadTask cityLoadTask) {
        this.parent = cityLoadTask;
    }

    @Override
    public void run() {
        // Reads index 0, so the parsed list must hold at least one group.
        this.parent.activity.titleText.setText(this.parent.activity.cities.get(0).getName());
        this.parent.activity.cityAdapter.setCities(this.parent.activity.cities);
        this.parent.activity.menuAdapter.notifyDataSetChanged();
        this.parent.activity.cityAdapter.notifyDataSetChanged();
    }
}
