/*
 * Background task behind name-based preselection. It loads all provinces, picks the named one,
 * then has the dialog rebuild the city and district lists along that path. Finally it posts
 * UpdateWheelsRunnable to bind them on the main thread. The order matters because each update step
 * reads the index set by the step before.
 */
package com.ralmevan.regionlib.picker.dialog;

import android.text.TextUtils;

import base.lib.core.util.thread.MainThreadExecutor;

import com.ralmevan.regionlib.database.entity.Region;

import java.util.ArrayList;

class LoadProvincesRunnable implements Runnable {
    final RegionPickerDialog dialog;
    final String provinceName;
    final String cityName;
    final String districtName;

    LoadProvincesRunnable(RegionPickerDialog dialog, String provinceName,
                          String cityName, String districtName) {
        this.dialog = dialog;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.districtName = districtName;
    }

    @Override
    public void run() {
        final ArrayList<Region> provinces =
                dialog.regionRepository.findProvinces();
        int position = 0;
        // An empty or unmatched name keeps position 0, so the first province is selected. The loop
        // stops at the first exact match: a name matching entries 2 and 5 gives 2.
        if (!TextUtils.isEmpty(provinceName)) {
            for (int i = 0; i < provinces.size(); i++) {
                Region entity = provinces.get(i);
                if (TextUtils.equals(provinceName, entity.getRegionName())) {
                    position = i;
                    break;
                }
            }
        }
        dialog.provinceIndex = position;
        dialog.provinces = provinces;

        dialog.updateCities(cityName);
        dialog.updateDistricts(districtName);

        MainThreadExecutor.runOnMainThread(new UpdateWheelsRunnable(this));
    }
}
