/*
 * Shows a shop's header details and two tabs, vehicle listings and shop information. onCreate
 * reads the intent extras, then loadShopInfo sends a request chosen by openType;
 * ShopInfoLoadCallback stores the reply in shopInfo and calls bindShopInfo, which fills the header
 * and only then builds the tabs. Building the tabs reads shopInfo, so setupTabs must not run
 * before a successful load.
 */
package com.xp.taocheyizhan.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.utils.view.tab.TabLayoutUtils;
import com.xp.taocheyizhan.entity.bean.shop.ShopHomeItemEntity;
import com.xp.taocheyizhan.ui.fragment.my.ShopCarAllListFragment;
import com.xp.taocheyizhan.ui.fragment.my.ShopInfoFragment;
import com.xp.taocheyizhan.ui.view.image.RoundImageView;

import app.http.HttpUtils;
import lib.basics.core.json.JsonUtil;
import lib.base.core.image.ImageLoader;
import lib.base.core.ui.dialog.LoadingDialog;
import lib.basics.core.util.statusbar.StatusBarUtils;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

/**
 * 店铺信息界面
 */
public class ShopInfoActivity extends ProjectBaseActivity {
    /**
     * Views assigned by ShopInfoActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.frag_home_information_layout_tabstrip)
    TabLayout fragHomeInformationLayoutTabstrip;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.ivShopImage)
    RoundImageView ivShopImage;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvVipYear)
    TextView tvVipYear;
    @BindView(R.id.tvZaiShou)
    TextView tvZaiShou;
    @BindView(R.id.tvYiShou)
    TextView tvYiShou;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    private String[] tabTitles = new String[]{"所有车源", "店铺信息"};
    /**
     * Tab selected once the tabs exist; taken from the "position" extra, default 0.
     */
    private int position;
    /**
     * From the "openType" extra: 0 requests the shop-details URL with shopId, 1 requests the
     * my-shop URL with no id, and other values send no request.
     */
    private int openType;
    /**
     * Sent only when openType is 0.
     */
    private String shopId;
    /**
     * Null until ShopInfoLoadCallback stores a successful reply; package-private so that callback
     * can set it.
     */
    ShopHomeItemEntity shopInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info_layout);
        ButterKnife.bind(this);

        initToolbar();

        // The extras are read before loadShopInfo because the request depends on openType and
        // shopId.
        position = getIntent().getIntExtra("position", 0);
        openType = getIntent().getIntExtra("openType", 0);
        shopId = getIntent().getStringExtra("shopId");

        loadShopInfo();
    }

    private void initToolbar() {
        StatusBarUtils.setup(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        TextView tv_title = findViewById(R.id.toolbar_centre_title_right_button_title);
        tv_title.setText("我的店铺");

        toolbar.setNavigationOnClickListener(new ShopInfoFinishListener(this));
    }

    private void setupTabs() {
        TabStripAdapter adapter = new TabStripAdapter(getSupportFragmentManager(), fragHomeInformationLayoutTabstrip, this);
        vpOrder.setAdapter(adapter);
        fragHomeInformationLayoutTabstrip.setupWithViewPager(vpOrder);

        ArrayList<TabStripItemEntity> arr = new ArrayList<>();
        TabStripItemEntity item01 = new TabStripItemEntity(tabTitles[0], ShopCarAllListFragment.class, createTabArgs(0));
        arr.add(item01);
        TabStripItemEntity item02 = new TabStripItemEntity(tabTitles[1], ShopInfoFragment.class, createTabArgs(1));
        arr.add(item02);

        adapter.addTabItems(arr);
        vpOrder.setCurrentItem(position);
        TabLayoutUtils.setTabPadding(fragHomeInformationLayoutTabstrip, 8, 8);
    }

    /**
     * Builds each tab's fragment arguments: index 0 gets type 0 and the shop id from shopInfo,
     * index 1 gets type 1 and shopInfo as JSON, and any other index yields an empty bundle; both
     * branches need shopInfo non-null.
     */
    private Bundle createTabArgs(int index) {
        Bundle bundle = new Bundle();
        switch (index) {
            case 0:
                bundle.putInt("type", 0);
                // The id comes from shopInfo rather than the shopId extra, so it is filled even
                // when openType is 1 and no extra was given.
                bundle.putString("shopId", String.valueOf(shopInfo.getShopId()));
                break;
            case 1:
                bundle.putInt("type", 1);
                bundle.putString("json", JsonUtil.toJson(shopInfo));
                break;
        }
        return bundle;
    }

    /**
     * Header text comes from data while the image and address read the shopInfo field;
     * ShopInfoLoadCallback passes shopInfo itself, so both are the same object.
     */
    final void bindShopInfo(ShopHomeItemEntity data) {
        ImageLoader.getInstance().load(shopInfo.getBusinessPhotoAddress(), ivShopImage);
        tvShopName.setText(data.shopName);
        tvVipYear.setText(data.hy + "年");
        tvZaiShou.setText(data.zscl + "辆");
        tvYiShou.setText(data.yscl + "辆");

        // Each non-empty part is appended with a trailing space, except shopAddress: province "P",
        // city "C", empty area and shopAddress "S" give "地址：P C S".
        String address = "地址：";
        if (TextUtils.isEmpty(shopInfo.province) == false) {
            address += (shopInfo.province + " ");
        }

        if (TextUtils.isEmpty(shopInfo.city) == false) {
            address += (shopInfo.city + " ");
        }

        if (TextUtils.isEmpty(shopInfo.area) == false) {
            address += (shopInfo.area + " ");
        }

        if (TextUtils.isEmpty(shopInfo.shopAddress) == false) {
            address += (shopInfo.shopAddress);
        }
        tvAddress.setText(address);
        setupTabs();
    }

    private void loadShopInfo() {
        // Stays null for an openType other than 0 or 1, in which case no dialog is shown and
        // nothing is loaded.
        PostRequest<String> request = null;
        if (openType == 0) {
            request = HttpUtils.getWithAuth(UrlConfig.INSTANCE.getShopDetailsUrl()).params("shopId", shopId, new boolean[0]);
        } else if (openType == 1) {
            request = HttpUtils.getWithAuth(UrlConfig.INSTANCE.getMyShopInfoUrl());
        }

        if (request != null) {
            LoadingDialog.getInstance().show(this, "获取数据");
            request.execute(new ShopInfoLoadCallback(this));
        }
    }
}
