package com.xp.taocheyizhan.entity.bean.info;

/**
 * One buy request of the user's list.
 */
public class BuyCarItemEntity {
    public long id;

    public long getId() {
        return id;
    }
}
