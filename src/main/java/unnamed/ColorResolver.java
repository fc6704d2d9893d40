/*
 * Delegates to ResourcesCompat.getColorStateList, which loads the colour or selector and resolves
 * its theme attributes against the given theme, also on older Android releases.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a colour resource (a plain colour or a stateful selector) with the theme's attributes.
 */
public class ColorResolver {

    public static ColorStateList resolve(Resources resources, int resId, Resources.Theme theme) {
        return ResourcesCompat.getColorStateList(resources, resId, theme);
    }
}
