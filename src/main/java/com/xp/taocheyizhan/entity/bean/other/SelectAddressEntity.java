/*
 * A plain data holder in which each place level comes as a name and its code, and
 * locationVehicleInspection carries the address line. Only city and area have getters.
 */
package com.xp.taocheyizhan.entity.bean.other;

/**
 * The inspection address passed to and returned by the address screen as JSON.
 */
public class SelectAddressEntity {
    public String province;
    public String provinceCode;
    public String city;
    public String cityCode;
    public String area;
    public String areaCode;
    public String locationVehicleInspection;

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }
}
