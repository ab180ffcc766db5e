/*
 * Main-thread step that delivers the province list from its owning ProvinceLoadRunnable to that
 * owner's callback. It is posted only after the loader confirmed that the callback is non-null.
 */
package com.ralmevan.regionlib.picker.dialog;

import com.ralmevan.regionlib.database.entity.Region;

import java.util.ArrayList;

class NotifyProvincesRunnable implements Runnable {
    final ProvinceLoadRunnable owner;
    final ArrayList<Region> provinces;

    NotifyProvincesRunnable(ProvinceLoadRunnable owner, final ArrayList<Region> provinces) {
        this.owner = owner;
        this.provinces = provinces;
    }

    @Override
    public void run() {
        owner.callback.onRegionsLoaded(provinces);
    }
}
