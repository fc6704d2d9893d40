package unnamed;

public class DevIdUtils {

    public static String getRecordPath(String p0) {
        throw new UnsupportedOperationException("DevIdUtils.getRecordPath");
    }

    public static String getSnapshotPath(String p0) {
        throw new UnsupportedOperationException("DevIdUtils.getSnapshotPath");
    }
}
