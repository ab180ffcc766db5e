/*
 * A plain field set serialised into one body. Place levels come as name-and-code pairs, and
 * services and company photos are each packed into a single string. shopRole is boxed, so it stays
 * null until a role button sets it.
 */
package com.xp.taocheyizhan.entity.bean.shop;

/**
 * The shop certification form as it is sent (as JSON) to the create-shop address.
 */
public class ShopAuthenticationRequestEntity {
    /** 0, 1 or 2, as the role buttons set it. */
    public Integer shopRole;
    public String shopName;
    public String legalPersonName;
    public String legalPersonId;
    public String province;
    public String provinceCode;
    public String city;
    public String cityCode;
    public String area;
    public String areaCode;
    public String shopAddress;
    /** Indexes of the checked services joined with ",,,". */
    public String serveTypeGroup;
    public String businessLicense;
    public String businessPhotoAddress;
    /** Photo URLs joined with ",,,". */
    public String companyPhoto;
    public String shopDescription;
}
