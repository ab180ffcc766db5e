/*
 * Stand-in for the Umeng share SDK's platform names (a share and sign-in service that can't be
 * had here): the four platforms the app offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
