/*
 * Reserves space after items and paints it in one colour. getItemOffsets makes the gap and onDraw
 * fills it beneath the children, both driven by the same orientation and size. size is used
 * directly as pixels.
 */
package com.xp.taocheyizhan.ui.view.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of one colour between items: orientation 0 puts them under each item (a vertical list),
 * 1 to the right of each item (a horizontal list), 2 on both sides (a grid).
 */
public class ProjectRecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProjectRecycleViewDivider(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Orientation 0 gives only a bottom offset, 1 only a right one, and any other value both.
        // Example: orientation 2 with size 4 yields (0, 0, 4, 4).
        outRect.set(0, 0, orientation == 0 ? 0 : size, orientation == 1 ? 0 : size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation != 1) {
                // In the grid case the bottom strip extends size past the right edge, so it also
                // fills the corner where the two gaps meet.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (orientation == 2 ? size : 0),
                        child.getBottom() + size, paint);
            }
            if (orientation != 0) {
                // The right strip spans only the child's own height; the corner below it is
                // painted by the bottom strip.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
