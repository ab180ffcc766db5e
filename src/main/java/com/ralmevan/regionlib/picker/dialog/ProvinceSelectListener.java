/*
 * Stores the province wheel's selected index on the dialog and starts an asynchronous city load
 * for the province at that index in dialog.provinces.
 */
package com.ralmevan.regionlib.picker.dialog;

import com.ralmevan.regionlib.picker.wheel.listener.WheelItemSelectListener;

class ProvinceSelectListener implements WheelItemSelectListener {
    final RegionPickerDialog dialog;
    ProvinceSelectListener(RegionPickerDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onItemSelected(int index) {
        dialog.provinceIndex = index;
        dialog.loadCities(dialog.provinces.get(dialog.provinceIndex));
    }
}
