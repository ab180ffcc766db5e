package com.xp.taocheyizhan.entity.response;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.xp.taocheyizhan.entity.bean.shop.ShopHomeItemEntity;

/**
 * One shop.
 */
public class ResponseShopHomeItemEnitity extends ResponceJsonEntity<ShopHomeItemEntity> {

}
