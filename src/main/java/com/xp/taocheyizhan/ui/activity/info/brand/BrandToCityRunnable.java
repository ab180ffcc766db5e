/*
 * Maps each brand to a CityModel for the picker, keeping the list order, then hands the finished
 * list to CityListUpdateRunnable through runOnUiThread so the view is bound on the UI thread.
 */
package com.xp.taocheyizhan.ui.activity.info.brand;

import com.cretin.tools.cityselect.model.CityModel;
import com.xp.taocheyizhan.entity.bean.info.SysBrandTableEntity;

import java.util.ArrayList;
import java.util.List;

class BrandToCityRunnable implements Runnable {
    
    final BrandListCallback outer;
    
    private final List brands;
    
    BrandToCityRunnable(BrandListCallback outer, List brands) {
        super();
        this.outer = outer;
        this.brands = brands;
    }
    
    public void run() {
        ArrayList cities = new ArrayList();
        int i;
        int size = this.brands.size();
        
        for (i = 0; i < size; i++) {
            // brands is a raw List and each element is cast, so it must hold only
            // SysBrandTableEntity objects.
            SysBrandTableEntity brand = (SysBrandTableEntity) this.brands.get(i);
            CityModel city = new CityModel();
            city.setCityName(brand.getName());
            city.setCityUrl("http:" + brand.getImg());
            city.setExtra(brand);
            cities.add(city);
        }
        this.outer.activity.runOnUiThread(new CityListUpdateRunnable(this, cities));
    }
}
