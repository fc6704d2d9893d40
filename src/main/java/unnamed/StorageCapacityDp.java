/*
 * Reads the "storage_capacity" point, whose text has the form total|video|free, and reports it as
 * a CameraSDInfoBean. The status field of that bean comes from the separate "storage_status"
 * point. Malformed text is reported as error 11011.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.bean.CameraSDInfoBean;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class StorageCapacityDp extends BaseDpOperator {
    /**
     * Kept so a StorageStatusDp can be built over the same device bean when each report is made.
     */
    private final CameraDeviceBean deviceBean;

    public StorageCapacityDp(CameraDeviceBean operateBean) {
        super(operateBean);
        this.deviceBean = operateBean;
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.STATION_SD_STORAGE;
    }

    @Override
    public void dispatchValue(int requestId) {
        // String.valueOf turns a null value into "null". That text splits into one part and is
        // reported as a parse error.
        String dps = String.valueOf(getCurDpValue());

        sendStorageInfo(dps, requestId);
    }


    // Value format: total|video|free
    private void sendStorageInfo(String dps, int requestId){
        // split takes a regex, so the pipe is escaped. For example, "1000|600|400" gives three
        // parts, while "1000|600|" gives two because trailing empty strings are dropped, and it is
        // rejected.
        String[] storageArr = dps.split("\\|");
        if (storageArr.length != 3) {
            dispatchEvent("11011", "parse data error.", requestId);
            return;
        }
        CameraSDInfoBean bean = new CameraSDInfoBean();
        bean.setTotalSpace(storageArr[0]);
        bean.setVideoSpace(storageArr[1]);
        bean.setFreeSpace(storageArr[2]);
        // Status is the storage's own status point (storage_status), as text; null when the station has none.
        StorageStatusDp status = new StorageStatusDp(deviceBean);
        bean.setStatus(status.isValid() ? String.valueOf(status.getCurDpValue()) : null);
        CameraOperationUtils.notifyResult(getDevId(), getFunctionType(), getOperateType(), bean, requestId);
    }


    @Override
    protected String getDpCode() {
        return "storage_capacity";
    }

}
