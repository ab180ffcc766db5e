/*
 * Opens the car lobby screen when a top-grid entry on the home fragment is tapped and the login
 * check passes, passing query parameters that the fragment builds from that position.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmevan.basics.ui.view.recycler.OnRecyclerItemClickListener;
import com.xp.taocheyizhan.ui.activity.info.CarsLobbyActivity;

class CarsLobbyClickListener extends OnRecyclerItemClickListener {

    final MainHomeFragment fragment;

    CarsLobbyClickListener(MainHomeFragment fragment, RecyclerView recyclerView) {
        super(recyclerView);
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (fragment.checkLogin()) {
            MainHomeFragment.TopListAdapter adapter = (MainHomeFragment.TopListAdapter) fragment.rvTopGroup.getAdapter();

            adapter.data.get(position);
            Intent intent = new Intent(fragment.getActivity(), CarsLobbyActivity.class);
            // The query travels under the key requestEntityStr, so the receiving screen must use
            // the same key; its content depends only on the tapped index.
            intent.putExtra("requestEntityStr", fragment.buildQueryParams(position));
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(View itemView, int position) {

    }
}
