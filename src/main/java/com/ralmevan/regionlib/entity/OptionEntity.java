/*
 * Name-and-code pair for pickers that read IPickerViewData. The wheel shows the name, and the code
 * travels with the choice.
 */
package com.ralmevan.regionlib.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class OptionEntity implements IPickerViewData {
    public String name;
    public int code;

    public OptionEntity() {
    }

    public OptionEntity(String name, int code) {
        this.name = name;
        this.code = code;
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
    public void setCode(int code) {
        this.code = code;
    }
}
