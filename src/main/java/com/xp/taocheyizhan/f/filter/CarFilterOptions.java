/*
 * Static lookup tables for the car list filter. Each option type has a builder that returns a
 * fresh list of unselected grid items, and a matching function that maps an id back to its label.
 * The ids and labels appear twice, once in the list and once in the switch, so the two must be
 * kept in step by hand.
 */
package com.xp.taocheyizhan.f.filter;

import android.text.TextUtils;

import com.xp.taocheyizhan.entity.bean.info.CarsLobbyFiltrateGridItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CarFilterOptions {

    /**
     * Builds a new list of new items on every call, so changes one caller makes to the list or its
     * items never reach another caller; ids run from "1" to "12" in display order.
     */
    public static List<CarsLobbyFiltrateGridItemEntity> getColorOptions() {
        List<CarsLobbyFiltrateGridItemEntity> arr = new ArrayList<>();
        arr.add(new CarsLobbyFiltrateGridItemEntity("1", "黑色", false));
        arr.add(new CarsLobbyFiltrateGridItemEntity("2", "香槟色", false));
        arr.add(new CarsLobbyFiltrateGridItemEntity("3", "黄色", false));
        arr.add(new CarsLobbyFiltrateGridItemEntity("4", "白色", false));
        arr.add(new CarsLobbyFiltrateGridItemEntity("5", "银灰色", false));
        arr.add(new CarsLobbyFiltrateGridItemEntity("6", "绿色", false));
        arr.add(new CarsLobbyFiltrateGridItemEntity("7", "红色", false));
        arr.add(new CarsLobbyFiltrateGridItemEntity("8", "橙色", false));
        arr.add(new CarsLobbyFiltrateGridItemEntity("9", "紫色", false));
        arr.add(new CarsLobbyFiltrateGridItemEntity("10", "蓝色", false));
        arr.add(new CarsLobbyFiltrateGridItemEntity("11", "棕黑色", false));
        arr.add(new CarsLobbyFiltrateGridItemEntity("12", "其他", false));
        return arr;
    }

    public static String getColorName(String id) {
        // A null or empty id returns an empty string here, because a switch on a null String would
        // throw a NullPointerException.
        if(TextUtils.isEmpty(id)) return "";
        switch (id) {
            case "1":
                return "黑色";
            case "2":
                return "香槟色";
            case "3":
                return "黄色";
            case "4":
                return "白色";
            case "5":
                return "银灰色";
            case "6":
                return "绿色";
            case "7":
                return "红色";
            case "8":
                return "橙色";
            case "9":
                return "紫色";
            case "10":
                return "蓝色";
            case "11":
                return "棕黑色";
            case "12":
                return "其他";
            // Unknown ids, such as "0" or "13", also map to an empty string, so callers cannot
            // tell them apart from a missing id.
            default:
                return "";
        }
    }

    public static List<CarsLobbyFiltrateGridItemEntity> getTransmissionOptions() {
        List<CarsLobbyFiltrateGridItemEntity> arr = new ArrayList<>();
        // Id "0" is the unrestricted choice; the color list has no matching entry.
        arr.add(new CarsLobbyFiltrateGridItemEntity("0", "不限", false));
        arr.add(new CarsLobbyFiltrateGridItemEntity("1", "手动", false));
        arr.add(new CarsLobbyFiltrateGridItemEntity("2", "自动", false));
        return arr;
    }

    /**
     * Mirrors getTransmissionOptions: "2" returns the automatic label, and an empty or unknown id
     * returns an empty string.
     */
    public static String getTransmissionName(String id) {
        if(TextUtils.isEmpty(id)) return "";
        switch (id) {
            case "0" :
                return "不限";
            case "1" :
                return "手动";
            case "2":
                return "自动";
            default:
                return "";
        }
    }

}
