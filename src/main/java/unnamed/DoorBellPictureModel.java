/*
 * Shows the picture a doorbell reports. When a device is present, it registers on the SDK event
 * bus, starts an MQTT camera manager for that device and reports any stored picture at once as
 * result 1001. Each DOOR_BELL_PICTURE event re-reads the picture and reports it as 1001, or as
 * error 1002 when it is missing. Without a device, nothing is registered and doorbell calls are
 * only logged as failed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.ipc.camera.doorbellpanel.model.IDoorBellModel;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DoorBellPictureModel extends BaseModel implements CameraNotifyEvent, IDoorBellModel {
    private DeviceBean deviceBean;
    private ITuyaMqttCameraDeviceManager cameraManager;

    public DoorBellPictureModel(Context context, SafeHandler handler, DeviceBean deviceBean) {
        super(context, handler);
        this.deviceBean = deviceBean;
        // A null deviceBean skips registration and manager creation, so cameraManager stays null.
        if (this.deviceBean != null) {
            TuyaSmartSdk.getEventBus().register(this);
            this.cameraManager = new CameraMqttManager(deviceBean.getDevId(), this);
            this.cameraManager.init();
            // loadPicture runs after cameraManager is assigned because it dereferences the manager
            // without a null check.
            loadPicture();
        }

    }

    private void loadPicture() {
        Object picture = this.cameraManager.getDoorBellPicture();
        String pictureText = String.valueOf(picture);
        // At construction only a non-null picture is reported. A missing one posts nothing, unlike
        // onPictureEvent, which posts error 1002.
        if (picture != null && !TextUtils.isEmpty(pictureText)) {
            this.resultSuccess(1001, pictureText);
        }

    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        L.d("DoorBellModel", "CameraNotifyModel " + event.toString());
        switch (event.getType()) {
            case DOOR_BELL_PICTURE:
                this.onPictureEvent(event);
                break;
            default:
                break;
        }

    }

    private void onPictureEvent(CameraEvent event) {
        // The manager is dereferenced without a check. Events arrive only while this model is
        // registered, which happens only with a device and ends in onDestroy before the manager is
        // nulled.
        Object picture = this.cameraManager.getDoorBellPicture();
        if (picture != null) {
            this.resultSuccess(1001, String.valueOf(picture));
        } else {
            this.resultError(1002, "door_bell_picture_error", "null");
        }

    }

    @Override
    public void onDestroy() {
        if (this.deviceBean != null) {
            // Unregistering before releasing the manager stops further picture events from
            // reaching a nulled manager.
            TuyaSmartSdk.getEventBus().unregister(this);
            if (this.cameraManager != null) {
                this.cameraManager.release();
                this.cameraManager = null;
            }
        }

    }

    @Override
    public void sendDoorBellCall(CallState callState) {
        // The call is sent only when a manager exists and reports doorbell call support; otherwise
        // the attempt is logged.
        if (this.cameraManager != null && this.cameraManager.isSupportDoorBellCall()) {
            this.cameraManager.sendDoorBellCall(callState);
        } else {
            L.i("DoorBellModel", "sendDoorBellCall failed");
        }

    }
}
