/*
 * Stores the chosen province and city names as the licence-plate address, shows it on the form and
 * closes the picker dialog. The district is not used.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.app.Dialog;

import com.ralmevan.regionlib.database.entity.Region;
import com.ralmevan.regionlib.picker.dialog.RegionPickerDialog;

class RegionPickListener implements RegionPickerDialog.OnRegionSelectedListener {
    final PublishSellCarActivity activity;

    RegionPickListener(PublishSellCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegionSelected(Dialog dialog, Region province, Region city, Region district) {
        // The names are joined with no separator, so province "A" and city "B" give "AB".
        activity.requestEntity.licensePlateAddress = province.getRegionName()+city.getRegionName();
        activity.tvChePaiAddress.setText(activity.requestEntity.licensePlateAddress);
        dialog.dismiss();
    }
}
