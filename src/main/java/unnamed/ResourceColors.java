/*
 * Static colour lookup through ContextCompat.getColor, which applies the context's theme on newer
 * platforms; an unknown id throws Resources.NotFoundException.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colours read from colour resources.
 */
public final class ResourceColors {
    private ResourceColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
