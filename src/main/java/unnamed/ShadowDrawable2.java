/*
 * Draws a rounded rectangle or circle, filled with one colour or a left-to-right gradient, under a
 * blurred drop shadow cast by a transparent paint's shadow layer. The Builder gathers settings
 * with defaults and builds through the private constructor. setBounds then computes the shape
 * rectangle, pulled in from the edges by the shadow radius and shifted against the shadow offset
 * so the blur fits inside the bounds, and draw paints the shadow and then the fill into it.
 * applyRoundShadow wraps all this for a view background.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

public class ShadowDrawable2 extends Drawable {
    /**
     * Null until setBounds runs, so draw requires setBounds to have been called first.
     */
    private RectF bounds;
    private int radius = 0;
    private int[] colors;
    private Paint shadowPaint;
    private Paint fillPaint;
    private int shadowRadius;
    /**
     * A negative inset means use shadowRadius. The Builder has no setters for these and passes -1,
     * so builder-made drawables always inset by shadowRadius.
     */
    private int insetLeft, insetTop, insetRight, insetBottom;
    /**
     * The Builder always passes 1.
     */
    private int shape = 1;//1 is rounded rectangle, any other value is round
    private int shadowDx;
    private int shadowDy;

    private ShadowDrawable2(int shape, int[] colors, int radius, int shadowColor, int shadowRadius, int shadowDx, int shadowDy, int left, int top, int right, int bottom) {
        this.shape = shape;
        this.colors = colors;
        this.radius = radius;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.insetLeft = left;
        this.insetTop = top;
        this.insetRight = right;
        this.insetBottom = bottom;
        shadowPaint = new Paint();
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        // The paint's own colour is transparent, so only the shadow layer shows where it is drawn.
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        maskUnshadowedArea(left, top, right, bottom);
    }

    /**
     * Computes the drawing area: the bounds inset by the shadow (or the given insets)
     * and shifted against the shadow offset
     */
    private void maskUnshadowedArea(int left, int top, int right, int bottom) {
        // Example: bounds 0,0,200,100 with shadowRadius 18, shadowDx 0 and shadowDy 6 give l 18, t
        // 18, r 182 and b 82, and the rect becomes 18,12,182,76.
        int l = left + (insetLeft < 0 ? shadowRadius : insetLeft);
        int t = top + (insetTop < 0 ? shadowRadius : insetTop);
        int r = right - (insetRight < 0 ? shadowRadius : insetRight);
        int b = bottom - (insetBottom < 0 ? shadowRadius : insetBottom);
        bounds = new RectF(l - shadowDx, t - shadowDy, r - shadowDx, b - shadowDy);
    }

    @Override
    public void draw(Canvas canvas) {
        if (colors != null) {
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                // Both gradient points share one y, so colours change only horizontally across the
                // shape, and the gradient is rebuilt on every draw. Builder-made drawables hold a
                // one-entry array and take the solid branch.
                LinearGradient gradient = new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, colors, null, Shader.TileMode.CLAMP);
                fillPaint.setShader(gradient);
            }
        }
        if (shape == 1) {
            canvas.drawRoundRect(bounds, radius, radius, shadowPaint);
            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        } else {
            // The circle is centred in bounds with a radius of half the shorter side.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter affect only the shadow paint; the fill is drawn unchanged.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int shape = 1;
        private int[] colors;
        private int radius = 12;
        /**
         * About 30% black: alpha 0x4d over black.
         */
        private int shadowColor = Color.parseColor("#4d000000");
        private int shadowRadius = 18;
        private int shadowDx = 0;
        private int shadowDy = 0;
        private int insetLeft = -1;
        private int insetTop = -1;
        private int insetRight = -1;
        private int insetBottom = -1;

        public Builder() {
            // The array is handed to the drawable as it is, so calling setColor after build also
            // changes the colour of a drawable this Builder already built.
            colors = new int[1];
            colors[0] = Color.TRANSPARENT;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setShadowDx(int shadowDx) {
            this.shadowDx = shadowDx;
            return this;
        }

        public Builder setShadowDy(int shadowDy) {
            this.shadowDy = shadowDy;
            return this;
        }

        public Builder setColor(int color) {
            this.colors[0] = color;
            return this;
        }

        public ShadowDrawable2 build() {
            return new ShadowDrawable2(shape, colors, radius, shadowColor, shadowRadius, shadowDx, shadowDy, insetLeft, insetTop, insetRight, insetBottom);
        }
    }

    /**
     * Quickly sets a rounded rectangle background with shadow
     *
     * @param view          target view
     * @param color         background color
     * @param bgRadius      round radius
     * @param shadowColor   shadow color
     * @param shadowRadius  shadow deep
     * @param shadowDx      shadow x offset
     * @param shadowDy      shadow y offset
     */
    public static void applyRoundShadow(View view, int color, int bgRadius, int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
        ShadowDrawable2 shadowDrawable2 = new ShadowDrawable2.Builder()
                .setColor(color)
                .setRadius(bgRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setShadowDx(shadowDx)
                .setShadowDy(shadowDy)
                .build();
        // Software rendering is needed because Paint shadow layers on shapes are not drawn by
        // hardware acceleration on older Android versions.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable2);
    }

}
