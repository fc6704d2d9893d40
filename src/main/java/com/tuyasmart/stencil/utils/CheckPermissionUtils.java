/*
 * Static methods work from any Activity or Context. An instance binds one Activity and forwards to
 * them, so both styles share the same check through isGranted and
 * ContextCompat.checkSelfPermission. A request is asynchronous: a false return means a request may
 * be in flight, and the caller must finish its work in the result callback, where a(String[],
 * int[]) tells whether everything was granted. Each request asks for one permission only.
 */
package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Checks runtime permissions and asks for the missing ones. The answer comes to the activity's (or
 * fragment's) onRequestPermissionsResult under the request code.
 */
public class CheckPermissionUtils {

    /**
     * The activity used for every instance check and request, including the fragment variant.
     */
    private final Activity activity;

    public CheckPermissionUtils(Activity activity) {
        this.activity = activity;
    }

    /** Whether the permission is granted. */
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Short alias of isGranted, with identical behaviour.
     */
    public static boolean a(Context context, String permission) {
        return isGranted(context, permission);
    }

    /**
     * True when the permission is granted; otherwise asks for it (showing the tip first when the
     * user already refused once) and returns false.
     */
    public static boolean a(Activity activity, String permission, int requestCode, String tip) {
        if (isGranted(activity, permission)) {
            return true;
        }
        // No toast appears when the tip is null or empty, or when the system reports no rationale
        // is due, as on a first request.
        if (!TextUtils.isEmpty(tip) && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Toast.makeText(activity, tip, Toast.LENGTH_LONG).show();
        }
        // The request is made whether or not the tip was shown.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /**
     * Long-named alias of the four-argument a.
     */
    public static boolean checkPermission(Activity activity, String permission, int requestCode, String tip) {
        return a(activity, permission, requestCode, tip);
    }

    public boolean a(String permission) {
        return isGranted(activity, permission);
    }

    /** True when granted; otherwise asks for it and returns false. */
    public boolean a(String permission, int requestCode) {
        // Passing a null tip means this path never shows a toast.
        return a(activity, permission, requestCode, null);
    }

    /** Asks for the permission from the fragment; true when it is already granted. */
    public boolean a(Fragment fragment, String permission, int requestCode) {
        // The grant is checked against the bound activity, while the request and its result go
        // through the fragment.
        if (isGranted(activity, permission)) {
            return true;
        }
        fragment.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    /** Whether every permission of a permission result was granted. */
    public boolean a(String[] permissions, int[] grantResults) {
        // Rejects missing results, empty results, and results shorter than the permission list.
        // With two permissions and grantResults [0], the answer is false even though that one
        // result was granted.
        if (permissions == null || grantResults == null || grantResults.length == 0
                || grantResults.length < permissions.length) {
            return false;
        }
        // Any single non-granted entry fails the whole set: [0, -1] gives false, and [0, 0] gives
        // true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
