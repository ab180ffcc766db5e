/*
 * Holds the detail data of one car, including a nested UserEntity and ShopHomeItemEntity, as
 * public fields. Each field has a getter and setter that read or write it with no checks. The
 * nested objects are held by reference, so a getter returns the very instance that was set, and
 * changes made through it show here. Many field names match CarListItemEntity, but several types
 * differ: carId, seriesId and brandId are int here and long there, and kilometersTraveled is int
 * here and double there. vehicleColorCode and transmissionCaseCode are String here, and
 * displacement is a double. Moving data between the two types therefore needs explicit
 * conversions, which may narrow or drop values.
 */
package com.xp.taocheyizhan.entity.page.info;

import com.ralmevan.basics.entity.UserEntity;
import com.xp.taocheyizhan.entity.bean.shop.ShopHomeItemEntity;

/**
 * 车辆信息
 */

public class CarInfoGroupEntity {

    /**
     * A boxed Integer, so it can be null, unlike the int fields. It starts as null, and unboxing
     * that into an int throws NullPointerException.
     */
    public Integer emissionCode;
    public String emissionName;
    /**
     * A double here, while CarListItemEntity stores displacement as a String. Copying between them
     * needs parsing or formatting.
     */
    public double displacement;
    /**
     * Both nested objects are null until set, and nothing in this class creates them, so code
     * reading through getUserDto() or getSysShopInfoTableDto() must handle null.
     */
    public UserEntity userDto;
    public ShopHomeItemEntity sysShopInfoTableDto;
    /**
     * An int counter that defaults to 0 and is never incremented by this class. It changes only
     * through the setter or a direct field write.
     */
    public int views;
    /**
     * The long time values are stored exactly as given and never interpreted, and 0 remains when
     * none was set.
     */
    public long rescueDueDate;
    public long yearlyInspectionDate;
    /**
     * The int ids here, the String codes vehicleColorCode and transmissionCaseCode, and the text
     * fields are separate. Setting one never updates the others.
     */
    public int vehicleColorId;
    public int transmissionCaseId;
    /**
     * The class never compares shopId with the nested shop object, so the two can disagree.
     */
    public int shopId;
    /**
     * The class never compares userId with userDto, so the two can disagree.
     */
    public String userId;
    /**
     * An int. A long carId from CarListItemEntity above 2147483647 (Integer.MAX_VALUE) wraps to a
     * wrong value under an (int) cast.
     */
    public int carId;
    /**
     * A String kept apart from the numeric carId. Neither field is derived from the other.
     */
    public String carCode;
    public int stageOrNot;
    public int installableNumber;
    public int carCategory;
    public String province;
    public String provinceCode;
    public String city;
    public String cityCode;
    public String contacts;
    public String contactNumber;
    /**
     * Both prices are doubles stored without rounding or range checks.
     */
    public double newCarGuideprice;
    public double price;
    /**
     * The status and yes/no style fields are plain ints, with no meaning given to particular
     * values.
     */
    public int checkOrNot;
    public int levelId;
    public int shopType;
    public String area;
    public String areaCode;
    public String brandName;
    public String carInfoName;
    public int seriesId;
    public String carPhotoAdress;
    /**
     * A String here, while CarListItemEntity keeps vehicleColorCode as a long.
     */
    public String vehicleColorCode;
    public String vehicleColor;
    public int brandId;
    public int fuelType;
    public String overviewVehicleCondition;
    /**
     * A String here, while CarListItemEntity keeps transmissionCaseCode as an int.
     */
    public String transmissionCaseCode;
    public String transmissionCase;
    public String locationVehicleInspection;
    public long licensingDate;
    public int numberOfTransfer;
    /**
     * An int, so an (int) cast of the double 12.5 from CarListItemEntity stores 12, because the
     * fraction is truncated.
     */
    public int kilometersTraveled;
    public int isCollection;
    public int isUrgentSale;
    public String fuelName;
    public String licensePlateAddress;
    public int vehicleAccident;
    public String levelName;
    /**
     * A String with no counterpart in CarListItemEntity, stored as given.
     */
    public String platformTel;
    public long createDate;

    public long getLicensingDate() {
        return licensingDate;
    }

    public void setLicensingDate(long licensingDate) {
        this.licensingDate = licensingDate;
    }

