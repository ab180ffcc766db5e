/*
 * Handles double taps on a ZoomImageView by posting an AutoScaleRunnable centred on the tap point,
 * animating toward maxScale or, once the scale has reached maxScale, back to minScale.
 */
package com.xp.taocheyizhan.ui.view.image;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener{
    final ZoomImageView zoomView;

    DoubleTapListener(ZoomImageView imageView){
        zoomView = imageView;
    }

    @Override
    public boolean onDoubleTap(@NonNull MotionEvent e) {
        // Double taps during an animation are consumed and ignored; isAnimating is set before
        // posting so that overlapping taps start no second animation.
        if(zoomView.isAnimating){
            return true;
        }
        final float x = e.getX();
        final float y = e.getY();
        if(zoomView.getScale() < zoomView.maxScale){
            zoomView.isAnimating = true;
            zoomView.postDelayed(zoomView.new AutoScaleRunnable(zoomView.maxScale,x,y),16);
        }else {
            zoomView.isAnimating = true;
            zoomView.postDelayed(zoomView.new AutoScaleRunnable(zoomView.minScale,x,y),16);
        }
        return true;
    }
}
