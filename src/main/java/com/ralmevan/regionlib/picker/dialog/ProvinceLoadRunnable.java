/*
 * Background task that reads every province from the dialog's repository. If a callback was
 * supplied, it posts the list to the main thread through NotifyProvincesRunnable. The query runs
 * even without a callback, and its result is then discarded.
 */
package com.ralmevan.regionlib.picker.dialog;

import base.lib.core.util.thread.MainThreadExecutor;

import com.ralmevan.regionlib.database.entity.Region;

import java.util.ArrayList;

class ProvinceLoadRunnable implements Runnable {
    final RegionPickerDialog dialog;
    final RegionPickerDialog.RegionCallback callback;

    ProvinceLoadRunnable(RegionPickerDialog dialog, RegionPickerDialog.RegionCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void run() {
        final ArrayList<Region> provinces =
                dialog.regionRepository.findProvinces();
        if (callback != null)
            MainThreadExecutor.runOnMainThread(new NotifyProvincesRunnable(this, provinces));
    }
}
