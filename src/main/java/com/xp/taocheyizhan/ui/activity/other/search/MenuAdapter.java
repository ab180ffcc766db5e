/*
 * Supplies the left-hand menu of group names and tracks which row is highlighted. The selected
 * position starts at 0. The scroll and click listeners change it and then call
 * notifyDataSetInvalidated, so every row is redrawn with the new highlight.
 */
package com.xp.taocheyizhan.ui.activity.other.search;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xp.taocheyizhan.R;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so names appended to the caller's list show up after a notify call
     * without passing in a new list.
     */
    private List<String> names;
    private int selectedItem = 0;

    public MenuAdapter(Context context, List<String> nameList) {
        this.names = nameList;
        this.context = context;
    }

    public int getSelectedItem() {
        return this.selectedItem;
    }

    /**
     * No range check. A position outside the list matches no row, so no row is highlighted.
     */
    public void setSelectedItem(int selectItem) {
        this.selectedItem = selectItem;
    }

    @Override
    public int getCount() {
        return this.names.size();
    }

    @Override
    public Object getItem(int position) {
        return this.names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItemHolder viewHolder;
        // A row is inflated only when no recycled view is given. A recycled row reuses the holder
        // stored in its tag, which saves a findViewById call per bind.
        if (convertView == null) {
            viewHolder = new MenuItemHolder();
            convertView = View.inflate(this.context, R.layout.search_car_text_item_menu, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MenuItemHolder) convertView.getTag();
        }
        // Both branches set both colours, so a recycled row never keeps another row's look. White
        // marks the selected row and grey the rest. Text colour is the same
        // either way.
        if (position == this.selectedItem) {
            viewHolder.nameView.setBackgroundColor(Color.WHITE);
            viewHolder.nameView.setTextColor(this.context.getResources().getColor(R.color.color_0e6eb8));
        } else {
            viewHolder.nameView.setBackgroundColor(this.context.getResources().getColor(R.color.color_ebebeb));
            viewHolder.nameView.setTextColor(this.context.getResources().getColor(R.color.color_0e6eb8));
        }
        viewHolder.nameView.setText(this.names.get(position));
        return convertView;
    }

    static class MenuItemHolder {
        private TextView nameView;
    }
}
