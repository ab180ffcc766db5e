/*
 * Minimal concrete RecyclerView.ViewHolder that only wraps the item view, for adapters that need
 * no view fields.
 */
package com.ralmevan.basics.ui.mvc.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerAdaHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerAdaHolder(View itemView) {
        super(itemView);
    }
}
