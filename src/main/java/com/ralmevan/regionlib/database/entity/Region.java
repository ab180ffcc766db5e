/*
 * Carries one gc_region row as RegionDao maps it. Public fields hold the columns, and plain
 * getters and setters wrap them. It implements DisplayItem by returning the region name, so lists
 * of regions show names.
 */
package com.ralmevan.regionlib.database.entity;

import com.ralmevan.regionlib.data.bean.base.DisplayItem;

public class Region implements DisplayItem {

    /*表字段--start*/
    public int regionId;           // 区域编号
    /**
     * Other rows store this value as parent_region_code, and the child queries search for it.
     */
    public String regionCode;      // 地区码
    public String regionName;      // 地区名
    /**
     * Equals the parent row's regionCode; this is the column the child queries filter on.
     */
    public String parentRegionCode;// 上级地区码
    public String parentRegionName;// 上级地区名
    /**
     * RegionDao.findProvinces selects rows whose value here is 2.
     */
    public int regionOrder;        // 级别
    public String cityCode;        // 城市码
    /*表字段--end*/


    public int getRegionId() {
        return regionId;
    }


    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }


    public String getRegionCode() {
        return regionCode;
    }


    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }


    public String getRegionName() {
        return regionName;
    }


    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }


    public String getParentRegionCode() {
        return parentRegionCode;
    }


    public void setParentRegionCode(String parentRegionCode) {
        this.parentRegionCode = parentRegionCode;
    }


    public String getParentRegionName() {
        return parentRegionName;
    }


    public void setParentRegionName(String parentRegionName) {
        this.parentRegionName = parentRegionName;
    }


    public int getRegionOrder() {
        return regionOrder;
    }


    public void setRegionOrder(int regionOrder) {
        this.regionOrder = regionOrder;
    }


    public String getCityCode() {
        return cityCode;
    }


    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }


    /**
     * Returns the name as stored, which is null when the name column is null.
     */
    @Override
    public String getDisplayText() {
        return this.getRegionName();
    }

}
