/*
 * Click handler that builds a new RegionPickerDialog on each click, gives it picker type 2 and a
 * SecondRegionPickListener for the result, presets a province, city and district, and shows it.
 */
package com.ralmevan.regionlib;

import android.view.View;

import com.ralmevan.regionlib.picker.dialog.RegionPickerDialog;

class SecondRegionClickListener implements View.OnClickListener {
    final DemoActivity activity;

    SecondRegionClickListener(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegionPickerDialog regionBottomDialog = new RegionPickerDialog(activity);
        regionBottomDialog.setPickerType(2);
        regionBottomDialog.setOnRegionSelectedListener(new SecondRegionPickListener(this));
        regionBottomDialog.selectRegion("山东省", "济宁市", "梁山县");
        regionBottomDialog.show();
    }
}
