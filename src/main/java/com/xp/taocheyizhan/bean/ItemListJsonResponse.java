/*
 * Binds the library's generic JSON response wrapper to an ItemListEntity payload and adds nothing
 * else.
 */
package com.xp.taocheyizhan.bean;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

public class ItemListJsonResponse extends ResponceJsonEntity<ItemListEntity> {
}
