/*
 * Opens the image viewer when a photo in the car detail list is tapped, passing the tapped
 * position and all photo URLs; long presses do nothing.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmevan.basics.ui.view.recycler.OnRecyclerItemClickListener;
import com.xp.taocheyizhan.ui.activity.image.ImageViewpageActivity;

import lib.basics.core.json.JsonUtil;

class CarInfoPhotoClickListener extends OnRecyclerItemClickListener {
    final CarInfoActivity activity;
    CarInfoPhotoClickListener(CarInfoActivity activity, RecyclerView recyclerView) {
        super(recyclerView);
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, ImageViewpageActivity.class);
        intent.putExtra("openType", 2);
        intent.putExtra("currentPosition", position);
        // The whole list goes over as one JSON string, so the viewer gets every image and starts
        // at currentPosition.
        intent.putExtra("urlPathList", JsonUtil.toJson(activity.imageUrls));
        activity.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
