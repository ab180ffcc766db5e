/*
 * Fills each shop row with a photo, name, address and a one-line status text. convert loads the
 * image, sets the two texts through ShopHolder, and turns the three counters into strings for
 * bindStatusText, which assembles the status line from labels and tinted numbers.
 */
package com.xp.taocheyizhan.ui.adapter.shop;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.shop.ShopHomeItemEntity;

import lib.base.core.image.ImageLoader;

import java.util.List;

/**
 * Binds shop rows into item_shop_def_layout. Rows use ShopHolder, so any null or empty text goes
 * to the view as "".
 */
public class HomeSelectShopListAdapter extends BaseQuickAdapter<ShopHomeItemEntity, HomeSelectShopListAdapter.ShopHolder> {
    public HomeSelectShopListAdapter(@Nullable List<ShopHomeItemEntity> data) {
        super(R.layout.item_shop_def_layout, data);
    }

    @Override
    protected void convert(ShopHolder helper, ShopHomeItemEntity item) {
        ImageLoader.getInstance().load(item.getBusinessPhotoAddress(), (ImageView) helper.itemView.findViewById(R.id.ivImage));
        helper.setText(R.id.tvTitle, item.getShopName());
        helper.setText(R.id.tvAddress, item.getShopAddress());
        // The counters become text here, so bindStatusText only joins them with their unit words.
        // With 3, 12 and 5 the line reads "会员状态 3年 在售车辆 12辆 已售车辆 5辆", and "3年 ", "12辆 " and "5辆"
        // are tinted.
        bindStatusText(helper, String.valueOf(item.getHy()),
                String.valueOf(item.getZscl()), String.valueOf(item.getYscl()));
    }

    private void bindStatusText(ShopHolder helper, String year, String zsNum, String scNum) {
        String title = "会员状态 ",
                year_unit = year + "年 ",
                select_car = "在售车辆 ",
                select_car_unit = zsNum + "辆 ",
                closed_car = "已售车辆 ",
                closed_car_unit = scNum + "辆";
        TextView tv_content = (TextView) helper.itemView.findViewById(R.id.tvContent);
        // setText replaces whatever an earlier bind left in a recycled row, so the appends below
        // start from the plain title instead of piling onto old text.
        tv_content.setText(title);
        SpannableString ss1;
        ForegroundColorSpan span;

        // Each number piece gets its own SpannableString, and the span covers all of it from 0 to
        // its length. The labels are appended as plain strings between the pieces, so only the
        // pieces carry the color.
        span = new ForegroundColorSpan(Color.parseColor("#EA6D67"));
        ss1 = new SpannableString(year_unit);
        ss1.setSpan(span, 0, ss1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.append(ss1);
        tv_content.append(select_car);

        ss1 = new SpannableString(select_car_unit);
        span = new ForegroundColorSpan(Color.parseColor("#EA6D67"));
        ss1.setSpan(span, 0, ss1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.append(ss1);
        tv_content.append(closed_car);

        ss1 = new SpannableString(closed_car_unit);
        span = new ForegroundColorSpan(Color.parseColor("#EA6D67"));
        ss1.setSpan(span, 0, ss1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.append(ss1);
    }

    public class ShopHolder extends BaseViewHolder {
        public ShopHolder(View itemView) {
            super(itemView);
        }

        @Override
        public BaseViewHolder setText(int viewId, CharSequence value) {
            // Returning this keeps the holder's chained-call contract after the value has been
            // swapped.
            super.setText(viewId, TextUtils.isEmpty(value) ? "" : value);
            return this;
        }
    }
}
