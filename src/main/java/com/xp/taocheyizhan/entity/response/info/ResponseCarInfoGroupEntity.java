package com.xp.taocheyizhan.entity.response.info;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.xp.taocheyizhan.entity.page.info.CarInfoGroupEntity;

/**
 * One car with its facts and owner.
 */
public class ResponseCarInfoGroupEntity extends ResponceJsonEntity<CarInfoGroupEntity> {

}
