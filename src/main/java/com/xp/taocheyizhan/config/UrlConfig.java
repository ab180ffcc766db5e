package com.xp.taocheyizhan.config;

import b.base.app.config.ServerConfig;

import f.b.a.d_2;

/**
 * Holds the server endpoint URLs. All fields are static and the constructor is private, so a
 * setter call changes the URL for every caller in the process until it is set again.
 */
public final class UrlConfig {

    /**
     * Created before baseUrl and the URL fields are initialized. The constructor is empty, so
     * nothing reads them too early. If the constructor ever uses these fields, they would still be
     * null at that point.
     */
    public static final UrlConfig INSTANCE = new UrlConfig();

    /**
     * Read once when the class loads. Each URL is this value followed by a relative path, so it
     * must end with "/". For example, base "x/" gives "x/api/version/query". A later change in
     * ServerConfig does not update these fields; use the setters.
     */
    private static final String baseUrl = ServerConfig.getBaseUrl();
    @d_2
    private static String advertisingUrl = baseUrl + "api/advertising/query";             // 广告列表接口
    @d_2
    private static String versionUrl = baseUrl + "api/version/query";                     // 版本信息接口
    @d_2
    private static String noticeUrl = baseUrl + "api/notice/query";                   // 通告接口
    @d_2
    private static String shopSortUrl = baseUrl + "api/sysShopInfoTable/getShopInfoSort"; // 店铺分类接口
    @d_2
    private static String shopListUrl = baseUrl + "api/sysShopInfoTable/getShopList";     // 店铺列表
    @d_2
    private static String carListUrl = baseUrl + "api/sysCarInfoTable/getCarList";        // 车辆列表
    @d_2
    private static String carAllListUrl = baseUrl + "api/sysCarInfoTable/getCarAllList";
    @d_2
    private static String browsingHistoryUrl = baseUrl + "api/browsingHistory/getbrowsingHistoryList";
    @d_2
    private static String fbListUrl = baseUrl + "api/sysCarInfoTable/getFbList";
    @d_2
    private static String oneCarInfoUrl = baseUrl + "api/sysCarInfoTable/getOneCarInfo"; // 车辆信息
    @d_2
    private static String carPriceOrBrandUrl = baseUrl + "api/sysCarInfoTable/getCarPriceOrBrand"; //查询车型价格和品牌数据

    //用户
    @d_2
    private static String queryUserInfoUrl = baseUrl + "api/users/queryUserInfo";             // 查询用户信息
    @d_2
    private static String loginUrl = baseUrl + "auth/loginUser";                              // 用户登录接口
    @d_2
    private static String logoutUrl = baseUrl + "auth/logoutUser";                            // 用户登出接口
    @d_2
    private static String vcodeUrl = baseUrl + "api/users/vcode";                             // 发送验证码接口
    @d_2
    private static String addUserUrl = baseUrl + "api/users/addUserTwo";                      // 账户注册接口
    @d_2
    private static String updatePassUrl = baseUrl + "api/users/updatePass";                   // 忘记密码修改密码接口
    @d_2
    private static String forgetPassUrl = baseUrl + "api/users/forgetPass";                   // 忘记密码检测账号接口
    @d_2
    private static String updatePassUserUrl = baseUrl + "api/users/updatePassUser";           // 修改密码接口
    @d_2
    private static String updateCenterUserUrl = baseUrl + "api/users/updateCenterUser";           // 修改个人信息
    @d_2
    private static String brandInfoListUrl = baseUrl + "api/carBrand/getBrandInfoList";       //  品牌
    @d_2
    private static String carSeriesListUrl = baseUrl + "api/carSeries/getCarSeriesList";      //  车系
    @d_2
    private static String carInfoListUrl = baseUrl + "api/carInfo/getCarInfoList";             //  车型
    @d_2
    private static String ossConfigUrl = baseUrl + "api/file/ossConfig";

    /**
     * 保存上传的车辆信息
     */
    @d_2
    private static String addCarInfoParamsUrl = baseUrl + "api/sysCarInfoTable/addCarInfoParams";
    /**
     * 修改车辆信息
     */
    @d_2
    private static String updateCarInfoUrl = baseUrl + "api/sysCarInfoTable/updateCarInfo";

    /**
     * 删除上传的车辆信息
     */
    @d_2
    private static String deleteCarInfoUrl = baseUrl + "api/sysBuyCarInfoTable/delectCarInfo";
    /**
     * 添加车辆信息
     */
    @d_2
    private static String addCarInfoUrl = baseUrl + "api/sysBuyCarInfoTable/addCarInfo";
    /**
     * 求购信息列表
     */
    @d_2
    private static String sysBuyCarListUrl = baseUrl + "api/sysBuyCarInfoTable/getSysBuyCarList";
    /**
     * 新增/取消收藏
     */
    @d_2
    private static String updateCollectionUrl = baseUrl + "api/collection/updateCollection";
    /**
     * 查询收藏列表
     */
    @d_2
    private static String collectionListUrl = baseUrl + "api/collection/getCollectionList";

