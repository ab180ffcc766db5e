package com.xp.taocheyizhan.entity.response.info;

import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.xp.taocheyizhan.entity.bean.info.BuyCarItemEntity;

/**
 * A page of buy requests.
 */
public class ResponseBuyCarItemListEntity extends ResponceJsonEntity<InfomationResponceListEntity<BuyCarItemEntity>> {

}
