/*
 * Background task that queries a province's child regions and hands them to the main thread. The
 * query depends on the dialog's picker type: type 2 uses queryChildren and type 3 uses
 * findChildrenWithMunicipalShortcut. Any other type leaves the list null. The result is posted
 * through NotifyCitiesRunnable only when a callback was supplied.
 */
package com.ralmevan.regionlib.picker.dialog;

import base.lib.core.util.thread.MainThreadExecutor;

import com.ralmevan.regionlib.database.entity.Region;

import java.util.ArrayList;

class CityLoadRunnable implements Runnable {
    final RegionPickerDialog dialog;

    final Region province;

    final RegionPickerDialog.RegionCallback callback;

    CityLoadRunnable(RegionPickerDialog dialog, Region province,
                     RegionPickerDialog.RegionCallback callback) {
        this.dialog = dialog;
        this.province = province;
        this.callback = callback;
    }

    @Override
    public void run() {
        ArrayList<Region> cities = null;
        if (dialog.pickerType == 2) {
            cities = dialog.regionRepository.queryChildren(province);
        } else if (dialog.pickerType == 3) {
            cities = dialog.regionRepository.findChildrenWithMunicipalShortcut(province);
        }
        if (callback != null)
            MainThreadExecutor.runOnMainThread(new NotifyCitiesRunnable(this, cities));
    }
}
