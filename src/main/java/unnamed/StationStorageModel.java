/*
 * Storage commands for a station device. Each query or command runs on the inherited device
 * manager only when the manager exists and reports the matching feature as supported; otherwise it
 * does nothing. Results return as camera events, which are filtered to those owned by this
 * instance. They are then forwarded to the handler as messages 9010, 9011, 9012, 9013 or 9021.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.ipc.station.contract.CameraStationDeviceStorageContract;

/**
 * 网关存储管理管理
 */
public class StationStorageModel extends CameraPanelModel2 implements CameraStationDeviceStorageContract.ICameraStationDeviceStorageModel {

    public StationStorageModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
    }

    @Override
    public void queryStorageStatus(final int position) {
        // deviceManager comes from the parent and may be null, so each method checks it before any
        // call.
        if (deviceManager == null) return;
        if (deviceManager.bK()) {
            deviceManager.requestStationStorageStatus();
        }
    }

    @Override
    public void formatStorage(final int position) {
        if (deviceManager == null) return;
        if (deviceManager.isStationFormatSupported()) {
            deviceManager.formatStationStorage();
        }
    }

    @Override
    public void queryFormatProgress(final int position) {
        if (deviceManager == null) return;
        if (deviceManager.isStationFormatStatusSupported()) {
            deviceManager.requestStationFormatStatus();
        }
    }

    @Override
    public void querySdCardInfo(int position) {
        if (deviceManager == null) return;
        if (deviceManager.isStationCapacitySupported()) {
            deviceManager.requestStationCapacity();
        }
    }

    @Override
    public boolean isStorageReady() {
        if (deviceManager != null) {
            return deviceManager.isStationUmountSupported();
        }
        return false;
    }

    @Override
    public void cancelFormat() {
        if (deviceManager == null) return;
        if (deviceManager.isStationUmountSupported()) {
            deviceManager.umountStationStorage();
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        // The parent handles the event first. Events whose owner hash differs from this object's
        // identity hash are then dropped, so several instances on the same bus each see only their
        // own results.
        if (event.getOwnerHash() != System.identityHashCode(this)) return;

        switch (event.getEventType()) {
            case STATION_SD_STATUS:
                sendStationSdMessage(9010, event.getData());
                break;
            case STATION_SD_FORMAT:
                sendStationSdMessage(9011, event.getData());
                break;
            case STATION_SD_FORMAT_STATE:
                sendStationSdMessage(9012, event.getData());

                break;
            case STATION_SD_STORAGE:
                sendStationSdMessage(9013, event.getData());

                break;
            case STATION_SD_UMOUNT:
                sendStationSdMessage(9021, event.getData());

            default:
                break;
        }
    }

    /**
     * A present payload is sent with arg1 0 as the message object. Null data is sent as arg1 1
     * with no object, so receivers can tell a missing payload from a result.
     */
    private void sendStationSdMessage(final int msgType, final Object data) {
        if (data != null) {
            mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(msgType, 0, data));
        } else {
            mHandler.sendMessage(MessageFactory.createMessageWithArg(msgType, 1));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both connection checks return false whatever the device state.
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
