/*
 * Static pass-throughs to CameraFileHelper, so a device id always maps to exactly the same record
 * and snapshot folders as there.
 */
package unnamed;

/** The phone folders of a device's records and snapshots: the same folders as CameraFileHelper's. */
public class DevIdUtils {

    public static String getRecordPath(String p0) {
        return CameraFileHelper.getRecordPath(p0);
    }

    public static String getSnapshotPath(String p0) {
        return CameraFileHelper.getSnapshotPath(p0);
    }
}
