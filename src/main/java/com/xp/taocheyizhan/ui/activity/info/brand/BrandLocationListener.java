/*
 * Answers the picker's location callback by posting a NoopRunnable on the picker view with a 2000
 * ms delay.
 */
package com.xp.taocheyizhan.ui.activity.info.brand;

import com.cretin.tools.cityselect.callback.OnLocationListener;

class BrandLocationListener implements OnLocationListener {
    
    final BrandTypeActivity activity;
    
    BrandLocationListener(BrandTypeActivity activity) {
        this.activity = activity;
    }
    
    public void onLocation() {
        activity.carsView.postDelayed(new NoopRunnable(this), 2000L);
    }
}
