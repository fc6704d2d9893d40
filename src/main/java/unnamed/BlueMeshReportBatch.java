package unnamed;

import com.tuya.smart.interior.device.bean.BlueMeshBatchReportBean;

import java.util.List;

/**
 * Bluetooth mesh batch report
 * Contains device ID and list of batch report beans
 */
public class BlueMeshReportBatch {
    /**
     * The report list is stored as passed, so changes by the caller are visible through
     * getReports.
     */
    private final List<BlueMeshBatchReportBean> reports;
    private final String deviceId;

    /**
     * Constructor for BlueMeshReportBatch
     *
     * @param deviceId Device ID
     * @param reports List of batch report beans
     */
    public BlueMeshReportBatch(String deviceId, List<BlueMeshBatchReportBean> reports) {
        // Both fields are final and may be null; nothing is validated.
        this.deviceId = deviceId;
        this.reports = reports;
    }

    public List<BlueMeshBatchReportBean> getReports() {
        return reports;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
