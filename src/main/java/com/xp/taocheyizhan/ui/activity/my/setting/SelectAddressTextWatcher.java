package com.xp.taocheyizhan.ui.activity.my.setting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the detailed address holds, against the layout's limit of 100.
 */
class SelectAddressTextWatcher implements TextWatcher {
    final SelectAddressActivity activity;

    SelectAddressTextWatcher(SelectAddressActivity activity) {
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
        activity.tvCkmsTextNum.setText(s.length() + "/100");
    }
}
