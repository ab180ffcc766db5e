/*
 * Final step of the brand load: closes the loading dialog reopened by BrandListCallback and binds
 * the built entries to the activity's CarsSelectView, reaching the activity through
 * BrandToCityRunnable's outer callback.
 */
package com.xp.taocheyizhan.ui.activity.info.brand;

import java.util.ArrayList;

import lib.base.core.ui.dialog.LoadingDialog;

class CityListUpdateRunnable implements Runnable {
    
    private final BrandToCityRunnable outer;
    
    private final java.util.ArrayList cities;
    
    CityListUpdateRunnable(BrandToCityRunnable outer, java.util.ArrayList cities) {
        super();
        this.outer = outer;
        this.cities = cities;
    }
    
    public void run() {
        LoadingDialog.getInstance().dismissLoading();
        this.outer.outer.activity.carsView.bindData(this.cities);
    }
}
