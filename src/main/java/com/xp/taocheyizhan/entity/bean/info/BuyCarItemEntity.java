/*
 * Data holder for one buy request. Its fields are public, and only id has a getter.
 */
package com.xp.taocheyizhan.entity.bean.info;

/**
 * One buy request of the user's list.
 */
public class BuyCarItemEntity {
    public long id;
    public String contacts;
    public String contactNumber;
    public String brandSeriesName;

    public long getId() {
        return id;
    }
}
