/*
 * A plain data holder of id, name and logo, read through its three getters.
 */
package com.xp.taocheyizhan.entity.bean.info;

/**
 * One car brand with its logo.
 */
public class SysBrandTableEntity {
    public int id;
    public String name;
    /** The logo's address without its scheme. */
    public String img;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
