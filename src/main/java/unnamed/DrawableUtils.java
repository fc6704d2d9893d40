/*
 * Loads drawables through ContextCompat and tints them through DrawableCompat.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Reading and tinting drawables.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** A tinted copy; the drawable itself is left as it is. */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        // The inner mutate gives this instance its own state, so the tint does not reach other
        // drawables loaded from the same resource. The outer mutate does the same for the wrapper.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate()).mutate();
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
