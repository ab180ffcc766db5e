/*
 * Central registry of server endpoint addresses. Each address is built once, when the class
 * initializes, by appending a fixed path to the base URL read from ServerConfig, and is kept in a
 * static field. Callers read it through a getter on the single INSTANCE and can replace it through
 * the matching setter. Because the fields are static, a set call changes the address for every
 * caller for the rest of the process. The base URL captured at load time is never read again, so
 * later changes to the server config do not reach these fields.
 */
package com.xp.taocheyizhan.config;

import b.base.app.config.ServerConfig;

import org.jetbrains.annotations.NotNull;

/**
 * The class is final and its constructor is private, so INSTANCE is the only object; all of its
 * instance methods read or write static state.
 */
public final class UrlConfig {

    /**
     * INSTANCE is assigned before the fields below, which works because the constructor is empty
     * and reads none of them.
     */
    public static final UrlConfig INSTANCE = new UrlConfig();

    /**
     * The paths are joined by plain concatenation with no leading slash, so the separator has to
     * come from the base: with a base ending in "/", the result is base + "api/version/query".
     */
    private static final String baseUrl = ServerConfig.getBaseUrl();
    @NotNull
    private static String advertisingUrl = baseUrl + "api/advertising/query";             // 广告列表接口
    @NotNull
    private static String versionUrl = baseUrl + "api/version/query";                     // 版本信息接口
    @NotNull
    private static String noticeUrl = baseUrl + "api/notice/query";                   // 通告接口
    @NotNull
    private static String shopSortUrl = baseUrl + "api/sysShopInfoTable/getShopInfoSort"; // 店铺分类接口
    @NotNull
    private static String shopListUrl = baseUrl + "api/sysShopInfoTable/getShopList";     // 店铺列表
    @NotNull
    private static String carListUrl = baseUrl + "api/sysCarInfoTable/getCarList";        // 车辆列表
    /**
     * Same table prefix as carListUrl, but it names a separate endpoint.
     */
    @NotNull
    private static String carAllListUrl = baseUrl + "api/sysCarInfoTable/getCarAllList";
    @NotNull
    private static String browsingHistoryUrl = baseUrl + "api/browsingHistory/getbrowsingHistoryList";
    @NotNull
    private static String fbListUrl = baseUrl + "api/sysCarInfoTable/getFbList";
    @NotNull
    private static String oneCarInfoUrl = baseUrl + "api/sysCarInfoTable/getOneCarInfo"; // 车辆信息
    @NotNull
    private static String carPriceOrBrandUrl = baseUrl + "api/sysCarInfoTable/getCarPriceOrBrand"; //查询车型价格和品牌数据

    //用户
    @NotNull
    private static String queryUserInfoUrl = baseUrl + "api/users/queryUserInfo";             // 查询用户信息
    /**
     * Unlike most paths here, the login and logout addresses sit under "auth/" rather than "api/".
     */
    @NotNull
    private static String loginUrl = baseUrl + "auth/loginUser";                              // 用户登录接口
    @NotNull
    private static String logoutUrl = baseUrl + "auth/logoutUser";                            // 用户登出接口
    @NotNull
    private static String vcodeUrl = baseUrl + "api/users/vcode";                             // 发送验证码接口
    @NotNull
    private static String addUserUrl = baseUrl + "api/users/addUserTwo";                      // 账户注册接口
    @NotNull
    private static String updatePassUrl = baseUrl + "api/users/updatePass";                   // 忘记密码修改密码接口
    @NotNull
    private static String forgetPassUrl = baseUrl + "api/users/forgetPass";                   // 忘记密码检测账号接口
    @NotNull
    private static String updatePassUserUrl = baseUrl + "api/users/updatePassUser";           // 修改密码接口
    @NotNull
    private static String updateCenterUserUrl = baseUrl + "api/users/updateCenterUser";           // 修改个人信息
    @NotNull
    private static String brandInfoListUrl = baseUrl + "api/carBrand/getBrandInfoList";       //  品牌
    @NotNull
    private static String carSeriesListUrl = baseUrl + "api/carSeries/getCarSeriesList";      //  车系
    @NotNull
    private static String carInfoListUrl = baseUrl + "api/carInfo/getCarInfoList";             //  车型
    /**
     * ossConfigUrl is the only path under "api/file".
     */
    @NotNull
    private static String ossConfigUrl = baseUrl + "api/file/ossConfig";

