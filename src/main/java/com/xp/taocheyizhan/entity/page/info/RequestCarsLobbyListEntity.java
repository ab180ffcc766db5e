/*
 * Collects the parameters of a lobby list request as public fields with plain getters and setters.
 * Each numeric field is a boxed Integer and every other field is a String. Everything therefore
 * starts as null and stays null until set, and null and 0 are distinct values here. The
 * range-style values such as price, car age, mileage and displacement are carried as raw text, and
 * the class never parses or checks them.
 */
package com.xp.taocheyizhan.entity.page.info;

/**
 * 大厅请求参数
 */

public class RequestCarsLobbyListEntity {
    /**
     * Both are free text. Empty strings and null are stored as given.
     */
    public String searchCarText;
    public String sort;
    /**
     * An Integer that may be null. Unboxing an unset value into an int throws
     * NullPointerException.
     */
    public Integer shopType;//店铺类型
    /**
     * Range text is stored verbatim, and its format is never checked here.
     */
    public String priceStr;//价格范围
    public Integer levelId;// 车级别
    /**
     * Like priceStr, these range strings are never parsed or checked by this class.
     */
    public String carAgeStr;// 车龄
    public String kilometersTraveledStr;// 行驶里程
    public String displacementStr;// 排量
    public Integer fuelType;// 燃料类型
    public Integer carCategory;// 车辆分类
    /**
     * The id fields are nullable Integers, unlike the int ids in CarInfoGroupEntity.
     */
    public Integer transmissionCaseId;// 变速箱Id
    public Integer vehicleColorId;// 车身颜色Id
    public Integer emissionCode;//	排放标准

    public String getSearchCarText() {
        return searchCarText;
    }

    public void setSearchCarText(String searchCarText) {
        this.searchCarText = searchCarText;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Returns null when unset, so callers unboxing to int must check first.
     */
    public Integer getShopType() {
        return shopType;
    }

    public void setShopType(Integer shopType) {
        this.shopType = shopType;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public Integer getLevelId() {
        return levelId;
    }

    public void setLevelId(Integer levelId) {
        this.levelId = levelId;
    }

    public String getCarAgeStr() {
        return carAgeStr;
    }

    public void setCarAgeStr(String carAgeStr) {
        this.carAgeStr = carAgeStr;
    }

    public String getKilometersTraveledStr() {
        return kilometersTraveledStr;
    }

    public void setKilometersTraveledStr(String kilometersTraveledStr) {
        this.kilometersTraveledStr = kilometersTraveledStr;
    }

    public String getDisplacementStr() {
        return displacementStr;
    }

    public void setDisplacementStr(String displacementStr) {
        this.displacementStr = displacementStr;
    }

    public Integer getFuelType() {
        return fuelType;
    }

    public void setFuelType(Integer fuelType) {
        this.fuelType = fuelType;
    }

    public Integer getCarCategory() {
        return carCategory;
    }

    public void setCarCategory(Integer carCategory) {
        this.carCategory = carCategory;
    }

    public Integer getTransmissionCaseId() {
        return transmissionCaseId;
    }

    public void setTransmissionCaseId(Integer transmissionCaseId) {
        this.transmissionCaseId = transmissionCaseId;
    }

    public Integer getVehicleColorId() {
        return vehicleColorId;
    }

    public void setVehicleColorId(Integer vehicleColorId) {
        this.vehicleColorId = vehicleColorId;
    }

    public Integer getEmissionCode() {
        return emissionCode;
    }

    /**
     * Accepts null, which clears the stored code back to unset.
     */
    public void setEmissionCode(Integer emissionCode) {
        this.emissionCode = emissionCode;
    }
}
