/*
 * Click handler that closes the cars lobby filter screen by finishing the activity it holds.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.view.View;

final class CarsLobbyFiltrateBackClickListener implements View.OnClickListener {
    final CarsLobbyFiltrateActivity activity;
    CarsLobbyFiltrateBackClickListener(CarsLobbyFiltrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
    }
}
