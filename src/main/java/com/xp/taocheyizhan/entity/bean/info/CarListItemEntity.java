/*
 * Holds one car entry of a list as a flat data holder. Every field is public and has a getter and
 * setter that read or write it with no checks, conversion or side effects. The field and its
 * accessors reach the same state, so a value written straight to a field is what the getter
 * returns, and the other way round. Nothing is validated: negative numbers, zero and null
 * references are all stored as given. Codes and their display text sit in separate fields, and the
 * class never keeps them in step.
 */
package com.xp.taocheyizhan.entity.bean.info;

/**
 * 车列表Item数据
 */

public class CarListItemEntity {
    /**
     * Numeric identifiers start at 0 until set, so 0 can't be told apart from an id that was never
     * assigned.
     */
    public long carId;
    public long seriesId;
    public String brandSeriesName;// 车系名称
    /**
     * The numeric code and the vehicleColor text below are independent: setting one leaves the
     * other unchanged.
     */
    public long vehicleColorCode;
    public String vehicleColor;// 车身颜色
    public long brandId;
    public String brandName;// 品牌名
    /**
     * Kept as a String, unlike carId, seriesId, brandId and levelId, which are long. Copying
     * between them needs an explicit parse or format.
     */
    public String carInfoId;//车型id
    public String carInfoName;//车型
    public String carPhotoAdress;// 照片
    /**
     * The int code and fuelName are stored separately, and the class never derives one from the
     * other.
     */
    public int fuelType;// 燃料类型
    public String fuelName;
    /**
     * A String here, while CarInfoGroupEntity keeps displacement as a double. Any text, including
     * null, is accepted.
     */
    public String displacement;// 排量
    public long levelId;//车级别ID
    public String levelName;// 车级别
    /**
     * A double, so fractional values such as 12.5 are kept as they are. CarInfoGroupEntity holds
     * the same name as an int.
     */
    public double kilometersTraveled;// 行驶里程
    /**
     * An int code paired with the transmissionCase text. Like the other code and text pairs, the
     * two are never checked against each other.
     */
    public int transmissionCaseCode;
    public String transmissionCase;// 变速箱
    /**
     * These long time values are stored exactly as passed. The class never converts or compares
     * them, and 0 remains when none was set.
     */
    public long rescueDueDate;// 救援证到期时间（时间戳）
    public long yearlyInspectionDate;// 年检到期时间（时间戳）
    /**
     * The yes/no style fields here (vehicleAccident, stageOrNot, isUrgentSale, isCollection,
     * checkOrNot) are int rather than boolean. Any int is stored, and the class gives no meaning
     * to particular values.
     */
    public int vehicleAccident;// 是否有事故
    public int installableNumber;// 可安装数量
    public String overviewVehicleCondition;// 车辆概况
    public int stageOrNot;// 是否是分期特惠车
    public int carCategory;// 车辆分类
    public long licensingDate;// 上牌时间
    /**
     * Both prices are doubles stored with no rounding, and neither is compared to the other.
     */
    public double price;// 价格
    public double newCarGuideprice;// 新车指导价
    /**
     * The explicit 0 matches Java's default for int, so a new instance behaves exactly as it would
     * without the initializer.
     */
    public int isUrgentSale = 0;// 是否急售
    /**
     * A long count with no lower bound enforced, so a negative value passed to the setter is kept.
     */
    public long numberOfTransfer;// 过户次数
    public String licensePlateAddress;// 车牌地址
    public long shopType;//店铺类型
    public String contacts;// 联系人
    public String contactNumber;// 联系电话
    public String locationVehicleInspection;// 验车地点
    /**
     * The code fields default to null, while province, city and area default to "". A fresh object
     * therefore returns "" from getProvince() but null from getProvinceCode().
     */
    public String provinceCode;
    public String province = "";
    public String cityCode;
    public String city = "";
    public String area = "";
    public String areaCode;
    /**
     * A String, while shopType below is a long. The class never relates the shop id to the shop
     * type.
     */
    public String shopId;
    public long createDate;//创建时间
    public int isCollection;//是否收藏
    public int checkOrNot;// 上架状态

    public long getShopType() {
        return shopType;
    }

    public void setShopType(long shopType) {
        this.shopType = shopType;
    }

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public String getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(String carInfoId) {
        this.carInfoId = carInfoId;
    }

