/*
 * Fills the right-hand list of the search screen. Each row shows a group name with one tappable
 * view below it for each entry in that group's sub-list. Each entry view carries its own text as
 * its tag, so the shared click listener can tell which entry was tapped.
 */
package com.xp.taocheyizhan.ui.activity.other.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.other.search.CityEntiy;

import java.util.List;

public class CityListAdapter extends BaseAdapter {
    private Context context;
    private View.OnClickListener itemClickListener;
    private List<CityEntiy> cities;

    public CityListAdapter(Context context, List<CityEntiy> cityList, View.OnClickListener listener) {
        this.context = context;
        this.cities = cityList;
        this.itemClickListener = listener;
    }

    /**
     * Replaces only the list reference. Callers must call notifyDataSetChanged afterwards, as
     * CityListUpdater does.
     */
    public void setCities(List<CityEntiy> cityList) {
        this.cities = cityList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows before data is set.
        return (this.cities != null) ? this.cities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityItemHolder viewHold;
        CityEntiy dataBean = this.cities.get(position);
        List<String> dataList = dataBean.getSubArr();
        if (convertView == null) {
            viewHold = new CityItemHolder();
            convertView = View.inflate(this.context, R.layout.search_car_item_home, null);
            viewHold.cityGroup = (LinearLayout) convertView.findViewById(R.id.itemViewGroup);
            viewHold.nameView = (TextView) convertView.findViewById(R.id.blank);
            convertView.setTag(viewHold);
        } else {
            viewHold = (CityItemHolder) convertView.getTag();
        }
        viewHold.nameView.setText(dataBean.getName());
        // A recycled row still holds the previous group's entries, so they are cleared before the
        // new ones are added; without this a reused row would show both groups.
        viewHold.cityGroup.removeAllViews();
        // A new entry view is inflated for every entry on every bind; only the outer row is
        // recycled through the holder.
        for (int x = 0; x < dataList.size(); x++) {
            View inflate = View.inflate(convertView.getContext(), R.layout.search_select_item_layout_normal, null);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_city);
            textView.setText(dataList.get(x));
            viewHold.cityGroup.addView(inflate);
            inflate.setTag(dataList.get(x));
            inflate.setOnClickListener(this.itemClickListener);
        }
        return convertView;
    }

    private static class CityItemHolder {
        private LinearLayout cityGroup;
        private TextView nameView;
    }
}
