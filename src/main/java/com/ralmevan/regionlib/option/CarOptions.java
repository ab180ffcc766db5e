/*
 * Static builders of fixed option lists for car forms, each pairing a label with an int code in an
 * OptionEntity. Every call returns a new ArrayList, so a caller may change it without affecting
 * later calls. The methods that take a type prepend a “不限” entry coded 0 only when type is 0, and
 * any other value, negative included, leaves it out.
 */
package com.ralmevan.regionlib.option;

import com.ralmevan.regionlib.entity.OptionEntity;

import java.util.ArrayList;
import java.util.List;

public class CarOptions {

    /**
     * 车型列表
     * @param type 为 0 时首项为“不限”
     */
    public static List<OptionEntity> getCarTypes(int type) {
        List<OptionEntity> carTypeList = new ArrayList<>();
        // With type 0 the index equals the code (9 items, and index 3 is SUV with code 3); with
        // type 1 there are 8 items, and index 3 is MPV with code 4.
        if (type == 0) {
            carTypeList.add(new OptionEntity("不限", 0));
        }
        carTypeList.add(new OptionEntity("两厢轿车", 1));
        carTypeList.add(new OptionEntity("三厢轿车", 2));
        carTypeList.add(new OptionEntity("SUV", 3));
        carTypeList.add(new OptionEntity("MPV", 4));
        carTypeList.add(new OptionEntity("跑车", 5));
        carTypeList.add(new OptionEntity("皮卡", 6));
        carTypeList.add(new OptionEntity("面包车", 7));
        carTypeList.add(new OptionEntity("其他", 8));
        return carTypeList;
    }

    /**
     * 车身颜色列表
     * @param type 为 0 时首项为“不限”
     */
    public static List<OptionEntity> getCarColors(int type) {
        List<OptionEntity> carColorList = new ArrayList<>();
        // Type 0 gives 13 items, and any other type gives 12; codes run 1 to 12 after the optional
        // 0.
        if (type == 0) {
            carColorList.add(new OptionEntity("不限", 0));
        }
        carColorList.add(new OptionEntity("黑色", 1));
        carColorList.add(new OptionEntity("香槟色", 2));
        carColorList.add(new OptionEntity("黄色", 3));
        carColorList.add(new OptionEntity("白色", 4));
        carColorList.add(new OptionEntity("银灰色", 5));
        carColorList.add(new OptionEntity("绿色", 6));
        carColorList.add(new OptionEntity("红色", 7));
        carColorList.add(new OptionEntity("橙色", 8));
        carColorList.add(new OptionEntity("紫色", 9));
        carColorList.add(new OptionEntity("蓝色", 10));
        carColorList.add(new OptionEntity("棕褐色", 11));
        carColorList.add(new OptionEntity("其他", 12));
        return carColorList;
    }

    /**
     * 燃料类型列表
     */
    public static List<OptionEntity> getFuelTypes() {
        List<OptionEntity> fuelList = new ArrayList<>();
        // This list has no “不限” entry, so codes 0 to 2 match the list indices.
        fuelList.add(new OptionEntity("汽油", 0));
        fuelList.add(new OptionEntity("柴油", 1));
        fuelList.add(new OptionEntity("新能源", 2));
        return fuelList;
    }

    /**
     * 排放标准列表
     */
    public static List<OptionEntity> getEmissionStandards() {
        List<OptionEntity> emissionList = new ArrayList<>();
        // Codes follow the label numbers and run downward, so index i holds code 7 − i: index 0 is
        // 7 and index 5 is 2.
        emissionList.add(new OptionEntity("国七", 7));
        emissionList.add(new OptionEntity("国六", 6));
        emissionList.add(new OptionEntity("国五", 5));
        emissionList.add(new OptionEntity("国四", 4));
        emissionList.add(new OptionEntity("国三", 3));
        emissionList.add(new OptionEntity("国二", 2));
        return emissionList;
    }

    /**
     * 变速箱类型列表
     * @param type 为 0 时首项为“不限”
     */
    public static List<OptionEntity> getGearboxTypes(int type) {
        List<OptionEntity> gearboxNumList = new ArrayList<>();
        // Type 0 yields codes 0, 1 and 2; any other type yields 1 and 2 at indices 0 and 1.
        if (type == 0) {
            gearboxNumList.add(new OptionEntity("不限", 0));
        }
        gearboxNumList.add(new OptionEntity("手动", 1));
        gearboxNumList.add(new OptionEntity("自动", 2));
        return gearboxNumList;
    }

    /**
     * 次数列表（0 到 4 次）
     */
    public static List<OptionEntity> getTransferTimes() {
        List<OptionEntity> transferTimesList = new ArrayList<>();
        // Each code is both the count in its label and its index, 0 through 4.
        transferTimesList.add(new OptionEntity("0次", 0));
        transferTimesList.add(new OptionEntity("1次", 1));
        transferTimesList.add(new OptionEntity("2次", 2));
        transferTimesList.add(new OptionEntity("3次", 3));
        transferTimesList.add(new OptionEntity("4次", 4));
        return transferTimesList;
    }
}
