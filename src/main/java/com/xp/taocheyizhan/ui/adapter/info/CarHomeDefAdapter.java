/*
 * Fills the select tab's car rows through BaseQuickAdapter's convert. Each row shows the first
 * photo, the name, and either the new-car text or the licensing year and mileage, then the price
 * with the 万 unit.
 */
package com.xp.taocheyizhan.ui.adapter.info;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;

import lib.base.core.image.ImageLoader;
import lib.base.core.util.time.DateFormatter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Car rows of the select tab's lists: first photo, name, licensing year and mileage (or "新车"),
 * and price in 万元.
 */
public class CarHomeDefAdapter extends BaseQuickAdapter<CarListItemEntity, BaseViewHolder> {
    /**
     * "#.##" keeps up to two decimals and drops trailing zeros: 15.20 shows as "15.2" and 9.0 as
     * "9".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public CarHomeDefAdapter(@Nullable List<CarListItemEntity> data) {
        super(R.layout.item_car_home_def_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListItemEntity item) {
        String photo = item.carPhotoAdress;
        // several photo addresses are joined by ",,,"; the first one is shown
        if (photo != null && photo.contains(",,,")) {
            photo = photo.split(",,,")[0];
        }
        ImageLoader.getInstance().load(photo, (ImageView) helper.itemView.findViewById(R.id.ivCarImage));
        helper.setText(R.id.tvCarName, item.carInfoName);
        // shopType 0 shows the new-car text in the detail slot. Any other value shows the year and
        // mileage separated by " / ".
        if (item.shopType == 0) {
            helper.setText(R.id.tvCarContent, "新车");
        } else {
            helper.setText(R.id.tvCarContent, DateFormatter.formatTimestamp(item.licensingDate, "yyyy年") + " / "
                    + decimalFormat.format(item.kilometersTraveled) + "万公里");
        }
        helper.setText(R.id.tvMoney, decimalFormat.format(item.price) + "万");
    }
}
