package com.xp.taocheyizhan.entity.response.info;

import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;

/**
 * A page of cars.
 */
public class ResponseCarListItemEntity extends ResponceJsonEntity<InfomationResponceListEntity<CarListItemEntity>> {

}