    public String getCarInfoName() {
        return carInfoName;
    }

    public void setCarInfoName(String carInfoName) {
        this.carInfoName = carInfoName;
    }

    public String getBrandSeriesName() {
        return brandSeriesName;
    }

    public void setBrandSeriesName(String brandSeriesName) {
        this.brandSeriesName = brandSeriesName;
    }

    public long getLevelId() {
        return levelId;
    }

    public void setLevelId(long levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public long getLicensingDate() {
        return licensingDate;
    }

    public void setLicensingDate(long licensingDate) {
        this.licensingDate = licensingDate;
    }

    public String getLicensePlateAddress() {
        return licensePlateAddress;
    }

    public void setLicensePlateAddress(String licensePlateAddress) {
        this.licensePlateAddress = licensePlateAddress;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Accepts null, which replaces the "" default. After setProvince(null), getProvince() returns
     * null.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    /**
     * Like setProvince, a null argument overwrites the "" default.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getArea() {
        return area;
    }

    /**
     * Like setProvince, a null argument overwrites the "" default.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getLocationVehicleInspection() {
        return locationVehicleInspection;
    }

    public void setLocationVehicleInspection(String locationVehicleInspection) {
        this.locationVehicleInspection = locationVehicleInspection;
    }

    public double getNewCarGuideprice() {
        return newCarGuideprice;
    }

    public void setNewCarGuideprice(double newCarGuideprice) {
        this.newCarGuideprice = newCarGuideprice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getVehicleColorCode() {
        return vehicleColorCode;
    }

    public void setVehicleColorCode(long vehicleColorCode) {
        this.vehicleColorCode = vehicleColorCode;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public long getNumberOfTransfer() {
        return numberOfTransfer;
    }

    public void setNumberOfTransfer(long numberOfTransfer) {
        this.numberOfTransfer = numberOfTransfer;
    }

    /**
     * Returns 0 on a new instance unless a setter or a direct field write has changed it.
     */
    public int getIsUrgentSale() {
        return isUrgentSale;
    }

    public void setIsUrgentSale(int isUrgentSale) {
        this.isUrgentSale = isUrgentSale;
    }

    public int getVehicleAccident() {
        return vehicleAccident;
    }

    public void setVehicleAccident(int vehicleAccident) {
        this.vehicleAccident = vehicleAccident;
    }

    public double getKilometersTraveled() {
        return kilometersTraveled;
    }

    public void setKilometersTraveled(double kilometersTraveled) {
        this.kilometersTraveled = kilometersTraveled;
    }

    public int getTransmissionCaseCode() {
        return transmissionCaseCode;
    }

    public void setTransmissionCaseCode(int transmissionCaseCode) {
        this.transmissionCaseCode = transmissionCaseCode;
    }

    public String getTransmissionCase() {
        return transmissionCase;
    }

    public void setTransmissionCase(String transmissionCase) {
        this.transmissionCase = transmissionCase;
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

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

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

    public String getOverviewVehicleCondition() {
        return overviewVehicleCondition;
    }

    public void setOverviewVehicleCondition(String overviewVehicleCondition) {
        this.overviewVehicleCondition = overviewVehicleCondition;
    }

    public String getCarPhotoAdress() {
        return carPhotoAdress;
    }

    /**
     * Stores the given String as-is. The class never checks its form or whether it is empty.
     */
    public void setCarPhotoAdress(String carPhotoAdress) {
        this.carPhotoAdress = carPhotoAdress;
    }

    public int getFuelType() {
        return fuelType;
    }

    public void setFuelType(int fuelType) {
        this.fuelType = fuelType;
    }

    public String getFuelName() {
        return fuelName;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Returns the stored long unchanged, or 0 if it was never set.
     */
    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public long getCarId() {
        return carId;
    }

    /**
     * Any long is accepted, including 0 and negative values. Nothing checks uniqueness.
     */
    public void setCarId(long carId) {
        this.carId = carId;
    }

    public int getCheckOrNot() {
        return checkOrNot;
    }

    /**
     * Stores any int. No particular values are enforced here.
     */
    public void setCheckOrNot(int checkOrNot) {
        this.checkOrNot = checkOrNot;
    }
}
