/*
 * Reads tvCkmsTextNum once at construction, so the watcher must be made after the view binding has
 * set that field.
 */
package com.xp.taocheyizhan.ui.activity.info;

import com.xp.taocheyizhan.ui.view.text.CharCountWatcher;

/**
 * Shows how many characters the condition overview holds, against the layout's limit of 200.
 */
class OverviewTextWatcher extends CharCountWatcher {
    OverviewTextWatcher(PublishSellCarActivity activity) {
        super(activity.tvCkmsTextNum, 200);
    }
}
