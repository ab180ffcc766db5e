/*
 * Draws a drawable through two matrices. baseMatrix fits and centres it in the view, and
 * zoomMatrix holds the user's zoom and pan on top; applyMatrix multiplies them into the matrix
 * that is drawn. A new drawable or a new view size refits the image and drops the zoom. A pinch
 * scales around the fingers between minScale and maxScale, a one-finger drag pans only while
 * zoomed, and every change goes through keepInView. AutoScaleRunnable animates the scale frame by
 * frame for code that posts it.
 */
package com.xp.taocheyizhan.ui.view.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen photo that fits the view, zooms with two fingers, zooms in and out on a double tap
 * (DoubleTapListener) and pans while zoomed. The scale is relative to the fitted image.
 */
public class ZoomImageView extends AppCompatImageView {
    /**
     * Bounds on the zoom matrix's scale; 1 is the fitted size, so a pinch cannot shrink the image
     * below the fit or grow it past three times the fit.
     */
    float minScale = 1.0F;
    float maxScale = 3.0F;
    /**
     * AutoScaleRunnable clears this once its target scale is reached.
     */
    boolean isAnimating;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Scratch matrix, reused for keepInView's bounds check and for the matrix passed to the view.
     */
    private final Matrix drawMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw through setImageMatrix instead of its own
        // fitting.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the resulting scale, then scales by the ratio needed to reach it.
                // Example: at 2.8, a factor of 1.2 would give 3.36, so the target is 3 and the
                // step is 3/2.8, about 1.07.
                float target = Math.max(minScale, Math.min(maxScale, getScale() * factor));
                scaleBy(target / getScale(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // Reading the x scale is enough, because every postScale uses the same factor on both axes
        // and translations leave the scale unchanged.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Centres the drawable inside the view at the largest size that fits, and drops any zoom.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // A view of size zero or a drawable without an intrinsic size cannot be fitted, so nothing
        // changes; onSizeChanged calls this again once the view has a size.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER keeps the aspect ratio. Example: a 2000x1000 drawable in a 1000x1000 view is
        // scaled by 0.5 and shifted down by (1000 - 500) / 2 = 250 px.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        zoomMatrix.reset();
        applyMatrix();
    }

    private void scaleBy(float factor, float x, float y) {
        // Scaling around (x, y) keeps that point of the image under the fingers.
        zoomMatrix.postScale(factor, factor, x, y);
        keepInView();
        applyMatrix();
    }

    /**
     * Keeps the zoomed image over the view: no gap at an edge while it is larger than the view,
     * centred while it is smaller.
     */
    private void keepInView() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Maps the drawable's bounds through base and zoom to find where the image lies on screen
        // now.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        drawMatrix.mapRect(rect);
        float dx = 0, dy = 0;
        // Example on a 1000 px wide view: an image 800 wide at left 50 gets dx = 100 - 50 = 50 to
        // centre it. An image 1500 wide at left 20 gets dx = -20 to close the gap on the left.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // The correction goes into zoomMatrix, so it carries over into later pans and zooms.
        zoomMatrix.postTranslate(dx, dy);
    }

    private void applyMatrix() {
        // Base first and zoom after, so zoom and pan act in view coordinates on top of the fitted
        // image.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the pan logic, so double taps and pinches are
        // recognised during any gesture.
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning waits while a pinch runs or a second finger is down, and does nothing at
                // the fitted scale.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && getScale() > minScale) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInView();
                    applyMatrix();
                }
                // The last point is updated on every move, even without panning, so the first pan
                // step after a pinch does not jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // While zoomed the view keeps the gesture, so the pager does not turn the page.
        getParent().requestDisallowInterceptTouchEvent(getScale() > minScale);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Steps the scale towards targetScale around (x, y), one frame at a time, then clears
     * isAnimating.
     */
    class AutoScaleRunnable implements Runnable {
        private final float targetScale;
        private final float x;
        private final float y;
        private final float step;

        AutoScaleRunnable(float targetScale, float x, float y) {
            this.targetScale = targetScale;
            this.x = x;
            this.y = y;
            // The direction is fixed at creation: each frame multiplies the scale by 1.07 towards
            // a larger target or by 0.93 towards a smaller one.
            step = getScale() < targetScale ? 1.07F : 0.93F;
        }

        @Override
        public void run() {
            float next = getScale() * step;
            // The last step is cut to land exactly on targetScale. Example: from 1 to 2, ten steps
            // reach about 1.97 and the eleventh would pass 2, so it lands on 2.
            boolean done = step > 1 ? next >= targetScale : next <= targetScale;
            if (done) {
                next = targetScale;
            }
            // scaleBy also runs keepInView, so the image stays over the view throughout the
            // animation.
            scaleBy(next / getScale(), x, y);
            if (done) {
                isAnimating = false;
            } else {
                // 16 ms is roughly one frame at 60 fps.
                postDelayed(this, 16);
            }
        }
    }
}