    public String getFuelName() {
        return fuelName;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getNumberOfTransfer() {
        return numberOfTransfer;
    }

    public void setNumberOfTransfer(int numberOfTransfer) {
        this.numberOfTransfer = numberOfTransfer;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getVehicleAccident() {
        return vehicleAccident;
    }

    public void setVehicleAccident(int vehicleAccident) {
        this.vehicleAccident = vehicleAccident;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCarPhotoAdress() {
        return carPhotoAdress;
    }

    public void setCarPhotoAdress(String carPhotoAdress) {
        this.carPhotoAdress = carPhotoAdress;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getTransmissionCaseId() {
        return transmissionCaseId;
    }

    public void setTransmissionCaseId(int transmissionCaseId) {
        this.transmissionCaseId = transmissionCaseId;
    }

    /**
     * Returns whole numbers only, since the field is an int.
     */
    public int getKilometersTraveled() {
        return kilometersTraveled;
    }

    public void setKilometersTraveled(int kilometersTraveled) {
        this.kilometersTraveled = kilometersTraveled;
    }

    public int getVehicleColorId() {
        return vehicleColorId;
    }

    public void setVehicleColorId(int vehicleColorId) {
        this.vehicleColorId = vehicleColorId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getIsUrgentSale() {
        return isUrgentSale;
    }

    public void setIsUrgentSale(int isUrgentSale) {
        this.isUrgentSale = isUrgentSale;
    }

    public String getLicensePlateAddress() {
        return licensePlateAddress;
    }

    public void setLicensePlateAddress(String licensePlateAddress) {
        this.licensePlateAddress = licensePlateAddress;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getTransmissionCase() {
        return transmissionCase;
    }

    public void setTransmissionCase(String transmissionCase) {
        this.transmissionCase = transmissionCase;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCheckOrNot() {
        return checkOrNot;
    }

    public void setCheckOrNot(int checkOrNot) {
        this.checkOrNot = checkOrNot;
    }

    public int getFuelType() {
        return fuelType;
    }

    public void setFuelType(int fuelType) {
        this.fuelType = fuelType;
    }

    public String getLocationVehicleInspection() {
        return locationVehicleInspection;
    }

    public void setLocationVehicleInspection(String locationVehicleInspection) {
        this.locationVehicleInspection = locationVehicleInspection;
    }

    public String getCarInfoName() {
        return carInfoName;
    }

    public void setCarInfoName(String carInfoName) {
        this.carInfoName = carInfoName;
    }

    public String getOverviewVehicleCondition() {
        return overviewVehicleCondition;
    }

    public void setOverviewVehicleCondition(String overviewVehicleCondition) {
        this.overviewVehicleCondition = overviewVehicleCondition;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    /**
     * Returns the same UserEntity reference that was set, or null. It is not a copy.
     */
    public UserEntity getUserDto() {
        return userDto;
    }

    public void setUserDto(UserEntity userDto) {
        this.userDto = userDto;
    }

    public ShopHomeItemEntity getSysShopInfoTableDto() {
        return sysShopInfoTableDto;
    }

    /**
     * Keeps the passed reference, so later changes to that ShopHomeItemEntity show through the
     * getter.
     */
    public void setSysShopInfoTableDto(ShopHomeItemEntity sysShopInfoTableDto) {
        this.sysShopInfoTableDto = sysShopInfoTableDto;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public long getRescueDueDate() {
        return rescueDueDate;
    }

    public void setRescueDueDate(long rescueDueDate) {
        this.rescueDueDate = rescueDueDate;
    }

    public long getYearlyInspectionDate() {
        return yearlyInspectionDate;
    }

    public void setYearlyInspectionDate(long yearlyInspectionDate) {
        this.yearlyInspectionDate = yearlyInspectionDate;
    }

    public String getVehicleColorCode() {
        return vehicleColorCode;
    }

    public void setVehicleColorCode(String vehicleColorCode) {
        this.vehicleColorCode = vehicleColorCode;
    }

    public String getTransmissionCaseCode() {
        return transmissionCaseCode;
    }

    public void setTransmissionCaseCode(String transmissionCaseCode) {
        this.transmissionCaseCode = transmissionCaseCode;
    }

    public int getStageOrNot() {
        return stageOrNot;
    }

    public void setStageOrNot(int stageOrNot) {
        this.stageOrNot = stageOrNot;
    }

    public int getInstallableNumber() {
        return installableNumber;
    }

    public void setInstallableNumber(int installableNumber) {
        this.installableNumber = installableNumber;
    }

    public int getCarCategory() {
        return carCategory;
    }

    public void setCarCategory(int carCategory) {
        this.carCategory = carCategory;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public double getNewCarGuideprice() {
        return newCarGuideprice;
    }

    public void setNewCarGuideprice(double newCarGuideprice) {
        this.newCarGuideprice = newCarGuideprice;
    }

    public String getPlatformTel() {
        return platformTel;
    }

    public void setPlatformTel(String platformTel) {
        this.platformTel = platformTel;
    }

    /**
     * May return null. Assigning the result to an int without a check throws NullPointerException
     * when it is unset.
     */
    public Integer getEmissionCode() {
        return emissionCode;
    }

    /**
     * Accepts null, which returns the field to its unset state.
     */
    public void setEmissionCode(Integer emissionCode) {
        this.emissionCode = emissionCode;
    }

    public String getEmissionName() {
        return emissionName;
    }

    public void setEmissionName(String emissionName) {
        this.emissionName = emissionName;
    }

    public double getDisplacement() {
        return displacement;
    }

    /**
     * Stores any double, including 0, negatives and NaN, without checks.
     */
    public void setDisplacement(double displacement) {
        this.displacement = displacement;
    }
}
