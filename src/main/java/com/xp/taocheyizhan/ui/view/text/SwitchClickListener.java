/*
 * Forwards clicks on a TextSwitchView to its onItemClickListener with the currentIndex shown at
 * that moment; with no listener set the click does nothing.
 */
package com.xp.taocheyizhan.ui.view.text;

import android.view.View;

class SwitchClickListener implements View.OnClickListener {
    final TextSwitchView switchView;

    SwitchClickListener(TextSwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onClick(View v) {
        if (switchView.onItemClickListener != null) {
            switchView.onItemClickListener.onItemClick(switchView.currentIndex);
        }
    }
}
