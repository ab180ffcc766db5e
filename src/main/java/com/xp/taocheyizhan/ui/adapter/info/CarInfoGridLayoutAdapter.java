/*
 * Shows recommended cars on the car detail screen from a list it owns. setData or clear replaces
 * the list and refreshes the grid. Binding loads each card's first photo, name and price and wires
 * a tap that opens CarInfoActivity for that car's id.
 */
package com.xp.taocheyizhan.ui.adapter.info;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.ui.activity.info.CarInfoActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.image.ImageLoader;

/**
 * Two-column grid of recommended cars on the car detail: first photo, name and price (万); a tap
 * opens that car.
 */
public class CarInfoGridLayoutAdapter extends RecyclerView.Adapter<CarInfoGridLayoutAdapter.CarHolder> {
    /**
     * Used to inflate cards and, cast to Activity, to start the detail screen, so the adapter must
     * be built with an Activity.
     */
    private final Context context;
    /**
     * The adapter copies the given items into this list, so later changes to the caller's list do
     * not show until setData is called again.
     */
    private final List<CarListItemEntity> data = new ArrayList<>();
    private final DecimalFormat priceFormat = new DecimalFormat("#.##");

    public CarInfoGridLayoutAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list empties the grid, the same as clear().
     */
    public void setData(List<CarListItemEntity> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_info_grid_layout, parent, false);
        return new CarHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarHolder holder, int position) {
        CarListItemEntity item = data.get(position);
        holder.name.setText(item.carInfoName);
        // The price goes through "#.##", so 23.40 shows as 23.4 before the unit.
        holder.price.setText(priceFormat.format(item.price) + "万");
        // Photos are joined with ",,,"; the first one is the card's image.
        if (!TextUtils.isEmpty(item.carPhotoAdress)) {
            ImageLoader.getInstance().load(item.carPhotoAdress.split(",,,")[0], holder.image);
        }
        // The tap opens the detail screen with carId turned into a string, such as 1024 becoming
        // "1024".
        holder.itemView.setOnClickListener(v ->
                CarInfoActivity.startFromActivity((Activity) context, String.valueOf(item.carId)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the three card views so binding doesn't search the layout again.
     */
    static class CarHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;

        CarHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivItemCarImage);
            name = itemView.findViewById(R.id.tvItemCarName);
            price = itemView.findViewById(R.id.tvItemCarPrice);
        }
    }
}
