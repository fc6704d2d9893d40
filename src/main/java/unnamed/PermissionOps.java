/*
 * Wraps AppOpsManager calls behind a runtime API level check, returning fixed fallbacks on
 * releases before API 23.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

public final class PermissionOps {
    public static String toAppOp(String permission) {
        // permissionToOp is available from API 23; older releases get null instead of an op name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return AppOpsManager.permissionToOp(permission);
        } else {
            return null;
        }
    }

    public static int noteOp(Context context, String appOp, String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The class-based getSystemService overload also needs API 23, which the check
            // guarantees.
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            // The no-throw variant reports a denial through the returned mode instead of raising
            // SecurityException.
            return appOpsManager.noteProxyOpNoThrow(appOp, packageName);
        } else {
            // Below API 23 every op reports MODE_IGNORED.
            return AppOpsManager.MODE_IGNORED;
        }
    }

}
