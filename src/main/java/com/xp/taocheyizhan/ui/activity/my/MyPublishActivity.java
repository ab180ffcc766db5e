/*
 * Shows the user's published listings as two swipeable tabs, selling first and buying second,
 * under a toolbar titled "我的发布". onCreate binds the views, sets up the toolbar, reads the starting
 * tab from the "position" extra, and then builds the tabs. A TabStripAdapter backs the ViewPager,
 * and the TabLayout is linked to that pager. Each tab item pairs a title with a fragment class and
 * a Bundle whose "type" equals the tab index.
 */
package com.xp.taocheyizhan.ui.activity.my;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmevan.basics.entity.TabStripItemEntity;
import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.ralmevan.basics.ui.mvc.adapter.TabStripAdapter;
import com.google.android.material.tabs.TabLayout;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.utils.view.tab.TabLayoutUtils;
import com.xp.taocheyizhan.ui.fragment.my.MyBuyCarListFragment;
import com.xp.taocheyizhan.ui.fragment.my.MySellCarListFragment;

import lib.basics.core.util.statusbar.StatusBarUtils;

import java.util.ArrayList;

public class MyPublishActivity extends ProjectBaseActivity{

    @BindView(R.id.frag_home_information_layout_tabstrip)
    TabLayout fragHomeInformationLayoutTabstrip;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Titles in tab order: index 0 goes with MySellCarListFragment and index 1 with
     * MyBuyCarListFragment.
     */
    private String[] tabTitles = {"卖车", "买车"};
    /**
     * Index of the tab shown first. It is read from the intent before initTabs runs and defaults
     * to 0, the selling tab.
     */
    private int startPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bid_list);
        ButterKnife.bind(this);
        initToolbar();
        startPosition = getIntent().getIntExtra("position",0);
        initTabs();
    }

    private void initToolbar() {
        StatusBarUtils.setStatusBarLight(this);

        Toolbar mToolbar = findViewById(R.id.my_toolbar);
        TextView mToolbarText = findViewById(R.id.toolbar_centre_title_right_button_title);
        mToolbarText.setText("我的发布");

        // The navigation click goes to MyPublishFinishListener, which is given this activity.
        mToolbar.setNavigationOnClickListener(new MyPublishFinishListener(this));
    }

    private void initTabs() {

        TabStripAdapter mFrameFragmentPagerAdapter = new TabStripAdapter(this.getSupportFragmentManager(), fragHomeInformationLayoutTabstrip, this);
        vpOrder.setAdapter(mFrameFragmentPagerAdapter);

        // 给ViewPager绑定The tabs
        fragHomeInformationLayoutTabstrip.setupWithViewPager(vpOrder);

        ArrayList<TabStripItemEntity> tabItems = new ArrayList<>();
        TabStripItemEntity tabItem = new TabStripItemEntity(tabTitles[0], MySellCarListFragment.class, this.createTabArguments(0));
        tabItems.add(tabItem);

        tabItem = new TabStripItemEntity(tabTitles[1], MyBuyCarListFragment.class, this.createTabArguments(1));
        tabItems.add(tabItem);

        mFrameFragmentPagerAdapter.addTabItems(tabItems);

        // Runs after addTabItems, so the pager already holds both pages; an intent position of 1
        // opens the buying tab.
        vpOrder.setCurrentItem(startPosition);

        TabLayoutUtils.setTabPadding(fragHomeInformationLayoutTabstrip,8,8);

    }

    /**
     * Maps a tab index to arguments with "type" equal to that index, 0 or 1; any other index
     * returns an empty Bundle.
     */
    private Bundle createTabArguments(int position) {
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                bundle.putInt("type", 0);
                break;

            case 1:
                bundle.putInt("type", 1);
                break;
        }

        return bundle;
    }

}
