/*
 * Counts the shop description's characters into tvShopJianJieTextNum, against a limit of 200,
 * through CharCountWatcher.
 */
package com.xp.taocheyizhan.ui.activity.my;

import com.xp.taocheyizhan.ui.view.text.CharCountWatcher;

/**
 * Shows how many characters the shop description holds, against the layout's limit of 200.
 */
class DescriptionTextWatcher extends CharCountWatcher {
    DescriptionTextWatcher(ShopAuthenticationActivity activity) {
        super(activity.tvShopJianJieTextNum, 200);
    }
}
