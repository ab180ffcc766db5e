package com.xp.taocheyizhan.entity.response;

import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.xp.taocheyizhan.entity.bean.shop.ShopHomeItemEntity;

/**
 * A page of shops.
 */
public class ResponseShopHomeItemListEnitity extends ResponceJsonEntity<InfomationResponceListEntity<ShopHomeItemEntity>> {

}
