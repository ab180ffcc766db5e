/*
 * Click handler that closes the cars lobby screen by finishing the activity passed to it.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.view.View;

final class CarsLobbyBackClickListener implements View.OnClickListener {
    final CarsLobbyActivity activity;
    CarsLobbyBackClickListener(CarsLobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
    }
}
