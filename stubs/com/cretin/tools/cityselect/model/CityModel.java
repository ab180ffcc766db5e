/*
 * Replacement for the city-select view com.cretin.tools.cityselect (not served by any registry):
 * a list grouped by first letter with search, with only the members this app calls.
 */
package com.cretin.tools.cityselect.model;

/** One entry: its name, an image address and whatever the app attaches. */
public class CityModel {
    private String cityName;
    private String cityUrl;
    private Object extra;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityUrl() {
        return cityUrl;
    }

    public void setCityUrl(String cityUrl) {
        this.cityUrl = cityUrl;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
