/*
 * Shows one shop's details, parsed from the "json" argument into a ShopHomeItemEntity, on a page
 * that fills itself lazily. fillViews runs only once the views are bound and the page is visible,
 * and dataLoaded keeps it from running again. The inflated root view is kept across view
 * destruction, so text and photos filled once stay in place when the fragment's views come back.
 */
package com.xp.taocheyizhan.ui.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralmevan.basics.ui.mvc.fragment.BaseFragment;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.shop.ShopHomeItemEntity;
import com.xp.taocheyizhan.ui.adapter.my.ImageGridFourAdapter;
import lib.basics.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopInfoFragment extends BaseFragment {
    Unbinder unbinder;
    private String title;
    private View rootView;
    @BindView(R.id.tvVipYear)
    TextView tvVipYear;
    @BindView(R.id.tvZaiShou)
    TextView tvZaiShou;
    @BindView(R.id.tvYiShou)
    TextView tvYiShou;
    @BindView(R.id.imageList)
    RecyclerView imageList;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    private boolean visibleToUser;
    private boolean viewCreated;
    /**
     * Set once fillViews runs and never cleared, so later bindings and visibility changes do not
     * refill.
     */
    private boolean dataLoaded;
    public ImageGridFourAdapter adapter;
    private ShopHomeItemEntity shopInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String json = bundle.getString("json");
            // Parsed again on every onCreateView; fillViews reads shopInfo, so the fragment needs
            // a "json" argument.
            shopInfo = JsonUtil.fromJson(json, ShopHomeItemEntity.class);
        }
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_shop_info_layout, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            viewCreated = true;
            // Only the first inflation creates the grid adapter; later bindings reuse it through
            // the kept view.
            setupImageList();
            loadIfReady();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
            // onDestroyView cleared viewCreated, so it is set again here before the fill check.
            viewCreated = true;
            loadIfReady();
        }
        return rootView;
    }

    private void loadIfReady() {
        if (viewCreated && visibleToUser && !dataLoaded) {
            fillViews();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can come before onCreateView; the flag is kept so the fill happens once the
        // views exist.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            loadIfReady();
        } else {
            visibleToUser = false;
        }
    }

    public void setupImageList() {
        imageList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        imageList.setAdapter(adapter = new ImageGridFourAdapter());
    }

    private void fillViews() {
        dataLoaded = true;
        tvVipYear.setText(shopInfo.hy + "年");
        tvZaiShou.setText(shopInfo.zscl + "辆");
        tvYiShou.setText(shopInfo.yscl + "辆");
        // Each non-empty part except shopAddress is appended with a trailing space; e.g. province
        // "P", an empty city, area "Q" and shopAddress "R" give the prefix followed by "P Q R".
        String address = "地址：";
        if (!TextUtils.isEmpty(shopInfo.province)) {
            address = address + shopInfo.province + " ";
        }
        if (!TextUtils.isEmpty(shopInfo.city)) {
            address = address + shopInfo.city + " ";
        }
        if (!TextUtils.isEmpty(shopInfo.area)) {
            address = address + shopInfo.area + " ";
        }
        if (!TextUtils.isEmpty(shopInfo.shopAddress)) {
            address = address + shopInfo.shopAddress;
        }
        tvAddress.setText(address);
        adapter.setNewData(getCompanyPhotos());
    }

    private List<String> getCompanyPhotos() {
        if (!TextUtils.isEmpty(shopInfo.companyPhoto)) {
            // Photos are separated by ",,,"; e.g. "a.jpg,,,b.jpg" gives two entries, and
            // String.split drops trailing empty pieces.
            String[] split = shopInfo.companyPhoto.split(",,,");
            return Arrays.asList(split);
        } else {
            // A null or empty companyPhoto gives an empty list, which leaves the grid with no
            // images.
            return new ArrayList<>();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound until the next onCreateView, so no fill may run before it.
        viewCreated = false;
        unbinder.unbind();
    }
}
