/*
 * Mirrors the policy checkbox on the next button: checked shows it at full opacity, unchecked dims
 * it to half. Only alpha changes here; clickability is left as it is.
 */
package com.xp.taocheyizhan.ui.activity.login;

import android.widget.CompoundButton;

class PolicyCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterPhoneActivity activity;
    
    PolicyCheckChangeListener(RegisterPhoneActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.tvNext.setAlpha(1.0F);
        } else {
            activity.tvNext.setAlpha(0.5F);
        }
    }
}
