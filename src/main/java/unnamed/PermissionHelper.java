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
        if (p0 instanceof android.app.Activity) {
            androidx.core.app.ActivityCompat.requestPermissions((android.app.Activity) p0, new String[]{p1}, p2);
        }
        return false;
    }

    public static boolean a(Context p0, String p1, int p2, int p3) {
        throw new UnsupportedOperationException("PermissionHelper.a");
    }

    public static boolean a() {
        throw new UnsupportedOperationException("PermissionHelper.a");
    }

    public static boolean hasRecordPermission() {
        throw new UnsupportedOperationException("PermissionHelper.hasRecordPermission");
    }

    public static boolean hasRecordAudioPermission() {
        throw new UnsupportedOperationException("PermissionHelper.hasRecordAudioPermission");
    }

    public static boolean isStorageAvailable() {
        throw new UnsupportedOperationException("PermissionHelper.isStorageAvailable");
    }

    public static boolean isRecordingAvailable() {
        throw new UnsupportedOperationException("PermissionHelper.isRecordingAvailable");
    }

    public static boolean checkPermission(Context p0, String p1, int p2, int p3) {
        throw new UnsupportedOperationException("PermissionHelper.checkPermission");
    }
}
