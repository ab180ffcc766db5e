/*
 * Carries the fields of a publish request as public fields with plain getters and setters. Nothing
 * is validated, so strings stay null and publishType stays 0 until set.
 */
package com.xp.taocheyizhan.entity.page.info;

public class PublishBuyCarRequestEntity {
    public String contacts;//	联系人
    public String contactNumber;//	联系电话
    public String brandSeriesName;//	品牌、车系
    /**
     * A single String holding whatever the caller supplies. The class never splits or checks it.
     */
    public String carPhotoAdress;//	车图片地址
    public String overviewVehicleCondition;//	概述
    /**
     * An int that defaults to 0, so an unset type can't be told apart from an explicit 0.
     */
    public int publishType;//	发布类型

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getBrandSeriesName() {
        return brandSeriesName;
    }

    public void setBrandSeriesName(String brandSeriesName) {
        this.brandSeriesName = brandSeriesName;
    }

    public String getCarPhotoAdress() {
        return carPhotoAdress;
    }

    public void setCarPhotoAdress(String carPhotoAdress) {
        this.carPhotoAdress = carPhotoAdress;
    }

    public String getOverviewVehicleCondition() {
        return overviewVehicleCondition;
    }

    public void setOverviewVehicleCondition(String overviewVehicleCondition) {
        this.overviewVehicleCondition = overviewVehicleCondition;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        // Stores any int. No range is enforced.
        this.publishType = publishType;
    }
}
