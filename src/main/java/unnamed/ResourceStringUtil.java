/*
 * Reads the text through Context.getString; an unknown id throws Resources.NotFoundException.
 */
package unnamed;

import android.content.Context;

/**
 * Strings of the app's resources, read through the given context.
 */
public class ResourceStringUtil {

    public static String getString(int resId, Context context) {
        return context.getString(resId);
    }
}
