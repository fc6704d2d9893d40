/*
 * Draws a rounded rectangle or a circle with a drop shadow, filled with one color or a horizontal
 * gradient. setBounds shrinks the drawn shape by the shadow radius and shifts it against the
 * shadow offset, so the blurred shadow fits inside the drawable's bounds. Builder gathers the
 * parameters, and applyShadow builds one and installs it as a view background on a software layer.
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

public final class ShadowDrawable3 extends Drawable {
    private Paint shadowPaint;
    private Paint fillPaint;
    private int shadowRadius;
    private int shape;
    private int radius;
    private RectF bounds;
    private int shadowDx;
    private int shadowDy;
    private int[] colors;

    /**
     * shadowPaint has a transparent color, so only its shadow layer shows; DST_ATOP controls how
     * that pass composites with what is already on the canvas.
     */
    private ShadowDrawable3(int shape, int[] colors, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
        super();
        this.shape = shape;
        this.colors = colors;
        this.radius = radius;
        this.shadowRadius = shadowRadius;
        this.shadowDx = dx;
        this.shadowDy = dy;

        shadowPaint = new Paint();
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Example: bounds 0,0,200,100 with shadowRadius 18, dx 0 and dy 4 give a shape rect of
        // 18,14,182,78, so the shadow drawn 4 px lower still fits within the bottom edge.
        bounds = new RectF(left + shadowRadius - shadowDx, top + shadowRadius - shadowDy, right - shadowRadius - shadowDx, bottom - shadowRadius - shadowDy);
    }

    @Override
    public void draw(Canvas canvas) {
        // The fill is set on each draw. More than one color creates a new left-to-right gradient
        // across the shape rect; the Builder always supplies exactly one color.
        if (colors != null) {
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                //渐变
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, colors, null, Shader.TileMode.CLAMP));
            }
        }
        // Shape 1 draws a rounded rectangle with the given corner radius, and any other value
        // draws a circle; the Builder always uses 1. In both cases the shadow pass comes first and
        // the fill is painted over it.
        if (shape == 1) {
            canvas.drawRoundRect(bounds, radius, radius, shadowPaint);
            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        } else {
            // The circle's diameter is the shorter side of the shape rect, centred on it.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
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
        /** 渐变颜色或者纯色 */
        private int[] colors;
        private int radius = 12;
        private int shadowColor = Color.parseColor("#4d000000");
        private int shadowRadius = 18;
        private int dx = 0;
        private int dy = 0;

        public Builder() {
            this.dx = 0;
            this.dy = 0;
            // The color array always has a single slot, transparent by default; setColor
            // overwrites that slot.
            this.colors = new int[1];
            this.colors[0] = Color.TRANSPARENT;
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

        public Builder setDx(int dx) {
            this.dx = dx;
            return this;
        }

        public Builder setDy(int dy) {
            this.dy = dy;
            return this;
        }

        public Builder setColor(int color) {
            this.colors[0] = color;
            return this;
        }

        /**
         * The constructor stores the builder's color array itself, so a later setColor on this
         * builder also changes the fill of drawables it has already built.
         */
        public ShadowDrawable3 build() {
            return new ShadowDrawable3(shape, colors, radius, shadowColor, shadowRadius, dx, dy);
        }
    }

    /**
     *背景 +阴影
     *shadowColor 阴影颜色
     *shadowRadius 阴影半径
     *dx 阴影偏移
     *dy 阴影偏移
     *
     */
    public static void applyShadow(View view, int fillColor, int radius, int shadowColor, int shadowRadius, int dx, int dy){
        // fillColor becomes a single-color fill, so applyShadow never draws a gradient.
        ShadowDrawable3 shadowDrawable = new ShadowDrawable3.Builder()
                .setColor(fillColor)
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setDx(dx)
                .setDy(dy)
                .build();
        // A software layer is set so the paint's shadow layer is rendered when the background is
        // drawn.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable);
    }
}
