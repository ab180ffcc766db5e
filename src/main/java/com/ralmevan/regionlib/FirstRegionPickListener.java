/*
 * Callback for the picker opened by FirstRegionClickListener, which receives the dialog and the
 * chosen province, city and district as Region objects and keeps its creating listener.
 */
package com.ralmevan.regionlib;

import android.app.Dialog;

import com.ralmevan.regionlib.database.entity.Region;
import com.ralmevan.regionlib.picker.dialog.RegionPickerDialog;

class FirstRegionPickListener implements RegionPickerDialog.OnRegionSelectedListener {
    final FirstRegionClickListener owner;

    FirstRegionPickListener(FirstRegionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onRegionSelected(Dialog dialog, Region province, Region city, Region district) {

    }
}