    /**
     * 保存上传的车辆信息
     */
    @NotNull
    private static String addCarInfoParamsUrl = baseUrl + "api/sysCarInfoTable/addCarInfoParams";
    /**
     * 修改车辆信息
     */
    @NotNull
    private static String updateCarInfoUrl = baseUrl + "api/sysCarInfoTable/updateCarInfo";

    /**
     * 删除上传的车辆信息
     */
    @NotNull
    private static String deleteCarInfoUrl = baseUrl + "api/sysBuyCarInfoTable/delectCarInfo";
    /**
     * 添加车辆信息
     */
    @NotNull
    private static String addCarInfoUrl = baseUrl + "api/sysBuyCarInfoTable/addCarInfo";
    /**
     * 求购信息列表
     */
    @NotNull
    private static String sysBuyCarListUrl = baseUrl + "api/sysBuyCarInfoTable/getSysBuyCarList";
    /**
     * 新增/取消收藏
     */
    @NotNull
    private static String updateCollectionUrl = baseUrl + "api/collection/updateCollection";
    /**
     * 查询收藏列表
     */
    @NotNull
    private static String collectionListUrl = baseUrl + "api/collection/getCollectionList";

    /**
     * 获取商家初始化id
     */
    @NotNull
    private static String webIdUrl = baseUrl + "api/sysCarInfoTable/getWebId";
    /**
     * 新建商家信息
     */
    @NotNull
    private static String createShopInfoUrl = baseUrl + "api/sysShopInfoTable/createShopInfoParams";
    /**
     * 审核状态
     */
    @NotNull
    private static String shopAuthStatusUrl = baseUrl + "api/sysShopInfoTable/getShopAuthenticationStatus";
    /**
     * 我的商家信息
     */
    @NotNull
    private static String myShopInfoUrl = baseUrl + "api/sysShopInfoTable/getMyShopInfo";

    /**
     * 商家详情信息
     */
    @NotNull
    private static String shopDetailsUrl = baseUrl + "api/sysShopInfoTable/getShopDetailsInfo";


    /**
     * This is the only address not built from baseUrl, and it has no setter, so getFallbackUrl
     * always returns this literal.
     */
    @NotNull
    private static String fallbackUrl = "测试地址";


    /**
     * The new value replaces the address for every caller because the field is static; it is
     * stored as given and is not joined to baseUrl, so a full address is expected.
     */
    public final void setAdvertisingUrl(@NotNull String url) {
        advertisingUrl = url;
    }

    /**
     * Returns the current value: the built default until a setter replaces it.
     */
    @NotNull
    public final String getAdvertisingUrl() {
        return advertisingUrl;
    }

    public final void setVersionUrl(@NotNull String url) {
        versionUrl = url;
    }

    @NotNull
    public final String getVersionUrl() {
        return versionUrl;
    }

    @NotNull
    public final String getNoticeUrl() {
        return noticeUrl;
    }

    /**
     * The assignment goes through the class name because the parameter shadows the static field;
     * without the prefix it would only reassign the parameter.
     */
    public final void setNoticeUrl(@NotNull String noticeUrl) {
        UrlConfig.noticeUrl = noticeUrl;
    }

    public final void setShopSortUrl(@NotNull String shopSortUrl) {
        UrlConfig.shopSortUrl = shopSortUrl;
    }

    @NotNull
    public final String getShopSortUrl() {
        return shopSortUrl;
    }

    public final void setShopListUrl(@NotNull String shopListUrl) {
        UrlConfig.shopListUrl = shopListUrl;
    }

    @NotNull
    public final String getShopListUrl() {
        return shopListUrl;
    }

    /**
     * The parameter is named url here, so the bare field name already refers to the static field.
     */
    public final void setCarListUrl(@NotNull String url) {
        carListUrl = url;
    }

