package unnamed;

import com.tuya.smart.camera.devicecontrol.bean.CameraSDInfoBean;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class StorageCapacityDp extends BaseDpOperator {

    public StorageCapacityDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.STATION_SD_STORAGE;
    }

    @Override
    public void dispatchValue(int requestId) {
        // String.valueOf turns a null current value into "null", which then fails the three-field
        // check and reports a parse error.
        String dps = String.valueOf(getCurDpValue());

        sendStorageInfo(dps, requestId);
    }


    // Value format: total|video|free
    private void sendStorageInfo(String dps, int requestId){
        String[] storageArr = dps.split("\\|");
        if (storageArr.length != 3) {
            dispatchEvent("11011", "parse data error.", requestId);
            return;
        }
        CameraSDInfoBean bean = new CameraSDInfoBean();
        bean.setTotalSpace(storageArr[0]);
        bean.setVideoSpace(storageArr[1]);
        bean.setFreeSpace(storageArr[2]);
        // Status is read from the device's cached dps using the key returned by getId(), not from the
        // capacity string.
        String status = (String) TuyaHomeSdk.getDataInstance().getDp(getDevId(), getId());
        bean.setStatus(status);
        CameraOperationUtils.notifyResult(getDevId(), getFunctionType(), getOperateType(), bean, requestId);
    }


    @Override
    protected String getDpCode() {
        return "storage_capacity";
    }

}
