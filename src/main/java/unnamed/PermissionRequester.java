/*
 * Requests one runtime permission for the activity it holds, returning true when no request is
 * needed.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class PermissionRequester {

    private Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public boolean requestPermission(final String permission, final int requestCode) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 23 permissions are granted at install time, so true is returned without
        // asking.
        if (sdkInt < 23) {
            return true;
        }
        if (PermissionUtils2.hasPermission(activity,permission)) {
            return true;
        }
        // Both branches send the same request. A false return means the answer arrives later in
        // the activity's onRequestPermissionsResult with this requestCode.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity,new String[]{permission},requestCode);
        }
        return false;
    }
}
