/*
 * A thin wrapper over Context.getString, which fills the resource's placeholders from the varargs
 * as String.format does.
 */
package unnamed;

import android.content.Context;

/** A string resource filled with its arguments. */
public class StringFormatUtils {

    public static String format(Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }
}
