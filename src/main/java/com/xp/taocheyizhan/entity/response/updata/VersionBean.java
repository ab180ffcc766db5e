/*
 * Plain holder for one app version record, with public mutable fields and no logic.
 */
package com.xp.taocheyizhan.entity.response.updata;

public class VersionBean {

    public String text;
    public String version;
    public int sftx;
    public String downloadUrl;
    public int adapterCode;
    public int appCode;
}
