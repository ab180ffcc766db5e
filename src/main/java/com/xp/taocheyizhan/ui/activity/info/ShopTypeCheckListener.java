/*
 * Maps the publish form's radio selection onto the activity's publishType and the request's
 * shopType, then refreshes which groups are visible.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.widget.RadioGroup;

import com.xp.taocheyizhan.R;

class ShopTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final PublishSellCarActivity activity;

    ShopTypeCheckListener(PublishSellCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // rb01 sets type 1. rb02 sets type 0 and clears the used-car fields. Any other id changes
        // nothing.
        switch (checkId) {
            case R.id.rb01:
                activity.publishType = 1;
                activity.requestEntity.shopType = 1L;
                break;
            case R.id.rb02:
                activity.publishType = 0;
                activity.requestEntity.shopType = 0L;
                activity.clearUsedCarFields();
                break;
        }
        // This runs on every check change, including ids that matched no case, so visibility is
        // always recomputed from the current type.
        activity.updateGroupVisibility();
    }
}
