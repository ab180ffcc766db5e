/*
 * A plain data holder: ids tying the model to its brand and series, its short and full names, and
 * its guide-price range. The getters cover only the ids and names, so the two prices are read from
 * the fields.
 */
package com.xp.taocheyizhan.entity.bean.info;

/**
 * One model of a series with its new-car guide prices (in yuan).
 */
public class CarTypeItemInfoEntity {
    public int id;
    public int brandId;
    public int seriesId;
    public String brandName;
    public String seriesName;
    public String name;
    public String fullName;
    public double maxprice;
    public double minprice;

    public int getId() {
        return id;
    }

    public int getBrandId() {
        return brandId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }
}
