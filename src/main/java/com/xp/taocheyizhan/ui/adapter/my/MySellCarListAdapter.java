/*
 * Shows the user's published cars exactly as the collections list does, adding no behaviour of its
 * own.
 */
package com.xp.taocheyizhan.ui.adapter.my;

import androidx.annotation.Nullable;

import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;

import java.util.List;

/**
 * The user's published cars: photo, name and price, in the rows of the collections list.
 */
public class MySellCarListAdapter extends MyCollectListAdapter {

    public MySellCarListAdapter(@Nullable List<CarListItemEntity> data) {
        super(data);
    }
}
