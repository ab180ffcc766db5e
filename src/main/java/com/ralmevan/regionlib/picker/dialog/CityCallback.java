/*
 * Receives the city list for the region picker dialog and drives the next step. It fills and
 * resets the city wheel, then starts the district load for the first city, so the wheels fill in
 * order, city then district.
 */
package com.ralmevan.regionlib.picker.dialog;

import android.view.View;

import com.ralmevan.regionlib.database.entity.Region;
import com.ralmevan.regionlib.picker.adapter.ListWheelAdapter;

import java.util.List;

class CityCallback implements RegionPickerDialog.RegionCallback {
    final RegionPickerDialog dialog;

    CityCallback(RegionPickerDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Stores the loaded list as cities, shows its first entry, then starts the district load for
     * that entry.
     */
    @Override
    public void onRegionsLoaded(List<Region> cities) {
        // The list is stored before the adapter is built, since the adapter wraps dialog.cities.
        dialog.cities = cities;
        dialog.cityWheel.setVisibility(View.VISIBLE);
        dialog.cityWheel.setAdapter(new ListWheelAdapter<Region>(dialog.cities));
        dialog.cityWheel.setCurrentItem(0);
        // cityIndex is set by hand to match the wheel's first row.
        dialog.cityIndex = 0;

        // Assumes the loaded list has at least one entry. An empty or null list throws here.
        dialog.loadDistricts(dialog.cities.get(0));
    }
}
