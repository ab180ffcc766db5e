/*
 * Click handler that closes the car detail screen by finishing the activity it was built with.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.view.View;

class CarInfoBackClickListener implements View.OnClickListener {
    final CarInfoActivity activity;
    CarInfoBackClickListener(CarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
