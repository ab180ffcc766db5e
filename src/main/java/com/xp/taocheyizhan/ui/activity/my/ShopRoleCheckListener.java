/*
 * Records the shop role picked in the radio group: rb01, rb02 and rb03 map to 0, 1 and 2, and the
 * value is copied into shopRequest.
 */
package com.xp.taocheyizhan.ui.activity.my;

import android.widget.RadioGroup;

import com.xp.taocheyizhan.R;

class ShopRoleCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ShopAuthenticationActivity activity;

    ShopRoleCheckListener(ShopAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb01:
                activity.shopRole = 0;
                break;
            case R.id.rb02:
                activity.shopRole = 1;
                break;
            case R.id.rb03:
                activity.shopRole = 2;
                break;
        }
        // An unrecognised id leaves shopRole unchanged, yet the current value is still copied into
        // the request.
        activity.shopRequest.shopRole = activity.shopRole;
    }
}
