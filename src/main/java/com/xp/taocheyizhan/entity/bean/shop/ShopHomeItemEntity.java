/*
 * A plain data holder of the shop's identity, photos, place and three counters. Getters cover the
 * id, name, licence photo, address and counters, while companyPhoto and the place levels are read
 * from the fields directly.
 */
package com.xp.taocheyizhan.entity.bean.shop;

/**
 * One shop as the shop lists and the shop page show it.
 */
public class ShopHomeItemEntity {
    public int shopId;
    public String shopName;
    public String businessPhotoAddress;
    public String companyPhoto;
    public String province;
    public String city;
    public String area;
    public String shopAddress;
    /** Years as a member. */
    public int hy;
    /** Cars on sale. */
    public int zscl;
    /** Cars sold. */
    public int yscl;

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getBusinessPhotoAddress() {
        return businessPhotoAddress;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public int getHy() {
        return hy;
    }

    public int getZscl() {
        return zscl;
    }

    public int getYscl() {
        return yscl;
    }
}
