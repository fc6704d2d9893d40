/*
 * There are two ways in. fromData wraps a plain colour with no state list. fromResource resolves a
 * colour resource through ColorResolver, keeping the list and its default colour. The color field
 * therefore equals colorStateList.getDefaultColor() whenever a list is present.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;

/**
 * A colour attribute's value: a plain colour, or the colour state list a colour resource gives.
 */
public class ResourceValue {
    private final int color;
    private final ColorStateList colorStateList;

    private ResourceValue(int color, ColorStateList colorStateList) {
        this.color = color;
        this.colorStateList = colorStateList;
    }

    public static ResourceValue fromData(int color) {
        return new ResourceValue(color, null);
    }

    /**
     * Null when the id is 0 or names no colour resource.
     */
    public static ResourceValue fromResource(Resources resources, int resId, Resources.Theme theme) {
        if (resId == 0) {
            return null;
        }
        try {
            ColorStateList list = ColorResolver.resolve(resources, resId, theme);
            return list == null ? null : new ResourceValue(list.getDefaultColor(), list);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