    /**
     * 获取商家初始化id
     */
    @d_2
    private static String webIdUrl = baseUrl + "api/sysCarInfoTable/getWebId";
    /**
     * 新建商家信息
     */
    @d_2
    private static String createShopInfoUrl = baseUrl + "api/sysShopInfoTable/createShopInfoParams";
    /**
     * 审核状态
     */
    @d_2
    private static String shopAuthStatusUrl = baseUrl + "api/sysShopInfoTable/getShopAuthenticationStatus";
    /**
     * 我的商家信息
     */
    @d_2
    private static String myShopInfoUrl = baseUrl + "api/sysShopInfoTable/getMyShopInfo";

    /**
     * 商家详情信息
     */
    @d_2
    private static String shopDetailsUrl = baseUrl + "api/sysShopInfoTable/getShopDetailsInfo";


    /**
     * Not built from baseUrl and has no setter, so this literal is its only value.
     */
    @d_2
    private static String fallbackUrl = "测试地址";


    /**
     * Setters store the given string as the whole URL; baseUrl is not added again, so pass the
     * full address.
     */
    public final void setAdvertisingUrl(@d_2 String url) {
        advertisingUrl = url;
    }

    /**
     * Returns the latest value, either a setter's value or the default built from baseUrl.
     */
    @d_2
    public final String getAdvertisingUrl() {
        return advertisingUrl;
    }

    public final void setVersionUrl(@d_2 String url) {
        versionUrl = url;
    }

    @d_2
    public final String getVersionUrl() {
        return versionUrl;
    }

    @d_2
    public final String getNoticeUrl() {
        return noticeUrl;
    }

    /**
     * The parameter has the same name as the field, so the field is named through the class.
     */
    public final void setNoticeUrl(@d_2 String noticeUrl) {
        UrlConfig.noticeUrl = noticeUrl;
    }

    public final void setShopSortUrl(@d_2 String shopSortUrl) {
        UrlConfig.shopSortUrl = shopSortUrl;
    }

    @d_2
    public final String getShopSortUrl() {
        return shopSortUrl;
    }

    public final void setShopListUrl(@d_2 String shopListUrl) {
        UrlConfig.shopListUrl = shopListUrl;
    }

    @d_2
    public final String getShopListUrl() {
        return shopListUrl;
    }

    public final void setCarListUrl(@d_2 String url) {
        carListUrl = url;
    }

    @d_2
    public final String getCarListUrl() {
        return carListUrl;
    }

    public final void setCarAllListUrl(@d_2 String url) {
        carAllListUrl = url;
    }

    @d_2
    public final String getCarAllListUrl() {
        return carAllListUrl;
    }

    @d_2
    public final String getBrowsingHistoryUrl() {
        return browsingHistoryUrl;
    }

    public final void setBrowsingHistoryUrl(@d_2 String browsingHistoryUrl) {
        UrlConfig.browsingHistoryUrl = browsingHistoryUrl;
    }

    public final void setFbListUrl(@d_2 String fbListUrl) {
        UrlConfig.fbListUrl = fbListUrl;
    }

    @d_2
    public final String getFbListUrl() {
        return fbListUrl;
    }

    public final void setOneCarInfoUrl(@d_2 String url) {
        oneCarInfoUrl = url;
    }

    @d_2
    public final String getOneCarInfoUrl() {
        return oneCarInfoUrl;
    }

    public final void setCarPriceOrBrandUrl(@d_2 String url) {
        carPriceOrBrandUrl = url;
    }

    @d_2
    public final String getCarPriceOrBrandUrl() {
        return carPriceOrBrandUrl;
    }

    public final void setQueryUserInfoUrl(@d_2 String url) {
        queryUserInfoUrl = url;
    }

    @d_2
    public final String getQueryUserInfoUrl() {
        return queryUserInfoUrl;
    }

    public final void setLoginUrl(@d_2 String url) {
        loginUrl = url;
    }

    @d_2
    public final String getLoginUrl() {
        return loginUrl;
    }

    public final void setLogoutUrl(@d_2 String url) {
        logoutUrl = url;
    }

    @d_2
    public final String getLogoutUrl() {
        return logoutUrl;
    }

    @d_2
    public final String getVcodeUrl() {
        return vcodeUrl;
    }

    public final void setVcodeUrl(@d_2 String vcodeUrl) {
        UrlConfig.vcodeUrl = vcodeUrl;
    }

