/*
 * Screen for picking a car brand and then a car series, returning the choice to the caller.
 * onCreate loads the brand list into CarsSelectView through BrandListCallback; a brand pick calls
 * loadCarTypes, whose CarTypeListCallback shows a popup of series, and CarItemSelectListener sets
 * the result and finishes. The package-private fields carsView, selectedBrand and loading are
 * state shared with those helper classes.
 */
package com.xp.taocheyizhan.ui.activity.info.brand;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.cretin.tools.cityselect.view.CarsSelectView;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.bean.info.SysBrandTableEntity;

import app.http.HttpUtils;
import lib.basics.core.util.statusbar.StatusBarUtils;
import lib.base.core.ui.dialog.LoadingDialog;

public class BrandTypeActivity extends ProjectBaseActivity {
    CarsSelectView carsView;
    SysBrandTableEntity selectedBrand;
    /**
     * True while a series request is in flight; set by loadCarTypes and cleared by
     * CarTypeListCallback on success or error.
     */
    boolean loading = false;
    public int selectType;

    /**
     * selectType serves as both the "type" extra and the request code, so the caller's
     * onActivityResult can match on that value.
     */
    public static void startForResult(Activity activity, int selectType) {
        Intent intent = new Intent(activity, BrandTypeActivity.class);
        intent.putExtra("type", selectType);
        activity.startActivityForResult(intent, selectType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor();

        setContentView(R.layout.activity_brand_type_layout);

        // Must run before initData, which calls carsView.setSearchTips.
        bindViews();

        initData();

        bindListeners();
    }

    private void bindViews() {
        carsView = findViewById(R.id.cars_view);
    }

    private void setStatusBarColor() {
        StatusBarUtils.setColor(Color.WHITE, this);
    }

    private void initData() {
        // Dismissed by BrandListCallback when the response arrives.
        LoadingDialog.getInstance().showLoading(this, "");
        HttpUtils.getWithAuth(UrlConfig.INSTANCE.getBrandInfoListUrl()).execute(new BrandListCallback(this));

        carsView.setSearchTips("");
    }

    private void bindListeners() {
        carsView.setOnCitySelectListener(new BrandCitySelectListener(this));
        carsView.setOnLocationListener(new BrandLocationListener(this));
    }

    void loadCarTypes(String title, int brandInfoId) {
        // Set before the request so BrandCitySelectListener ignores further picks until the
        // callback clears it.
        loading = true;

        // title travels to the callback to become the popup heading; brandInfoId is sent as the
        // brandId query parameter.
        HttpUtils.getWithAuth(UrlConfig.INSTANCE.getCarSeriesListUrl())
                .params("brandId", brandInfoId)
                .execute(new CarTypeListCallback(this, title));
    }
}
