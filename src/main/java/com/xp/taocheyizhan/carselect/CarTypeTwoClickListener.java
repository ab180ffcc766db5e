/*
 * Item-click handler for the car-type popup's second list. A tap reads the row from that list's
 * adapter, copies its brand, series, model and price fields into a CarItemCallbackEntity as
 * strings, and passes the entity with the row index to the popup's callback.
 */
package com.xp.taocheyizhan.carselect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmevan.basics.ui.view.recycler.OnRecyclerItemClickListener;
import com.xp.taocheyizhan.entity.bean.info.CarItemCallbackEntity;
import com.xp.taocheyizhan.entity.bean.info.CarTypeItemInfoEntity;

class CarTypeTwoClickListener extends OnRecyclerItemClickListener {

    final CarTypePopupWindow popup;

    CarTypeTwoClickListener(CarTypePopupWindow popup, RecyclerView recyclerView) {
        super(recyclerView);
        this.popup = popup;
    }

    @Override
    public void onItemClick(View view, int position) {
        // With no callback set the tap does nothing, and no entity is built.
        if (popup.callback != null) {
            // The adapter is read at tap time, so it matches the rows currently shown. The cast
            // expects groupTwoList to hold a CarTypeTwoAdapter.
            CarTypePopupWindow.CarTypeTwoAdapter adapter = (CarTypePopupWindow.CarTypeTwoAdapter) popup.groupTwoList.getAdapter();
            CarTypeItemInfoEntity item = adapter.data.get(position);
            CarItemCallbackEntity entity = new CarItemCallbackEntity();
            // Ids and prices are turned into strings for the callback entity.
            entity.setBrandId(String.valueOf(item.getBrandId()));
            entity.setBrandName(item.brandName);
            entity.setSeriesId(String.valueOf(item.getSeriesId()));
            entity.setSeriesName(item.seriesName);//车系名称
            entity.setName(item.name);//车型名称
            entity.setFullName(item.getFullName());//车型全称
            // String.valueOf gives the value's text form, so a value of 12 becomes "12".
            entity.setMaxprice(String.valueOf(item.maxprice));
            entity.setMinprice(String.valueOf(item.minprice));
            entity.setCarInfoId(String.valueOf(item.getId()));
            // position is the index in the second list's current adapter. That adapter is replaced
            // on every series load, so the index only refers to the latest load.
            popup.callback.onItemSelected(entity, position);
        }
    }


    /**
     * Long presses do nothing.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }
}
