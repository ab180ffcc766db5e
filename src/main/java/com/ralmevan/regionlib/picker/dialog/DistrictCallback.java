/*
 * Main-thread callback that installs freshly loaded districts. It stores the list on the dialog,
 * shows the district wheel and binds a new adapter. It then resets both the wheel position and
 * districtIndex to the first entry, so a submit reports the district that is shown.
 */
package com.ralmevan.regionlib.picker.dialog;

import android.view.View;

import com.ralmevan.regionlib.database.entity.Region;
import com.ralmevan.regionlib.picker.adapter.ListWheelAdapter;

import java.util.List;

class DistrictCallback implements RegionPickerDialog.RegionCallback {
    final RegionPickerDialog dialog;

    DistrictCallback(RegionPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRegionsLoaded(List<Region> districts) {
        dialog.districts = districts;
        dialog.districtWheel.setVisibility(View.VISIBLE);
        dialog.districtWheel.setAdapter(new ListWheelAdapter<Region>(dialog.districts));
        dialog.districtWheel.setCurrentItem(0);
        dialog.districtIndex = 0;
    }
}
