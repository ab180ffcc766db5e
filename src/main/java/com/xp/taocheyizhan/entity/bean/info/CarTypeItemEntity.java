/*
 * Data holder for a series row. id and name are exposed through getters, and select can be
 * toggled.
 */
package com.xp.taocheyizhan.entity.bean.info;

/**
 * One series of a brand in the car-type popup; select marks the highlighted row.
 */
public class CarTypeItemEntity {
    public int id;
    public String name;
    /**
     * false until setSelect or a direct write changes it.
     */
    public boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
