/*
 * Item decoration that gives every item the same fixed offsets, whatever its position: right and
 * bottom come from ColorUtil.dp2px of 6 and 10, and top and left stay 0.
 */
package com.ralmevan.basics.ui.view.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ColorUtil;

public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int bottomSpace = 0;
    private int leftSpace = 0;
    private int rightSpace = 0;
    private int topSpace = 0;

    public RecyclerViewSpacesItemDecoration(Context context) {
        bottomSpace = ColorUtil.dp2px(context, 10f);
        rightSpace = ColorUtil.dp2px(context, 6f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position is not checked, so the last item also gets the bottom offset.
        outRect.top = topSpace;
        outRect.left = leftSpace;
        outRect.right = rightSpace;
        outRect.bottom = bottomSpace;
    }
}