    @NotNull
    public final String getCarListUrl() {
        return carListUrl;
    }

    public final void setCarAllListUrl(@NotNull String url) {
        carAllListUrl = url;
    }

    @NotNull
    public final String getCarAllListUrl() {
        return carAllListUrl;
    }

    @NotNull
    public final String getBrowsingHistoryUrl() {
        return browsingHistoryUrl;
    }

    /**
     * A shadowing setter again, so the UrlConfig prefix is required for the assignment to reach
     * the field.
     */
    public final void setBrowsingHistoryUrl(@NotNull String browsingHistoryUrl) {
        UrlConfig.browsingHistoryUrl = browsingHistoryUrl;
    }

    public final void setFbListUrl(@NotNull String fbListUrl) {
        UrlConfig.fbListUrl = fbListUrl;
    }

    @NotNull
    public final String getFbListUrl() {
        return fbListUrl;
    }

    public final void setOneCarInfoUrl(@NotNull String url) {
        oneCarInfoUrl = url;
    }

    @NotNull
    public final String getOneCarInfoUrl() {
        return oneCarInfoUrl;
    }

    public final void setCarPriceOrBrandUrl(@NotNull String url) {
        carPriceOrBrandUrl = url;
    }

    @NotNull
    public final String getCarPriceOrBrandUrl() {
        return carPriceOrBrandUrl;
    }

    public final void setQueryUserInfoUrl(@NotNull String url) {
        queryUserInfoUrl = url;
    }

    @NotNull
    public final String getQueryUserInfoUrl() {
        return queryUserInfoUrl;
    }

    /**
     * Replacing the login address affects every later login request in the process, because all
     * callers share this field.
     */
    public final void setLoginUrl(@NotNull String url) {
        loginUrl = url;
    }

    @NotNull
    public final String getLoginUrl() {
        return loginUrl;
    }

    /**
     * LogoutHelper does not read this address; it only clears local state, so replacing it changes
     * only callers that send the logout request.
     */
    public final void setLogoutUrl(@NotNull String url) {
        logoutUrl = url;
    }

    @NotNull
    public final String getLogoutUrl() {
        return logoutUrl;
    }

    @NotNull
    public final String getVcodeUrl() {
        return vcodeUrl;
    }

    /**
     * Shadowed parameter; the class prefix makes the write reach the static field.
     */
    public final void setVcodeUrl(@NotNull String vcodeUrl) {
        UrlConfig.vcodeUrl = vcodeUrl;
    }

    @NotNull
    public final String getAddUserUrl() {
        return addUserUrl;
    }

    public final void setAddUserUrl(@NotNull String addUserUrl) {
        UrlConfig.addUserUrl = addUserUrl;
    }

    @NotNull
    public final String getUpdatePassUrl() {
        return updatePassUrl;
    }

    public final void setUpdatePassUrl(@NotNull String updatePassUrl) {
        UrlConfig.updatePassUrl = updatePassUrl;
    }

    @NotNull
    public final String getForgetPassUrl() {
        return forgetPassUrl;
    }

    public final void setForgetPassUrl(@NotNull String forgetPassUrl) {
        UrlConfig.forgetPassUrl = forgetPassUrl;
    }

    @NotNull
    public final String getUpdatePassUserUrl() {
        return updatePassUserUrl;
    }

    public final void setUpdatePassUserUrl(@NotNull String updatePassUserUrl) {
        UrlConfig.updatePassUserUrl = updatePassUserUrl;
    }

    @NotNull
    public final String getUpdateCenterUserUrl() {
        return updateCenterUserUrl;
    }

    /**
     * Unlike the neighbouring user setters, this one takes a parameter named url and needs no
     * prefix.
     */
    public final void setUpdateCenterUserUrl(@NotNull String url) {
        updateCenterUserUrl = url;
    }

    @NotNull
    public final String getBrandInfoListUrl() {
        return brandInfoListUrl;
    }

    public final void setBrandInfoListUrl(@NotNull String url) {
        brandInfoListUrl = url;
    }

