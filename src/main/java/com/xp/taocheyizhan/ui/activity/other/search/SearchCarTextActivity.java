/*
 * Shows a two-pane picker: group names on the left, and the groups with their entries on the
 * right, kept in sync by click and scroll listeners. onCreate first binds the views and adapters
 * to empty lists. It then hands CityLoadTask to MainThreadExecutor, which reads and parses the
 * asset, after which CityListUpdater refreshes both lists. The package-private fields are the
 * state that these helper classes share and change.
 */
package com.xp.taocheyizhan.ui.activity.other.search;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.other.search.CityEntiy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import lib.basics.core.util.statusbar.StatusBarUtils;
import base.lib.core.util.thread.MainThreadExecutor;

public class SearchCarTextActivity extends ProjectBaseActivity {
    CityListAdapter cityAdapter;
    List<CityEntiy> cities = new ArrayList<>();
    /**
     * Index of the highlighted group. The scroll listener keeps it so it redraws only when the
     * first visible group changes.
     */
    int currentIndex;
    /**
     * Row position of each group in the right-hand list. It is null until CityLoadTask fills it.
     */
    List<Integer> cityIndexes;
    ListView homeList;
    List<String> menuNames = new ArrayList<>();
    MenuAdapter menuAdapter;
    private ListView menuList;
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_car_text);
        initToolbar();
        // Must run before loadCities, because the load task and its updater use the adapters and
        // the title view set up here.
        initViews();
        loadCities();
    }

    private void initToolbar() {
        StatusBarUtils.initStatusBar(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        ((TextView) findViewById(R.id.toolbar_centre_title_right_button_title)).setText("车牌查询");
        toolbar.setNavigationOnClickListener(new SearchBackListener(this));
    }

    private void loadCities() {
        MainThreadExecutor.execute(new CityLoadTask(this));
    }

    private void initViews() {
        this.menuList = (ListView) findViewById(R.id.lv_menu);
        this.titleText = (TextView) findViewById(R.id.tv_titile);
        this.homeList = (ListView) findViewById(R.id.lv_home);
        this.menuAdapter = new MenuAdapter(this, this.menuNames);
        this.menuList.setAdapter(this.menuAdapter);
        this.cityAdapter = new CityListAdapter(this, this.cities, new NoOpClickListener(this));
        this.homeList.setAdapter(this.cityAdapter);
        this.menuList.setOnItemClickListener(new MenuItemClickListener(this));
        this.homeList.setOnScrollListener(new CityListScrollListener(this));
    }

    public String readAssetFile(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader, and with it the asset stream, whether the read
        // succeeds or fails.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            while (true) {
                String line = bf.readLine();
                if (line == null)
                    break;
                // Lines are joined with no separator, so line breaks are dropped; JSON does not
                // depend on them.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read error, the text gathered so far is returned, which may be empty.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
