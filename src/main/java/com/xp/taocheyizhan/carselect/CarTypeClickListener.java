/*
 * Handles taps on the first (series) list of the car-type popup. A tap moves the selection
 * highlight to the tapped row and asks the popup to load that series' cars, unless a load is
 * already in progress.
 */
package com.xp.taocheyizhan.carselect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmevan.basics.ui.view.recycler.OnRecyclerItemClickListener;
import com.xp.taocheyizhan.entity.bean.info.CarTypeItemEntity;

import app.util.ToastUtil;

class CarTypeClickListener extends OnRecyclerItemClickListener {
    final CarTypePopupWindow popup;

    CarTypeClickListener(CarTypePopupWindow popup, RecyclerView recyclerView) {
        super(recyclerView);
        this.popup = popup;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The popup sets loading in loadSeriesCars and the request callback clears it. A tap while
        // a request is in flight only shows a toast and does not start a second request.
        if (!popup.loading) {
            CarTypePopupWindow.CarTypeAdapter adapter = (CarTypePopupWindow.CarTypeAdapter) popup.groupOneList.getAdapter();
            // selectedIndex starts at 0, so the first tap clears row 0's flag. For example,
            // tapping row 3 first unselects row 0 and selects row 3.
            CarTypeItemEntity lastItem = adapter.data.get(popup.selectedIndex);
            lastItem.setSelect(false);
            CarTypeItemEntity item = adapter.data.get(position);
            item.setSelect(true);
            adapter.notifyDataSetChanged();
            popup.selectedIndex = position;
            popup.loadSeriesCars(item);
        } else {
            ToastUtil.show("正在请求数据请稍后");
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
