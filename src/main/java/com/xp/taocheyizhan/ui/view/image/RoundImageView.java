/*
 * An image view whose picture is always clipped to an oval, which is a circle when the view is
 * square, whichever constructor builds it.
 */
package com.xp.taocheyizhan.ui.view.image;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Round avatar image (seller, shop, user): a RoundedImageView drawn as an oval.
 */
public class RoundImageView extends RoundedImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so setOval(true) also applies when the view is inflated from
     * XML.
     */
    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOval(true);
    }
}
