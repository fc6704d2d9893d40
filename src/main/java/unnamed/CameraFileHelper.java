package unnamed;

import java.io.File;

/**
 * Folders on the phone where a camera's snapshots, recordings, downloads and thumbnails go: under
 * the app's files folder, one folder per kind and device.
 */
public final class CameraFileHelper {

    private CameraFileHelper() {
    }

    private static String folder(String kind, Object devId) {
        File dir = new File(new File(AppContextHolder.getAppContext().getFilesDir(), "camera/" + kind), String.valueOf(devId));
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getSnapshotPath(Object devId) {
        return folder("snapshot", devId);
    }

    public static String getRecordPath(Object devId) {
        return folder("record", devId);
    }

    public static String getVideoPath(Object devId) {
        return folder("video", devId);
    }

    public static String getDownloadPath(Object devId) {
        return folder("download", devId);
    }

    public static String getThumbnailPath(Object devId) {
        return folder("thumbnail", devId);
    }
}
