/*
 * A plain data holder of a group name and the list of strings under it, read through the two
 * getters.
 */
package com.xp.taocheyizhan.entity.bean.other.search;

import java.util.List;

/**
 * One group of the plate-city lookup: its name and the entries listed under it.
 */
public class CityEntiy {
    public String name;
    public List<String> subArr;

    public String getName() {
        return name;
    }

    public List<String> getSubArr() {
        return subArr;
    }
}
