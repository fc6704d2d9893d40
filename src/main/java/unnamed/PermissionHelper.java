package unnamed;

import android.content.Context;

public class PermissionHelper {

    public static boolean requestPermission(Context p0, String p1, int p2, int p3) {
        throw new UnsupportedOperationException("PermissionHelper.requestPermission");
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
