package com.ralmevan.regionlib.picker.dialog;

import android.view.View;

import com.ralmevan.regionlib.database.entity.Region;
import com.ralmevan.regionlib.picker.adapter.ListWheelAdapter;

import java.util.List;

class ProvinceCallback implements RegionPickerDialog.RegionCallback {
    final RegionPickerDialog dialog;

    ProvinceCallback(RegionPickerDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Stores the loaded list as cities, shows its first entry, then starts the district load for
     * that entry.
     */
    @Override
    public void onRegionsLoaded(List<Region> provinces) {
        dialog.cities = provinces;
        dialog.cityWheel.setVisibility(View.VISIBLE);
        int width = dialog.cityWheel.getWidth();
        dialog.cityWheel.setAdapter(new ListWheelAdapter<Region>(dialog.cities));
        dialog.cityWheel.setCurrentItem(0);
        dialog.cityIndex = 0;

        // Assumes the loaded list has at least one entry. An empty or null list throws here.
        dialog.loadDistricts(dialog.cities.get(0));
    }
}
