/*
 * Shows each company photo address in the shop info grid with BaseQuickAdapter, one image cell per
 * string.
 */
package com.xp.taocheyizhan.ui.adapter.my;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.taocheyizhan.R;

import lib.base.core.image.ImageLoader;

/**
 * The shop info tab's grid of company photos.
 */
public class ImageGridFourAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageGridFourAdapter() {
        super(R.layout.item_my_image_grid_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // my_tjzp is passed as the third argument, the same drawable the collections rows pass.
        ImageLoader.getInstance().load(item, (ImageView) helper.getView(R.id.ivImage), R.drawable.my_tjzp);
    }
}
