package com.ralmevan.regionlib.picker.dialog;

import java.util.ArrayList;

/**
 * Main-thread delivery of the list loaded by CityLoadRunnable to its callback.
 */
class NotifyCitiesRunnable implements Runnable {
    final CityLoadRunnable owner;
    final ArrayList cities;

    NotifyCitiesRunnable(CityLoadRunnable owner, ArrayList cities) {
        this.owner = owner;
        this.cities = cities;
    }

    @Override
    public void run() {
        owner.callback.onRegionsLoaded(cities);
    }
}
