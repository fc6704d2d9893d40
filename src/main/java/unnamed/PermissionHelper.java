/*
 * Permission and storage checks with two real paths. requestPermission checks a runtime permission
 * through ContextCompat and, when it is missing, asks through ActivityCompat. The record and
 * storage checks only read state. Every other method forwards to one of these, so overloads with
 * different names give the same results.
 */
package unnamed;

import android.content.Context;

public class PermissionHelper {

    /**
     * True when the permission is already granted; otherwise an activity asks for it under the
     * request code and false is returned (the caller acts on the answer later).
     */
    public static boolean requestPermission(Context p0, String p1, int p2, int p3) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(p0, p1) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // A plain Context cannot start the system request, so nothing is asked and false comes
        // back with no answer to wait for.
        if (p0 instanceof android.app.Activity) {
            androidx.core.app.ActivityCompat.requestPermissions((android.app.Activity) p0, new String[]{p1}, p2);
        }
        return false;
    }

    public static boolean a(Context p0, String p1, int p2, int p3) {
        return requestPermission(p0, p1, p2, p3);
    }

    /** The phone's storage can take a file. */
    public static boolean a() {
        return isStorageAvailable();
    }

    /** The app may record sound. */
    public static boolean hasRecordPermission() {
        // Checks against the context from AppContextHolder, so it needs no Activity and never
        // prompts.
        return androidx.core.content.ContextCompat.checkSelfPermission(AppContextHolder.getAppContext(),
                android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasRecordAudioPermission() {
        return hasRecordPermission();
    }

    /** The phone's external storage is mounted. */
    public static boolean isStorageAvailable() {
        return android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
    }

    public static boolean isRecordingAvailable() {
        return hasRecordPermission();
    }

    /**
     * Despite its name, this prompts exactly like requestPermission when the permission is
     * missing.
     */
    public static boolean checkPermission(Context p0, String p1, int p2, int p3) {
        return requestPermission(p0, p1, p2, p3);
    }
}
