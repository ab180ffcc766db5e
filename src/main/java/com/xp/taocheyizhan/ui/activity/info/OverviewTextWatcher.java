package com.xp.taocheyizhan.ui.activity.info;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the condition overview holds, against the layout's limit of 200.
 */
class OverviewTextWatcher implements TextWatcher {
    final PublishSellCarActivity activity;

    OverviewTextWatcher(PublishSellCarActivity activity) {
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
        activity.tvCkmsTextNum.setText(s.length() + "/200");
    }
}
