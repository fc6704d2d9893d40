/*
 * Draws a white ring scaled to the view's shorter side, with an exclamation mark inside it in the
 * warning state. showWarningState and showDefaultState each flip one flag and invalidate, and
 * onDraw reads that flag.
 */
package com.tuya.smart.uispecs.component.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The status mark of a tip: a circle, with an exclamation mark in the warning state.
 */
public class CustomStatusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean warning;

    public CustomStatusView(Context context) {
        this(context, null);
    }

    public CustomStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFFFFFFF);
    }

    public void showWarningState() {
        warning = true;
        invalidate();
    }

    public void showDefaultState() {
        warning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Nothing is drawn before layout has given the view a size.
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is 1/16 of the size, and the radius is reduced by the same amount so the
        // stroke stays inside: at 64 px the stroke is 4 and the radius 28.
        paint.setStrokeWidth(size / 16);
        canvas.drawCircle(cx, cy, size / 2 - size / 16, paint);
        if (warning) {
            // The bar runs from a quarter of the size above centre to a twelfth below it, and the
            // round cap makes the point under it a dot.
            canvas.drawLine(cx, cy - size / 4, cx, cy + size / 12, paint);
            canvas.drawPoint(cx, cy + size / 4, paint);
        }
    }
}
