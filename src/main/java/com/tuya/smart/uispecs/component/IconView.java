/*
 * Draws one of three line icons, centred in the largest square that fits inside the padding, with
 * a round-capped stroke. setIcon stores the type and colour and invalidates. onDraw rebuilds the
 * geometry from the current size on every pass, so the icon scales with the view.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a status icon (a tick, a warning mark or a cross) in the given colour.
 */
public class IconView extends View {

    public enum IconType {
        TICK, WARN, CLOSE
    }

    /** The icon kinds under their other name. */
    public enum a {
        TICK, WARN, CLOSE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private IconType type = IconType.TICK;

    public IconView(Context context) {
        super(context);
        init();
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Stroke style with round caps and joins; onDraw sets the stroke width from the size.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setIcon(IconType type, int color) {
        this.type = type;
        paint.setColor(color);
        invalidate();
    }

    public void a(a type, int color) {
        // Maps by constant name, so both enums must keep the same names. A name missing from
        // IconType makes valueOf throw IllegalArgumentException.
        setIcon(IconType.valueOf(type.name()), color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The square's side comes from the smaller padded dimension, and nothing is drawn when the
        // view has no room.
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        // The offsets centre the square along the longer dimension. For example, a 100x60 view
        // with no padding gives size 60, left 20 and top 0.
        float left = getPaddingLeft() + (w - size) / 2;
        float top = getPaddingTop() + (h - size) / 2;
        // The stroke is a tenth of the side, which is 6 px for a 60 px square.
        paint.setStrokeWidth(size / 10);
        Path path = new Path();
        switch (type) {
            case TICK:
                path.moveTo(left + size * 0.2f, top + size * 0.5f);
                path.lineTo(left + size * 0.42f, top + size * 0.72f);
                path.lineTo(left + size * 0.8f, top + size * 0.3f);
                canvas.drawPath(path, paint);
                break;
            case WARN:
                canvas.drawLine(left + size / 2, top + size * 0.2f, left + size / 2, top + size * 0.6f, paint);
                // With a round cap, drawPoint paints a dot as wide as the stroke, which forms the
                // dot of the mark.
                canvas.drawPoint(left + size / 2, top + size * 0.8f, paint);
                break;
            case CLOSE:
                canvas.drawLine(left + size * 0.25f, top + size * 0.25f, left + size * 0.75f, top + size * 0.75f, paint);
                canvas.drawLine(left + size * 0.75f, top + size * 0.25f, left + size * 0.25f, top + size * 0.75f, paint);
                break;
            default:
                break;
        }
    }
}
