package com.xp.taocheyizhan.ui.activity.my;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the shop description holds, against the layout's limit of 200.
 */
class DescriptionTextWatcher implements TextWatcher {
    final ShopAuthenticationActivity activity;

    DescriptionTextWatcher(ShopAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.tvShopJianJieTextNum.setText(s.length() + "/200");
    }
}
