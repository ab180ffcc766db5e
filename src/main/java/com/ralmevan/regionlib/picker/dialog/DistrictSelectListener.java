/*
 * Records the district wheel's selected index on the dialog; as the lowest level, it starts no
 * further loading.
 */
package com.ralmevan.regionlib.picker.dialog;

import com.ralmevan.regionlib.picker.wheel.listener.WheelItemSelectListener;

class DistrictSelectListener implements WheelItemSelectListener {
    final RegionPickerDialog dialog;
    DistrictSelectListener(RegionPickerDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onItemSelected(int index) {
        dialog.districtIndex = index;
    }
}
