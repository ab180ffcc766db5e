/*
 * Opens the car detail screen for a tapped row in the home fragment's bottom car list, but only
 * after the login check passes; long presses do nothing.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmevan.basics.ui.view.recycler.OnRecyclerItemClickListener;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.ui.activity.info.CarInfoActivity;
import com.xp.taocheyizhan.ui.adapter.info.CarDefThreeAdapter;

class CarInfoClickListener extends OnRecyclerItemClickListener {

    final MainHomeFragment fragment;

    CarInfoClickListener(MainHomeFragment fragment, RecyclerView recyclerView) {
        super(recyclerView);
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // checkLogin opens the login screen itself when signed out and returns false, so no detail
        // screen opens in that case.
        if (fragment.checkLogin()) {
            CarDefThreeAdapter adapter = (CarDefThreeAdapter) fragment.rvBottomGroup.getAdapter();

            CarListItemEntity car = adapter.data.get(position);
            // The numeric car id is passed as its string form, so 42 becomes "42".
            CarInfoActivity.startFromActivity(fragment.getActivity(), String.valueOf(car.getCarId()));
        }
    }

    @Override
    public void onItemLongClick(View itemView, int position) {

    }
}
