/*
 * Response type for a list of SplashImvEntity items; it adds no members and takes all its
 * behaviour from the generic base.
 */
package com.xp.taocheyizhan.entity.response.image;

import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity;
import com.xp.taocheyizhan.entity.bean.splash.SplashImvEntity;

public class AdvertisingListEntity extends InfomationResponceListEntity<SplashImvEntity> {

}
