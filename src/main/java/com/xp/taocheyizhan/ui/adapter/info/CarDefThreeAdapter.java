/*
 * Fills the home tab's latest-car rows from data, which comes from BaseRecyclerAdapter. Each row
 * shows the first photo, the name, the date, new or used, and the price. A used car also shows its
 * licensing year and mileage. The favourite heart is always hidden here.
 */
package com.xp.taocheyizhan.ui.adapter.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdaHolder;
import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdapter;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;

import java.text.DecimalFormat;

import lib.base.core.image.ImageLoader;
import lib.base.core.util.time.DateFormatter;

/**
 * The home tab's latest cars: first photo, name, new or used (with year and mileage), listing
 * date and price.
 */
public class CarDefThreeAdapter extends BaseRecyclerAdapter<CarDefThreeAdapter.CarViewHolder, CarListItemEntity> {
    /**
     * "0.##" drops trailing zeros but keeps a leading zero: 12.50 shows as "12.5", 8.0 as "8" and
     * 0.8 as "0.8".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.##");

    @Override
    public CarViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // Inflates the layout named for CarDefTwo, so these rows share that layout and its ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_def_two_layout, parent, false);
        return new CarViewHolder(view);
    }

    @Override
    public void onBindItemHolder(CarViewHolder holder, int position) {
        CarListItemEntity car = data.get(position);
        // A null photo string is turned into "" so split cannot throw. "".split(",,,")[0] is "",
        // which is what gets loaded.
        String photos = car.carPhotoAdress == null ? "" : car.carPhotoAdress;
        // "a.jpg,,,b.jpg" gives "a.jpg"; a string without the separator is loaded whole.
        ImageLoader.getInstance().load(photos.split(",,,")[0], holder.ivCarImage);
        holder.tvCarName.setText(car.carInfoName);
        // The listing date shows as year-month-day, such as 2020-03-15.
        holder.tvTime.setText(DateFormatter.formatTimestamp(car.createDate, "yyyy-MM-dd"));
        // shopType 0 marks a new car. Its detail line is set to "" so a recycled row doesn't keep
        // a used car's text.
        if (car.shopType == 0) {
            holder.tvCarTypeShow.setText("新车");
            holder.tvCarContent.setText("");
        } else {
            holder.tvCarTypeShow.setText("二手车");
            // The year of licensingDate comes first, then the mileage through the same format. A
            // mileage of 3.50 is written as 3.5.
            holder.tvCarContent.setText(DateFormatter.formatTimestamp(car.licensingDate, "yyyy年")
                    + decimalFormat.format(car.kilometersTraveled) + "万公里");
        }
        holder.tvMoney.setText("售价：" + decimalFormat.format(car.price) + "万元");
        // Set on every bind, so a recycled view never shows the heart.
        holder.ivCollect.setVisibility(View.GONE);
    }

    public static class CarViewHolder extends BaseRecyclerAdaHolder {
        ImageView ivCarImage;
        TextView tvCarName;
        TextView tvTime;
        TextView tvCarTypeShow;
        TextView tvCarContent;
        TextView tvMoney;
        ImageView ivCollect;

        public CarViewHolder(View itemView) {
            super(itemView);
            ivCarImage = itemView.findViewById(R.id.ivCarImage);
            tvCarName = itemView.findViewById(R.id.tvCarName);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvCarTypeShow = itemView.findViewById(R.id.tvCarTypeShow);
            tvCarContent = itemView.findViewById(R.id.tvCarContent);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            ivCollect = itemView.findViewById(R.id.ivCollect);
        }
    }
}
