package com.xp.taocheyizhan.entity.response;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.xp.taocheyizhan.entity.response.image.AdvertisingListEntity;

/**
 * The adverts of the home banner.
 */
public class ResponseAdvertisingEnitity extends ResponceJsonEntity<AdvertisingListEntity> {

}
