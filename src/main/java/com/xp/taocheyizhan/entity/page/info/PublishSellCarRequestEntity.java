/*
 * A plain field set grouped by type: dates, counts and catalogue ids as Long, coded choices as
 * Integer, distances and prices as Double, and names and text as String. Every field is a boxed
 * type, so each starts null and only the fields the screen fills end up in the body.
 */
package com.xp.taocheyizhan.entity.page.info;

/**
 * Body for publishing a car for sale, sent as one JSON string; fields left null are not sent.
 */
public class PublishSellCarRequestEntity {
    public Long licensingDate;
    public Long rescueDueDate;
    public Long yearlyInspectionDate;
    public Long numberOfTransfer;
    public Long levelId;
    public Long vehicleColorId;
    public Long shopType;
    public Long brandId;
    public Long seriesId;

    /**
     * Codes of choices, held as Integer rather than int so that an unanswered choice stays null
     * and is left out.
     */
    public Integer vehicleAccident;
    public Integer fuelType;
    public Integer emissionCode;
    public Integer transmissionCaseId;
    public Integer isUrgentSale;

    public Double kilometersTraveled;
    public Double price;
    public Double newCarGuideprice;

    public String licensePlateAddress;
    public String province;
    public String provinceCode;
    public String city;
    public String cityCode;
    public String area;
    public String areaCode;
    public String locationVehicleInspection;
    public String displacement;
    public String contacts;
    public String contactNumber;
    public String overviewVehicleCondition;
    public String brandSeriesName;
    public String brandName;
    public String seriesName;
    public String levelName;
    public String vehicleColor;
    public String fuelName;
    public String emissionName;
    public String transmissionCase;
    public String carInfoName;
    public String carPhotoAdress;
    public String carInfoId;
}
