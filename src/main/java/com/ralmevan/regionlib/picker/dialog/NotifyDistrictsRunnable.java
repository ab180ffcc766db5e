/*
 * Main-thread step that forwards the districts loaded by its owning DistrictLoadRunnable to that
 * owner's callback. The loader checked that the callback is non-null before posting this step.
 */
package com.ralmevan.regionlib.picker.dialog;

import com.ralmevan.regionlib.database.entity.Region;

import java.util.ArrayList;

class NotifyDistrictsRunnable implements Runnable {
    final DistrictLoadRunnable owner;
    final ArrayList<Region> districts;

    NotifyDistrictsRunnable(DistrictLoadRunnable owner, ArrayList<Region> districts) {
        this.owner = owner;
        this.districts = districts;
    }

    @Override
    public void run() {
        owner.callback.onRegionsLoaded(districts);
    }
}
