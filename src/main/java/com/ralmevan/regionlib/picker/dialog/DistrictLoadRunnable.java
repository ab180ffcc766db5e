package com.ralmevan.regionlib.picker.dialog;

import base.lib.core.util.thread.MainThreadExecutor;

import com.ralmevan.regionlib.database.entity.Region;

import java.util.ArrayList;

/**
 * Loads the children of the given region off the main thread. The result is passed to the callback
 * on the main thread, if a callback is set.
 */
class DistrictLoadRunnable implements Runnable {
    final RegionPickerDialog dialog;
    /**
     * The region whose children are loaded. loadDistricts passes a city entry here.
     */
    final Region province;
    final RegionPickerDialog.RegionCallback callback;

    DistrictLoadRunnable(RegionPickerDialog dialog, Region province,
                         RegionPickerDialog.RegionCallback callback) {
        this.dialog = dialog;
        this.province = province;
        this.callback = callback;
    }

    @Override
    public void run() {
        ArrayList<Region> districts =
                dialog.regionRepository.findChildren(province);
        if (callback != null)
            MainThreadExecutor.runOnMainThread(new NotifyDistrictsRunnable(this, districts));
    }
}
