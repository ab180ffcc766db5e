/*
 * Reads the activity's count view once in the constructor, so the watcher must be built after that
 * field has been bound.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.xp.taocheyizhan.ui.view.text.CharCountWatcher;

/**
 * Shows how many characters the description holds, against the layout's limit of 200.
 */
class DescriptionTextWatcher extends CharCountWatcher {
    DescriptionTextWatcher(PublishBuyCarActivity activity) {
        super(activity.tvShowMiaoShuNum, 200);
    }
}
