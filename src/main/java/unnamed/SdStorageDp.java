/*
 * Turns the "sd_storge" data point into a storage report for the SDCARD event with the
 * REQUEST_STORAGE operate type. dispatchStorage takes the point's value as text, and handleSdInfo
 * splits it into total, video and free space. It adds the status read through a fresh SdStatusDp
 * for the same device bean, then dispatches the result or an error under the caller's seq.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.bean.CameraSDInfoBean;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class SdStorageDp extends BaseDpOperator {
    /**
     * Kept so that handleSdInfo can build an SdStatusDp for the same device.
     */
    private final CameraDeviceBean cameraDeviceBean;

    public SdStorageDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
        this.cameraDeviceBean = cameraDeviceBean;
    }


    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.SDCARD;
    }

    @Override
    protected CameraEvent.EventState getOperateType() {
        return CameraEvent.EventState.REQUEST_STORAGE;
    }

    @Override
    public void dispatchStorage(int seq) {
        // A null value becomes the text "null", which then fails the three-field check and is
        // reported as an error.
        String value = String.valueOf(getValue());
        handleSdInfo(seq, value);
    }

    // value is "total|video|free"
    private void handleSdInfo(int seq, String value) {
        // The pipe is escaped because split takes a regex. "64|20|40" yields three fields, while
        // "64|20|" yields only two because trailing empty strings are dropped.
        String[] info = value.split("\\|");
        // Any count other than three stops here with error "11011", so no partially filled bean is
        // ever dispatched.
        if (info.length != 3) {
            dispatchError("11011", "parse data error.", seq);
            return;
        }
        CameraSDInfoBean bean = new CameraSDInfoBean();
        bean.setTotalSpace(info[0]);
        bean.setVideoSpace(info[1]);
        bean.setFreeSpace(info[2]);
        // Status is the card's own status point (sd_status), as text; null when the camera has none.
        SdStatusDp status = new SdStatusDp(cameraDeviceBean);
        bean.setStatus(status.isValid() ? String.valueOf(status.getCurDpValue()) : null);
        // The success path reports under the same seq as the error path, with the SDCARD type and
        // the REQUEST_STORAGE operate type.
        CameraOperationUtils.dispatchResult(getDevId(), getFunctionType(), getOperateType(), bean,
                seq);
    }

    @Override
    protected String getDpCode() {
        return "sd_storge";
    }
}
