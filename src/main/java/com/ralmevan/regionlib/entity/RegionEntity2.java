package com.ralmevan.regionlib.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class RegionEntity2 implements IPickerViewData {
    public String name;
    public int code;

    public RegionEntity2() {
    }

    public RegionEntity2(String name, int id) {
        this.name = name;
        this.code = id;
    }

    /**
     * The picker shows name. With the no-argument constructor, name stays null and code stays 0
     * until they are set.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getCode() {
        return code;
    }
    public void setCode(int id) {
        this.code = id;
    }
}
