/*
 * The filter travels as JSON under requestEntityStr in both directions. onCreate parses it into
 * the list fragment, the menu item serialises the fragment's current filter for the filter screen,
 * and onActivityResult parses the returned filter back in. The fragment is made once in onCreate
 * and kept in listFragment, which both the menu and the result handlers rely on.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.page.info.RequestCarsLobbyListEntity;
import com.xp.taocheyizhan.ui.fragment.info.CarsLobbyListFragment;

import lib.basics.core.json.JsonUtil;
import lib.basics.core.util.statusbar.StatusBarUtils;

/**
 * The car lobby: the car list with the filter given under "requestEntityStr" (a home tile, a
 * search), and a "筛选" entry that edits the filter on CarsLobbyFiltrateActivity and reloads the
 * list from page 1 with the one it returns.
 */
public class CarsLobbyActivity extends ProjectBaseActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * The request code that onActivityResult matches to recognise the filter screen's answer.
     */
    static final int REQUEST_FILTRATE = 1001;

    CarsLobbyListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cars_lobby_layout);
        StatusBarUtils.setLightStatusBar(this);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        TextView tvTitle = findViewById(R.id.toolbar_centre_title_right_button_title);
        tvTitle.setText("车源大厅");
        toolbar.setNavigationOnClickListener(new CarsLobbyBackClickListener(this));
        toolbar.inflateMenu(R.menu.item_menu);
        toolbar.getMenu().findItem(R.id.item_menu_view).setTitle("筛选");
        toolbar.setOnMenuItemClickListener(this);

        RequestCarsLobbyListEntity request = JsonUtil.fromJson(getIntent().getStringExtra("requestEntityStr"),
                RequestCarsLobbyListEntity.class);
        listFragment = new CarsLobbyListFragment();
        // When parsing gives null, the fragment keeps its own default filter.
        if (request != null) {
            listFragment.setRequestCarsLobbyListEntity(request);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, listFragment).commit();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.item_menu_view) {
            Intent intent = new Intent(this, CarsLobbyFiltrateActivity.class);
            // Sends the filter currently in force, so the filter screen opens with the user's
            // present choices.
            intent.putExtra("requestEntityStr", JsonUtil.toJson(listFragment.getRequestCarsLobbyListEntity()));
            startActivityForResult(intent, REQUEST_FILTRATE);
        }
        // Returns true for every item, marking the click handled even when it is not the filter
        // entry.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen, or one returning no data, leaves the list untouched.
        if (requestCode == REQUEST_FILTRATE && resultCode == RESULT_OK && data != null) {
            RequestCarsLobbyListEntity request = JsonUtil.fromJson(data.getStringExtra("requestEntityStr"),
                    RequestCarsLobbyListEntity.class);
            if (request != null) {
                listFragment.setRequestCarsLobbyListEntity(request);
                // Setting the filter alone does not refresh the list; reloadFirstPage restarts
                // paging at page 1 under the new filter.
                listFragment.reloadFirstPage();
            }
        }
    }
}
