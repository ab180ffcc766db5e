/*
 * Plain data holder for the chosen model. It is filled field by field through setters, and no
 * constructor sets values.
 */
package com.xp.taocheyizhan.entity.bean.info;

/**
 * The model picked in the brand screen, handed back to the publish form as JSON; ids and prices
 * are strings.
 */
public class CarItemCallbackEntity {
    private String brandId;
    private String brandName;
    private String seriesId;
    private String seriesName;
    private String name;
    private String fullName;
    private String maxprice;
    private String minprice;
    private String carInfoId;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * name and minprice have setters but no getters, so only direct field access, such as
     * reflection-based JSON writing, reads them.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMaxprice() {
        return maxprice;
    }

    public void setMaxprice(String maxprice) {
        this.maxprice = maxprice;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    public String getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(String carInfoId) {
        this.carInfoId = carInfoId;
    }
}
