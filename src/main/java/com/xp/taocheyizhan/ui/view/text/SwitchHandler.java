/*
 * Advances a TextSwitchView on a message whose what is 1: currentIndex becomes nextIndex() before
 * updateText() refreshes the display; other messages are ignored.
 */
package com.xp.taocheyizhan.ui.view.text;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class SwitchHandler extends Handler {
    final TextSwitchView switchView;

    SwitchHandler(TextSwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (msg.what == 1) {
            switchView.currentIndex = switchView.nextIndex();
            switchView.updateText();
        }
    }
}
