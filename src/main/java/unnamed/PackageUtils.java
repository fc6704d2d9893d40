/*
 * Returns the running application's package name, read from the given context.
 */
package unnamed;

import android.content.Context;

/** Package facts of the running application. */
public class PackageUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
