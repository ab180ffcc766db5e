/*
 * Text view whose four compound drawables are sized from layout attributes rather than their
 * intrinsic size. The constructor reads per-side widths, heights and drawables, and the setters
 * swap a drawable and invalidate. Each onDraw passes all four to the overridden
 * setCompoundDrawablesWithIntrinsicBounds, which stamps the stored sizes onto them as bounds
 * before handing them to setCompoundDrawables.
 */
package com.xp.taocheyizhan.ui.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.xp.taocheyizhan.R;

public class DrawableTextView extends AppCompatTextView {
    private Drawable topDrawable, bottomDrawable, leftDrawable, rightDrawable;

    /**
     * Pixel sizes per side, fixed after construction; a side whose size attribute is absent stays
     * 0 and gets zero-area bounds.
     */
    private int topWidth, topHeight, bottomWidth, bottomHeight,
            leftWidth, leftHeight, rightWidth, rightHeight;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获得属性
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.DrawableTextView);

        // getDimension yields pixels as a float and the cast truncates it, e.g. 10.5dp at density
        // 2 gives 21.0 then 21, while 10.3dp gives 20.6 then 20.
        topWidth = (int) a.getDimension(R.styleable.DrawableTextView_topDrawableWidth, 0);
        topHeight = (int) a.getDimension(R.styleable.DrawableTextView_topDrawableHeight, 0);
        leftWidth = (int) a.getDimension(R.styleable.DrawableTextView_leftDrawableWidth, 0);
        leftHeight = (int) a.getDimension(R.styleable.DrawableTextView_leftDrawableHeight, 0);
        rightWidth = (int) a.getDimension(R.styleable.DrawableTextView_rightDrawableWidth, 0);
        rightHeight = (int) a.getDimension(R.styleable.DrawableTextView_rightDrawableHeight, 0);
        bottomWidth = (int) a.getDimension(R.styleable.DrawableTextView_bottomDrawableWidth, 0);
        bottomHeight = (int) a.getDimension(R.styleable.DrawableTextView_bottomDrawableHeight, 0);

        topDrawable = a.getDrawable(R.styleable.DrawableTextView_topDrawable);
        leftDrawable = a.getDrawable(R.styleable.DrawableTextView_leftDrawable);
        rightDrawable = a.getDrawable(R.styleable.DrawableTextView_rightDrawable);
        bottomDrawable = a.getDrawable(R.styleable.DrawableTextView_bottomDrawable);
        // Recycled only after every attribute has been read, since the TypedArray may not be used
        // afterwards.
        a.recycle();
    }

    public void setTopDrawable(Drawable drawable) {
        this.topDrawable = drawable;
        // Only stores the drawable and requests a redraw; its bounds are applied later, in onDraw.
        invalidate();
    }

    public void setBottomDrawable(Drawable drawable) {
        this.bottomDrawable = drawable;
        invalidate();
    }

    public void setLeftDrawable(Drawable drawable) {
        this.leftDrawable = drawable;
        invalidate();
    }

    public void setRightDrawable(Drawable drawable) {
        this.rightDrawable = drawable;
        invalidate();
    }


    public Drawable getTopDrawable() {
        return topDrawable;
    }

    public Drawable getLeftDrawable() {
        return leftDrawable;
    }

    public Drawable getRightDrawable() {
        return rightDrawable;
    }

    public Drawable getBottomDrawable() {
        return bottomDrawable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reapplies the stored drawables after the text is drawn, so a setter's change reaches the
        // compound drawables through this path.
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable,
                topDrawable, rightDrawable, bottomDrawable);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        // Ignores intrinsic sizes and each drawable's current bounds; a null side is skipped here
        // and passed on as null, clearing that side.
        if (left != null) {
            left.setBounds(0, 0, leftWidth, leftHeight);
        }
        if (top != null) {
            top.setBounds(0, 0, topWidth, topHeight);
        }
        if (right != null) {
            right.setBounds(0, 0, rightWidth, rightHeight);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, bottomWidth, bottomHeight);
        }

        setCompoundDrawables(left, top, right, bottom);
    }
}
