/*
 * Binds the library's generic list entity to ResponseItem elements and adds no members of its own.
 */
package com.xp.taocheyizhan.bean;

import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity;

public class ItemListEntity extends InfomationResponceListEntity<ResponseItem> {
}
