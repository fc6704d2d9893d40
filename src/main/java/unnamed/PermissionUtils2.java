/*
 * Reports whether a permission is granted, choosing the check by the device API level and the
 * app's target SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

public final class PermissionUtils2 {

    public static boolean hasPermission(Activity activity, String permission) {
        int versionCode = 0;
        try {
            // If the package info cannot be found, versionCode stays 0 and the PermissionChecker
            // path below is used.
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Before Android M, every permission is reported as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            // For apps targeting M or later, ContextCompat reports the runtime grant. For older
            // targets, PermissionChecker also checks the app-op state, which the user can turn off
            // in settings while the permission itself stays granted.
            if (versionCode >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (PermissionChecker.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }
}
