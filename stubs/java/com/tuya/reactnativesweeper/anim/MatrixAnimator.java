// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.anim;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

/** Animates a matrix from one value to another, element by element. */
public class MatrixAnimator {

    /** Told each frame with the matrix of that frame, and once at the end. */
    public interface AnimationListener {
        void onAnimationUpdate(Matrix matrix);

        void onAnimationEnd();
    }

    private static final long DURATION = 300;

    public static void animate(Matrix from, Matrix to, final AnimationListener listener) {
        final float[] start = new float[9];
        final float[] end = new float[9];
        from.getValues(start);
        to.getValues(end);
        final Matrix frame = new Matrix();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                float[] values = new float[9];
                for (int i = 0; i < 9; i++) {
                    values[i] = start[i] + (end[i] - start[i]) * f;
                }
                frame.setValues(values);
                listener.onAnimationUpdate(frame);
                if (f >= 1f) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }
}
