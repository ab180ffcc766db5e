package com.ralmevan.regionlib.picker.dialog;

import java.util.ArrayList;

/**
 * Main-thread delivery of the list loaded by DistrictLoadRunnable to its callback.
 */
class NotifyDistrictsRunnable implements Runnable {
    final DistrictLoadRunnable owner;
    final ArrayList districts;

    NotifyDistrictsRunnable(DistrictLoadRunnable owner, ArrayList districts) {
        this.owner = owner;
        this.districts = districts;
    }

    @Override
    public void run() {
        owner.callback.onRegionsLoaded(districts);
    }
}
