/*
 * Shows collected cars through BaseQuickAdapter, with the first photo, name and price.
 * MySellCarListAdapter and MyBrowseHisoryListAdapter reuse this row and its convert.
 */
package com.xp.taocheyizhan.ui.adapter.my;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;

import java.util.List;

import lib.base.core.image.ImageLoader;

/**
 * The collections list: photo, name and price of each collected car.
 */
public class MyCollectListAdapter extends BaseQuickAdapter<CarListItemEntity, BaseViewHolder> {

    public MyCollectListAdapter(@Nullable List<CarListItemEntity> data) {
        super(R.layout.item_my_car_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListItemEntity item) {
        // A null address becomes "" so split cannot throw. "x.jpg,,,y.jpg" loads "x.jpg".
        String photos = item.carPhotoAdress == null ? "" : item.carPhotoAdress;
        ImageLoader.getInstance().load(photos.split(",,,")[0], (ImageView) helper.getView(R.id.ivCarImage), R.drawable.my_tjzp);
        helper.setText(R.id.tvCarName, item.carInfoName);
        // The price is appended directly, without the DecimalFormat the other car lists use.
        helper.setText(R.id.tvMoney, item.price + "万");
    }
}
