package com.xp.taocheyizhan.ui.activity.other.search;

import android.view.View;
import android.widget.AdapterView;

/**
 * When a menu group is tapped, highlights it, sets the title to its name and jumps the city list
 * to that group's row, taken from cityIndexes.
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final SearchCarTextActivity activity;

    MenuItemClickListener(SearchCarTextActivity searchCarTextActivity) {
        this.activity = searchCarTextActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.menuAdapter.setSelectedItem(position);
        // Invalidating makes every menu row rebind, so the old highlight is cleared along with the
        // new one being drawn.
        this.activity.menuAdapter.notifyDataSetInvalidated();
        this.activity.titleText.setText(this.activity.menuNames.get(position));
        this.activity.homeList.setSelection(this.activity.cityIndexes.get(position));
    }
}
