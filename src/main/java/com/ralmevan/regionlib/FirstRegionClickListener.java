/*
 * Click handler that builds a new RegionPickerDialog on each click, gives it picker type 3 and a
 * FirstRegionPickListener for the result, presets a province, city and district, and shows it.
 */
package com.ralmevan.regionlib;

import android.view.View;

import com.ralmevan.regionlib.picker.dialog.RegionPickerDialog;

class FirstRegionClickListener implements View.OnClickListener {
    final DemoActivity activity;

    FirstRegionClickListener(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegionPickerDialog regionBottomDialog = new RegionPickerDialog(activity);
        regionBottomDialog.setPickerType(3);
        regionBottomDialog.setOnRegionSelectedListener(new FirstRegionPickListener(this));
        regionBottomDialog.selectRegion("山东省", "济宁市", "梁山县");
        regionBottomDialog.show();
    }
}
