/*
 * Drives a form's photo grid from a Photo list it shares with the screen. Chosen photos load from
 * their uri and show a remove button. An entry that is a PhotoItemEntity shows the add picture
 * with no remove button. Remove taps go to the registered ItemDeleteListener with the holder's
 * current position, and the screen changes the list and calls setData.
 */
package com.xp.taocheyizhan.ui.adapter.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.photo.PhotoItemEntity;

import java.util.List;

import lib.base.core.image.ImageLoader;

/**
 * The photo grid of a form: each chosen photo with a remove button, and the add tile (a
 * PhotoItemEntity the screen puts last) showing the add picture. At most maxCount cells.
 */
public class ShopImageListAdapter extends RecyclerView.Adapter<ShopImageListAdapter.ImageHolder> {

    public interface ItemDeleteListener {
        void onItemDelete(View view, int position);
    }

    /**
     * The list is the caller's own, not a copy, so the screen must call setData or notify after
     * changing it.
     */
    private List<Photo> data;
    /**
     * With no limit set, every entry is shown.
     */
    private int maxCount = Integer.MAX_VALUE;
    private ItemDeleteListener deleteListener;

    public void setData(List<Photo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    public void setOnImageRemoveListener(ItemDeleteListener listener) {
        deleteListener = listener;
    }

    /**
     * After release() the count is 0, so the grid shows nothing until setData is called again.
     */
    public void release() {
        data = null;
        deleteListener = null;
    }

    @Override
    public int getItemCount() {
        // With 9 photos plus the add tile (10 entries) and maxCount 9, only the first 9 cells
        // show, so a full grid has no add tile.
        return data == null ? 0 : Math.min(data.size(), maxCount);
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_image_list_layout, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, int position) {
        Photo photo = data.get(position);
        // The type decides the cell: only a PhotoItemEntity gets the add picture.
        if (photo instanceof PhotoItemEntity) {
            holder.ivImage.setImageResource(R.drawable.bg_add_photo_tile);
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().load(holder.itemView.getContext(), photo.uri, holder.ivImage);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind, so a recycled holder never keeps an old one.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays right
                // after earlier removals. NO_POSITION skips taps during a layout change.
                if (deleteListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    deleteListener.onItemDelete(v, holder.getAdapterPosition());
                }
            }
        });
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final ImageView ivDelete;

        ImageHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }
}
