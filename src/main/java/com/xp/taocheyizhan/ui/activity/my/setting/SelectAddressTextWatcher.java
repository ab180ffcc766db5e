/*
 * Counts the detailed address's characters into tvCkmsTextNum, against a limit of 100, through
 * CharCountWatcher.
 */
package com.xp.taocheyizhan.ui.activity.my.setting;

import com.xp.taocheyizhan.ui.view.text.CharCountWatcher;

/**
 * Shows how many characters the detailed address holds, against the layout's limit of 100.
 */
class SelectAddressTextWatcher extends CharCountWatcher {
    SelectAddressTextWatcher(SelectAddressActivity activity) {
        super(activity.tvCkmsTextNum, 100);
    }
}
