/*
 * Reacts to a city wheel selection by storing the index on the dialog and starting an asynchronous
 * district load for the city at that index in dialog.cities.
 */
package com.ralmevan.regionlib.picker.dialog;

import com.ralmevan.regionlib.picker.wheel.listener.WheelItemSelectListener;

class CitySelectListener implements WheelItemSelectListener {
    final RegionPickerDialog dialog;
    CitySelectListener(RegionPickerDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onItemSelected(int index) {
        dialog.cityIndex = index;
        dialog.loadDistricts(dialog.cities.get(dialog.cityIndex));
    }
}
