/*
 * Static drawable lookup via ContextCompat.getDrawable; the result is nullable, and an unknown id
 * throws Resources.NotFoundException.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawables read through the context.
 */
public final class ResourceUtil {
    private ResourceUtil() {
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
