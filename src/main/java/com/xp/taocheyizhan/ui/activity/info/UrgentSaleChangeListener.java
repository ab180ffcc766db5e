/*
 * Maps the urgent-sale radio group to a flag in the sell-car request: rbJs01 sets isUrgentSale to
 * 1 and rbJs02 sets it to 0.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.widget.RadioGroup;

import com.xp.taocheyizhan.R;

class UrgentSaleChangeListener implements RadioGroup.OnCheckedChangeListener {
    final PublishSellCarActivity activity;

    UrgentSaleChangeListener(PublishSellCarActivity publishSellCarActivity) {
        activity = publishSellCarActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbJs02) {
            activity.requestEntity.isUrgentSale = 0;
        } else if (checkedId == R.id.rbJs01) {
            activity.requestEntity.isUrgentSale = 1;
        }
    }
}
