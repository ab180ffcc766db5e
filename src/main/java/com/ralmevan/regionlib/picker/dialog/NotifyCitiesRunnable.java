/*
 * Main-thread step that passes the cities loaded by its owning CityLoadRunnable to that owner's
 * callback. The list is null when the picker type was neither 2 nor 3.
 */
package com.ralmevan.regionlib.picker.dialog;

import com.ralmevan.regionlib.database.entity.Region;

import java.util.ArrayList;

class NotifyCitiesRunnable implements Runnable {
    final CityLoadRunnable owner;
    final ArrayList<Region> cities;

    NotifyCitiesRunnable(CityLoadRunnable owner, ArrayList<Region> cities) {
        this.owner = owner;
        this.cities = cities;
    }

    @Override
    public void run() {
        owner.callback.onRegionsLoaded(cities);
    }
}
