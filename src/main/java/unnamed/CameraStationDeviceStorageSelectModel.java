/*
 * Model for choosing where a station records: it passes the support check and the storage choice
 * to the shared deviceManager and reports the outcome of a set request to its handler as message
 * 9014. Requests to and answers from deviceManager are matched by this instance's identity hash.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.ipc.station.contract.CameraStationDeviceStorageSelectContract;

/**
 * @ClassName CameraStationDeviceStorageSelectModel
 */
public class CameraStationDeviceStorageSelectModel extends CameraPanelModel2 implements CameraStationDeviceStorageSelectContract.ICameraStationDeviceStorageSelectModel {
    public CameraStationDeviceStorageSelectModel(Context contxt, String id, SafeHandler sh) {
        super(contxt, id, sh);
    }

    @Override
    public boolean isStationStorageSupported() {
        // No device manager means the feature is reported as unsupported instead of failing.
        if (deviceManager == null) {
            return false;
        }
        return deviceManager.isStationStorageSupported();
    }

    @Override
    public void setStationStorage(StorageItem item) {
        // The request is silently dropped without a device manager, so no 9014 message follows.
        if (deviceManager == null) {
            return;
        }
        deviceManager.setStationStorage(item);
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        // Skips events whose requester id is not this instance's identity hash, so answers to
        // other models' requests do not produce a 9014 here.
        if (event.getRequesterId() != System.identityHashCode(this)) {
            return;
        }
        if (event.getEventType() == CameraEvent.EventType.STATION_STORAGE_CUR_SET) {
            // resultCode 1 maps to arg1 0, the success value the presenter checks for; every other
            // code maps to arg1 1, and both carry the event data as obj.
            if (event.getResultCode() == 1) {
                //set success
                mHandler.sendMessage(MessageUtil.getMessage(9014,
                        0, event.getData()));
            } else {
                //set fail
                mHandler.sendMessage(MessageUtil.getMessage(9014,
                        1, event.getData()));
            }
        }
    }

    /**
     * Always reports no camera connection.
     */
    @Override
    public boolean isConnect() {
        return false;
    }

    @Override
    public boolean isInitCamera() {
        return false;
    }

}
