/*
 * Lists service names with one check box each. The box states live in the boolean array the caller
 * passes in, at the same index as the name. The caller reads the same array back, so the array
 * must be at least as long as the list.
 */
package com.xp.taocheyizhan.ui.adapter.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xp.taocheyizhan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The certification form's services: one check box each, writing its state into the caller's
 * array at the same index.
 */
public class ShopServiceListAdapter extends RecyclerView.Adapter<ShopServiceListAdapter.ServiceHolder> {
    /**
     * Shared with the caller and written on every toggle; it is never copied.
     */
    private final boolean[] checked;
    private List<String> data = new ArrayList<>();

    public ShopServiceListAdapter(boolean[] checked) {
        this.checked = checked;
    }

    /**
     * A null list shows no rows.
     */
    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_shop_service_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceHolder holder, int position) {
        // The old listener is removed first. Otherwise setChecked on a recycled box would write
        // this row's state into the index the box was last bound to.
        holder.box.setOnCheckedChangeListener(null);
        holder.box.setText(data.get(position));
        holder.box.setChecked(checked[position]);
        // The lambda keeps the position it was bound with. Checking the third box sets checked[2]
        // to true.
        holder.box.setOnCheckedChangeListener((button, isChecked) -> checked[position] = isChecked);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ServiceHolder extends RecyclerView.ViewHolder {
        final CheckBox box;

        ServiceHolder(View itemView) {
            super(itemView);
            box = (CheckBox) itemView.findViewById(R.id.cbService);
        }
    }
}
