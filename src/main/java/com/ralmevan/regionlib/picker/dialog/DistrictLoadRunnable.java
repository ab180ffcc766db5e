/*
 * Background task that queries a city's child regions and posts them to the main thread through
 * NotifyDistrictsRunnable, which invokes the stored callback. Unlike the city loader, it does not
 * consult the picker type; loadDistricts makes that check before starting it. Nothing is posted
 * when the callback is null.
 */
package com.ralmevan.regionlib.picker.dialog;

import base.lib.core.util.thread.MainThreadExecutor;

import com.ralmevan.regionlib.database.entity.Region;

import java.util.ArrayList;

class DistrictLoadRunnable implements Runnable {
    final RegionPickerDialog dialog;
    final Region city;
    final RegionPickerDialog.RegionCallback callback;

    DistrictLoadRunnable(RegionPickerDialog dialog, Region city,
                         RegionPickerDialog.RegionCallback callback) {
        this.dialog = dialog;
        this.city = city;
        this.callback = callback;
    }

    @Override
    public void run() {
        ArrayList<Region> districts =
                dialog.regionRepository.findChildren(city);
        if (callback != null)
            MainThreadExecutor.runOnMainThread(new NotifyDistrictsRunnable(this, districts));
    }
}
