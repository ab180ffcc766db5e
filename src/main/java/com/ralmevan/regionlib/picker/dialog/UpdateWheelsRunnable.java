/*
 * Final main-thread step of name-based preselection. It binds the lists computed by
 * LoadProvincesRunnable to the wheels and moves each wheel to its index. Only then does it attach
 * the selection listeners and size the wheels.
 */
package com.ralmevan.regionlib.picker.dialog;

import com.ralmevan.regionlib.database.entity.Region;
import com.ralmevan.regionlib.picker.adapter.ListWheelAdapter;

class UpdateWheelsRunnable implements Runnable {
    final LoadProvincesRunnable parent;

    UpdateWheelsRunnable(LoadProvincesRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // dismiss sets provinceWheel and provinces to null, so this check skips binding provinces
        // when the dialog was closed while loading.
        if (parent.dialog.provinceWheel != null && parent.dialog.provinces != null
                && parent.dialog.provinces.size() > 0) {
            parent.dialog.provinceWheel.setAdapter(new ListWheelAdapter<Region>(parent.dialog.provinces));
            parent.dialog.provinceWheel.setCurrentItem(parent.dialog.provinceIndex);
        }
        if (parent.dialog.pickerType == 2 || parent.dialog.pickerType == 3) {
            parent.dialog.cityWheel.setAdapter(new ListWheelAdapter<Region>(parent.dialog.cities));
            parent.dialog.cityWheel.setCurrentItem(parent.dialog.cityIndex);
        }
        if (parent.dialog.pickerType == 3) {
            parent.dialog.districtWheel.setAdapter(new ListWheelAdapter<Region>(parent.dialog.districts));
            parent.dialog.districtWheel.setCurrentItem(parent.dialog.districtIndex);
        }

        // During a first call, no listeners are attached yet while the setCurrentItem calls above
        // run, so that positioning cannot start city or district loads through them.
        parent.dialog.setWheelListeners();
        parent.dialog.adjustWheelSize();
    }
}
