/*
 * Adds the same gap under every item of a RecyclerView, converting dp to pixels each time an
 * item's offsets are asked for; nothing is drawn in the gap.
 */
package com.xp.taocheyizhan.ui.view.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a space of the given dp below every item of a list.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final int spaceDp;

    public ItemDecoration(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = parent.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. Example: 5 dp at density 1.5 gives 7.5 + 0.5, which becomes
        // 8.
        outRect.set(0, 0, 0, (int) (spaceDp * density + 0.5f));
    }
}
