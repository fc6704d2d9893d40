/*
 * Two static pass-throughs to androidx ContextCompat, each resolved through the given context: a
 * colour resource id becomes its packed int colour, and a drawable id becomes its Drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Context look-ups that differ between platform versions (colours, drawables), through
 * androidx's ContextCompat.
 */
public class ContextPermissionChecker {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
