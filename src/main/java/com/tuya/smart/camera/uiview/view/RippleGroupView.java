/*
 * Builds two hidden circles centred in the frame at construction: a translucent 48 dp wave and an
 * opaque dot half that size. The wave is added first, so the dot draws over it. The dot calls only
 * switch its visibility. The wave loops a grow-and-fade animation from showWaveAnimation until
 * clearWaveAnimation stops and hides it.
 */
package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

/**
 * The talk indicator over a camera's video: a dot shown while the phone talks to the camera
 * (the "monidicator"), and a wave spreading from it while the camera's sound is heard.
 */
public class RippleGroupView extends FrameLayout {
    private static final int SIZE_DP = 48;
    private View wave;
    private View indicator;

    public RippleGroupView(Context context) {
        super(context);
        init(context);
    }

    public RippleGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Converts dp to pixels and truncates: at density 3.0 the wave is 144 px and the dot 72
        // px.
        int size = (int) (SIZE_DP * context.getResources().getDisplayMetrics().density);
        wave = circle(context, Color.argb(96, 255, 255, 255), size);
        indicator = circle(context, Color.WHITE, size / 2);
        wave.setVisibility(GONE);
        indicator.setVisibility(GONE);
    }

    private View circle(Context context, int color, int size) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        View view = new View(context);
        view.setBackground(shape);
        addView(view, new LayoutParams(size, size, Gravity.CENTER));
        return view;
    }

    public void showMonidicator() {
        indicator.setVisibility(VISIBLE);
    }

    public void dismissMonidicator() {
        indicator.setVisibility(GONE);
    }

    public void clearWaveAnimation() {
        // Stops the infinite loop before hiding the wave.
        wave.clearAnimation();
        wave.setVisibility(GONE);
    }

    public void showWaveAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Grows from 1x to 2x about the view's own centre, so the wave spreads evenly outward.
        set.addAnimation(new ScaleAnimation(1f, 2f, 1f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        // The repeat count goes on each child, since an AnimationSet ignores a repeat count set on
        // itself.
        for (int i = 0; i < set.getAnimations().size(); i++) {
            set.getAnimations().get(i).setRepeatCount(Animation.INFINITE);
        }
        // The set pushes its duration down to both children, so one cycle lasts 1.2 seconds.
        set.setDuration(1200);
        wave.setVisibility(VISIBLE);
        wave.startAnimation(set);
    }
}
