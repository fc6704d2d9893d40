package unnamed;

public class CameraFileHelper {

    public static Object getVideoPath(String p0) {
        throw new UnsupportedOperationException("CameraFileHelper.getVideoPath");
    }

    public static String getSnapshotPath(String p0) {
        throw new UnsupportedOperationException("CameraFileHelper.getSnapshotPath");
    }

    public static String getRecordPath(String p0) {
        throw new UnsupportedOperationException("CameraFileHelper.getRecordPath");
    }

    public static Object getThumbnailPath(String p0) {
        throw new UnsupportedOperationException("CameraFileHelper.getThumbnailPath");
    }

    public static String getSnapshotPath(Object p0) {
        throw new UnsupportedOperationException("CameraFileHelper.getSnapshotPath");
    }

    public static String getRecordPath(Object p0) {
        throw new UnsupportedOperationException("CameraFileHelper.getRecordPath");
    }

    public static Object getDownloadPath(String p0) {
        throw new UnsupportedOperationException("CameraFileHelper.getDownloadPath");
    }
}
