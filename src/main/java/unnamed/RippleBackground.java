/*
 * Paints the base drawable and, over it, a circle in the ripple colour. onTouch stores the touch
 * point and start time on ACTION_DOWN. draw then grows the circle from that point, calling
 * invalidateSelf each frame until it reaches full size. Up, cancel or reset set touchTime back to
 * -1, so only the base shows. Builder reads the colour from styled attributes and fixes the delay
 * to the ripple duration.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view background that draws its base drawable and, while the view is touched, a circle of the
 * theme's highlight colour growing from the touch point over the ripple's duration. The click is
 * delayed by that duration, so the ripple is seen before the click acts.
 */
public class RippleBackground extends Drawable {

    private static final int[] ATTRS = {android.R.attr.colorControlHighlight};
    /**
     * Fallback ripple colour when the highlight attribute is not set.
     */
    private static final int DEFAULT_COLOR = 0x33000000;
    private static final long DURATION = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable baseDrawable;
    private final long delay;
    private float touchX;
    private float touchY;
    /**
     * -1 means no ripple; draw skips the circle while it is negative.
     */
    private long touchTime = -1;

    RippleBackground(Drawable baseDrawable, int color, long delay) {
        this.baseDrawable = baseDrawable;
        this.delay = delay;
        paint.setColor(color);
    }

    public Drawable getBaseDrawable() {
        return baseDrawable;
    }

    /** How long a click waits for the ripple. */
    public long getDelay() {
        return delay;
    }

    /** A touch starts the ripple at its point; lifting or cancelling ends it. */
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                touchTime = SystemClock.uptimeMillis();
                invalidateSelf();
                // Every case returns false, so the event is never reported as consumed.
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                return false;
            default:
                return false;
        }
    }

    /** Ends any ripple. */
    public void reset() {
        touchTime = -1;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (baseDrawable != null) {
            baseDrawable.draw(canvas);
        }
        if (touchTime < 0) {
            return;
        }
        Rect bounds = getBounds();
        // The diagonal is the farthest any point of the bounds can be from the touch point, so at
        // full progress the circle covers the whole drawable. For example, bounds of 300 by 400
        // give 500; 100 ms after the touch, progress is 0.5 and the radius is 250.
        float full = (float) Math.hypot(bounds.width(), bounds.height());
        // Clamped to 1, so after DURATION the circle stays at full size.
        float progress = Math.min(1f, (SystemClock.uptimeMillis() - touchTime) / (float) DURATION);
        canvas.drawCircle(touchX, touchY, full * progress, paint);
        if (progress < 1f) {
            // Requests the next frame only while the circle is still growing.
            invalidateSelf();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (baseDrawable != null) {
            baseDrawable.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Changes the alpha of the ripple colour only; the base drawable keeps its own.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private final int color;
        private Drawable baseDrawable;

        /** The ripple colour from the style's highlight colour. */
        public Builder(Context context, int styleResId) {
            // ATTRS has one entry, so index 0 is the highlight colour; recycle must follow the
            // read.
            TypedArray a = context.obtainStyledAttributes(styleResId, ATTRS);
            color = a.getColor(0, DEFAULT_COLOR);
            a.recycle();
        }

        /** The ripple colour from the view's attributes (the theme's highlight colour). */
        public Builder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes);
            color = a.getColor(0, DEFAULT_COLOR);
            a.recycle();
        }

        public Builder setBaseDrawable(Drawable baseDrawable) {
            this.baseDrawable = baseDrawable;
            return this;
        }

        public RippleBackground build() {
            return new RippleBackground(baseDrawable, color, DURATION);
        }
    }
}