    @d_2
    public final String getAddUserUrl() {
        return addUserUrl;
    }

    public final void setAddUserUrl(@d_2 String addUserUrl) {
        UrlConfig.addUserUrl = addUserUrl;
    }

    @d_2
    public final String getUpdatePassUrl() {
        return updatePassUrl;
    }

    public final void setUpdatePassUrl(@d_2 String updatePassUrl) {
        UrlConfig.updatePassUrl = updatePassUrl;
    }

    @d_2
    public final String getForgetPassUrl() {
        return forgetPassUrl;
    }

    public final void setForgetPassUrl(@d_2 String forgetPassUrl) {
        UrlConfig.forgetPassUrl = forgetPassUrl;
    }

    @d_2
    public final String getUpdatePassUserUrl() {
        return updatePassUserUrl;
    }

    public final void setUpdatePassUserUrl(@d_2 String updatePassUserUrl) {
        UrlConfig.updatePassUserUrl = updatePassUserUrl;
    }

    @d_2
    public final String getUpdateCenterUserUrl() {
        return updateCenterUserUrl;
    }

    public final void setUpdateCenterUserUrl(@d_2 String url) {
        updateCenterUserUrl = url;
    }

    @d_2
    public final String getBrandInfoListUrl() {
        return brandInfoListUrl;
    }

    public final void setBrandInfoListUrl(@d_2 String url) {
        brandInfoListUrl = url;
    }

    @d_2
    public final String getCarSeriesListUrl() {
        return carSeriesListUrl;
    }

    public final void setCarSeriesListUrl(@d_2 String url) {
        carSeriesListUrl = url;
    }

    @d_2
    public final String getCarInfoListUrl() {
        return carInfoListUrl;
    }

    public final void setCarInfoListUrl(@d_2 String url) {
        carInfoListUrl = url;
    }

    @d_2
    public final String getOssConfigUrl() {
        return ossConfigUrl;
    }

    public final void setOssConfigUrl(@d_2 String url) {
        ossConfigUrl = url;
    }

    @d_2
    public final String getAddCarInfoParamsUrl() {
        return addCarInfoParamsUrl;
    }

    public final void setAddCarInfoParamsUrl(@d_2 String url) {
        addCarInfoParamsUrl = url;
    }

    @d_2
    public final String getUpdateCarInfoUrl() {
        return updateCarInfoUrl;
    }

    public final void setUpdateCarInfoUrl(@d_2 String url) {
        updateCarInfoUrl = url;
    }

    @d_2
    public final String getDeleteCarInfoUrl() {
        return deleteCarInfoUrl;
    }

    public final void setDeleteCarInfoUrl(@d_2 String url) {
        deleteCarInfoUrl = url;
    }

    @d_2
    public final String getAddCarInfoUrl() {
        return addCarInfoUrl;
    }

    public final void setAddCarInfoUrl(@d_2 String url) {
        addCarInfoUrl = url;
    }

    @d_2
    public final String getSysBuyCarListUrl() {
        return sysBuyCarListUrl;
    }

    public final void setSysBuyCarListUrl(@d_2 String url) {
        sysBuyCarListUrl = url;
    }

    @d_2
    public final String getUpdateCollectionUrl() {
        return updateCollectionUrl;
    }

    public final void setUpdateCollectionUrl(@d_2 String url) {
        updateCollectionUrl = url;
    }

    @d_2
    public final String getCollectionListUrl() {
        return collectionListUrl;
    }

    public final void setCollectionListUrl(@d_2 String url) {
        collectionListUrl = url;
    }

    @d_2
    public final String getWebIdUrl() {
        return webIdUrl;
    }

    public final void setWebIdUrl(@d_2 String url) {
        webIdUrl = url;
    }

    @d_2
    public final String getCreateShopInfoUrl() {
        return createShopInfoUrl;
    }

    public final void setCreateShopInfoUrl(@d_2 String url) {
        createShopInfoUrl = url;
    }

    @d_2
    public final String getShopAuthStatusUrl() {
        return shopAuthStatusUrl;
    }

    public final void setShopAuthStatusUrl(@d_2 String url) {
        shopAuthStatusUrl = url;
    }

    @d_2
    public final String getMyShopInfoUrl() {
        return myShopInfoUrl;
    }

    public final void setMyShopInfoUrl(@d_2 String url) {
        myShopInfoUrl = url;
    }

    @d_2
    public final String getShopDetailsUrl() {
        return shopDetailsUrl;
    }

    public final void setShopDetailsUrl(@d_2 String url) {
        shopDetailsUrl = url;
    }

    @d_2
    public final String getFallbackUrl() {
        return fallbackUrl;
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private UrlConfig() {
    }
}