    @NotNull
    public final String getCarSeriesListUrl() {
        return carSeriesListUrl;
    }

    public final void setCarSeriesListUrl(@NotNull String url) {
        carSeriesListUrl = url;
    }

    @NotNull
    public final String getCarInfoListUrl() {
        return carInfoListUrl;
    }

    public final void setCarInfoListUrl(@NotNull String url) {
        carInfoListUrl = url;
    }

    @NotNull
    public final String getOssConfigUrl() {
        return ossConfigUrl;
    }

    public final void setOssConfigUrl(@NotNull String url) {
        ossConfigUrl = url;
    }

    @NotNull
    public final String getAddCarInfoParamsUrl() {
        return addCarInfoParamsUrl;
    }

    /**
     * This address is under sysCarInfoTable, while addCarInfoUrl below is under
     * sysBuyCarInfoTable; the two are separate endpoints.
     */
    public final void setAddCarInfoParamsUrl(@NotNull String url) {
        addCarInfoParamsUrl = url;
    }

    @NotNull
    public final String getUpdateCarInfoUrl() {
        return updateCarInfoUrl;
    }

    public final void setUpdateCarInfoUrl(@NotNull String url) {
        updateCarInfoUrl = url;
    }

    /**
     * This path is under sysBuyCarInfoTable, not sysCarInfoTable like updateCarInfoUrl.
     */
    @NotNull
    public final String getDeleteCarInfoUrl() {
        return deleteCarInfoUrl;
    }

    public final void setDeleteCarInfoUrl(@NotNull String url) {
        deleteCarInfoUrl = url;
    }

    @NotNull
    public final String getAddCarInfoUrl() {
        return addCarInfoUrl;
    }

    public final void setAddCarInfoUrl(@NotNull String url) {
        addCarInfoUrl = url;
    }

    @NotNull
    public final String getSysBuyCarListUrl() {
        return sysBuyCarListUrl;
    }

    public final void setSysBuyCarListUrl(@NotNull String url) {
        sysBuyCarListUrl = url;
    }

    @NotNull
    public final String getUpdateCollectionUrl() {
        return updateCollectionUrl;
    }

    /**
     * One endpoint serves both adding and cancelling a collection entry; nothing on the client
     * side here tells the two apart.
     */
    public final void setUpdateCollectionUrl(@NotNull String url) {
        updateCollectionUrl = url;
    }

    @NotNull
    public final String getCollectionListUrl() {
        return collectionListUrl;
    }

    public final void setCollectionListUrl(@NotNull String url) {
        collectionListUrl = url;
    }

    /**
     * webIdUrl sits under the car table path even though it sits among the shop entries.
     */
    @NotNull
    public final String getWebIdUrl() {
        return webIdUrl;
    }

    public final void setWebIdUrl(@NotNull String url) {
        webIdUrl = url;
    }

    @NotNull
    public final String getCreateShopInfoUrl() {
        return createShopInfoUrl;
    }

    public final void setCreateShopInfoUrl(@NotNull String url) {
        createShopInfoUrl = url;
    }

    @NotNull
    public final String getShopAuthStatusUrl() {
        return shopAuthStatusUrl;
    }

    public final void setShopAuthStatusUrl(@NotNull String url) {
        shopAuthStatusUrl = url;
    }

    @NotNull
    public final String getMyShopInfoUrl() {
        return myShopInfoUrl;
    }

    public final void setMyShopInfoUrl(@NotNull String url) {
        myShopInfoUrl = url;
    }

    @NotNull
    public final String getShopDetailsUrl() {
        return shopDetailsUrl;
    }

    /**
     * The last settable address; after this, only the fixed fallback follows.
     */
    public final void setShopDetailsUrl(@NotNull String url) {
        shopDetailsUrl = url;
    }

    /**
     * Returns the fixed literal; no setter exists for it.
     */
    @NotNull
    public final String getFallbackUrl() {
        return fallbackUrl;
    }

    /**
     * Private, so no instance other than INSTANCE can be created from outside the class.
     */
    private UrlConfig() {
    }
}
