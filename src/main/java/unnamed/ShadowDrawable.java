/*
 * Paints a rounded rectangle or a circle with a blurred drop shadow. The shadow comes from a
 * transparent paint carrying a shadow layer, drawn first, and the fill paint is then drawn over
 * the same shape. setBounds shrinks the drawable bounds by the insets and shifts them against the
 * shadow offset, so draw must follow a setBounds call. applyTo builds an instance through Builder
 * and installs it as a view background.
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

public class ShadowDrawable extends Drawable {
    // shadow shape: 1 is a rounded rectangle, any other value a circle
    private int shape;

    private int[] colors;


    // radius of four corners
    private int cornerRadius;

    // blur radius
    private int shadowRadius;

    // offset
    private int shadowDx;
    private int shadowDy;

    //Inset of the shape. If not set, the radius of shadow is used.
    private int insetLeft;
    private int insetTop;
    private int insetRight;
    private int insetBottom;

    /**
     * The shape rectangle is derived in setBounds and stays null until then.
     */
    private RectF bounds;
    private Paint fillPaint;
    private Paint shadowPaint;

    private ShadowDrawable(int shape, int[] colors, int cornerRadius, int shadowColor,
                           int shadowRadius, int shadowDx, int shadowDy,
                           int insetLeft, int insetTop, int insetRight, int insetBottom) {
        this.shape = shape;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.insetLeft = insetLeft;
        this.insetTop = insetTop;
        this.insetRight = insetRight;
        this.insetBottom = insetBottom;


        shadowPaint = new Paint();
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        // The shadow settings are fixed into the paint here, so later Builder setters do not reach
        // an existing drawable, apart from the shared colors array.
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Each side is inset by its own inset, or by shadowRadius when that inset is negative,
        // then moved by minus the offset: bounds 0,0,200,100 with radius 18, dx 0, dy 4 and
        // default insets give 18,14,182,78.
        bounds = new RectF((insetLeft < 0 ? shadowRadius : insetLeft) + left - shadowDx,
                (insetTop < 0 ? shadowRadius : insetTop) + top - shadowDy,
                right - (insetRight < 0 ? shadowRadius : insetRight) - shadowDx,
                bottom - (insetBottom < 0 ? shadowRadius : insetBottom) - shadowDy);
    }

    @Override
    public void draw(Canvas canvas) {
        if (colors != null) {
            // A single color fills solid; more colors form a left-to-right gradient, since both
            // gradient points share the same y.
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2, bounds.right,
                        bounds.height() / 2, this.colors, null, Shader.TileMode.CLAMP));
            }

        }
        // Both shapes draw the shadow first and then the fill over it.
        if (shape == 1) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        } else {
            // The circle is centred in the rectangle, with half the shorter side as its radius: a
            // 164 by 64 rectangle gives radius 32.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter apply only to the shadow paint; the fill paint is left as it
        // is.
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

    /**
     * @param view         apply background to
     * @param color        fill color of shape
     * @param cornerRadius radius of four corners
     * @param shadowColor  color of the shadow
     * @param shadowRadius blur radius
     * @param shadowDx     horizontal offset
     * @param shadowDy     vertical offset
     */
    public static void applyTo(View view, int color, int cornerRadius, int shadowColor,
                               int shadowRadius, int shadowDx, int shadowDy) {
        ShadowDrawable bg = new ShadowDrawable.Builder()
                .setColor(color)
                .setCornerRadius(cornerRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setShadowDx(shadowDx)
                .setShadowDy(shadowDy).build();
        // A software layer lets the paint's shadow layer render for shapes, which hardware
        // acceleration does not do on older platform versions.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, bg);
    }

    public static class Builder {
        private int shadowDx = 0;
        private int shadowDy = 0;
        private int shape = 1; //1 is round rect, other values draw a circle

        private int cornerRadius = 12;
        /**
         * A negative inset makes setBounds fall back to shadowRadius for that side.
         */
        private int insetLeft = -1;
        private int insetTop = -1;
        private int insetRight = -1;
        private int insetBottom = -1;

        private int shadowColor = Color.parseColor("#4d000000");
        private int shadowRadius = 18;
        private int[] colors;

        public Builder() {
            shadowDx = 0;
            shadowDy = 0;
            // A Builder always holds a one-element array, so drawables it builds take the
            // solid-fill path in draw.
            colors = new int[1];
            colors[0] = 0;
        }


        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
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

        public Builder setInsetLeft(int insetLeft) {
            this.insetLeft = insetLeft;
            return this;
        }


        public Builder setInsetRight(int insetRight) {
            this.insetRight = insetRight;
            return this;
        }

        public Builder setInsetBottom(int insetBottom) {
            this.insetBottom = insetBottom;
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
            // The array is handed to the drawable by reference, so calling setColor after build
            // also changes that drawable's fill.
            colors[0] = color;
            return this;
        }

        public ShadowDrawable build() {
            return new ShadowDrawable(shape, colors, cornerRadius, shadowColor,
                    shadowRadius, shadowDx, shadowDy, insetLeft, insetTop, insetRight, insetBottom);
        }
    }


}
