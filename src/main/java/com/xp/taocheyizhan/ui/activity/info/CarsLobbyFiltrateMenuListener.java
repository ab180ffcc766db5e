package com.xp.taocheyizhan.ui.activity.info;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.page.info.RequestCarsLobbyListEntity;

final class CarsLobbyFiltrateMenuListener implements Toolbar.OnMenuItemClickListener {
    final CarsLobbyFiltrateActivity activity;
    CarsLobbyFiltrateMenuListener(CarsLobbyFiltrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Resets the filter by replacing the request entity with a new one and returning every
        // grid to its first state.
        if (item.getItemId() == R.id.item_menu_view) {
            activity.setJsonBean(new RequestCarsLobbyListEntity());
            activity.getGridViewZnpx().setClickItemPosition(-1);
            activity.getGridViewColor().setClickItemPosition(-1);
            activity.initPageView();
        }

        // Every item counts as handled, including ones not matched above.
        return true;
    }
}
