/*
 * Spins the image about its own centre, one full turn a second at even speed, repeating until it
 * is stopped.
 */
package com.tuya.smart.uispecs.component.rotateImg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/** An image that spins while something is in progress: startRotate() starts the spinning, stopRotate() stops it. */
public class RotateImage extends AppCompatImageView {

    public RotateImage(Context context) {
        super(context);
    }

    public RotateImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRotate() {
        // The pivot is at half of the view's own width and height, so the image turns in place.
        RotateAnimation rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        // Calling this again replaces the running animation with a new one that starts at 0
        // degrees.
        startAnimation(rotation);
    }

    public void stopRotate() {
        // Removing the animation puts the image back at its unrotated position.
        clearAnimation();
    }
}
