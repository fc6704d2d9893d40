/*
 * Draws one ring centred in the view, whose radius and opacity follow a fraction from 0 to 1. A
 * repeating animator drives that fraction, and startRipple and stopRipple control the animator.
 */
package com.tuya.smart.deviceconfig.viewutil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The scan page's searching mark: a ring that widens and fades while the scan runs. */
public class RippleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * This value stays where it was after stopRipple, so the last ring remains drawn. It is 0
     * before the first start, which draws a ring of zero radius.
     */
    private float fraction;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFF3D7EFF);
    }

    public void startRipple() {
        // Any running animator is cancelled first, so two animators never update fraction at the
        // same time.
        stopRipple();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        // The ring grows from 0 to 1 over 2000 ms, then restarts from 0 without end, until
        // stopRipple cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopRipple() {
        if (animator != null) {
            // Clearing the reference lets stopRipple run twice, or before any start, without
            // effect.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, at fraction 0.5 in a 200×100 view the radius is min(200, 100) / 2 × 0.5 =
        // 25.
        float radius = Math.min(getWidth(), getHeight()) / 2f * fraction;
        // The alpha falls as the ring grows: 255 at fraction 0, 127 at 0.5, and 0 at 1.
        paint.setAlpha((int) (255 * (1 - fraction)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
