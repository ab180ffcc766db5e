/*
 * After every edit of the watched field, updates a counter view with the field's length and the
 * limit it was given. The limit is only displayed; this watcher does not shorten the text.
 */
package com.xp.taocheyizhan.ui.view.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows in a counter how many characters a field holds, against its limit ("12/200").
 */
public class CharCountWatcher implements TextWatcher {
    private final TextView counter;
    private final int limit;

    public CharCountWatcher(TextView counter, int limit) {
        this.counter = counter;
        this.limit = limit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // length() counts UTF-16 units, so a character outside the basic plane, such as many
        // emoji, counts as 2.
        counter.setText(s.length() + "/" + limit);
    }
}
