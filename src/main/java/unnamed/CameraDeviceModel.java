/*
 * Loads a device record by id, listens on the SDK event bus, and turns camera events into dialog
 * requests or handler messages for the owning presenter. The constructor registers for events and
 * builds the device manager only when the record exists. onDestroy unregisters and releases the
 * manager, after which the record getters return null. Subclasses reach the device through the
 * protected manager and record fields.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 设备信息操作model
 */
public class CameraDeviceModel extends BaseModel implements CameraNotifyEvent {

    /**
     * This is null when the device record was missing or the CameraDeviceManager constructor
     * threw, so subclasses check it before each use.
     */
    protected ITuyaMqttCameraDeviceManager cameraDeviceManager;

    protected DeviceBean deviceBean;

    public CameraDeviceModel(Context context, String devId, SafeHandler handler) {
        super(context, handler);
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // An unknown id is reported and the object is left with no manager and no event
        // registration, so the getters return null.
        if (deviceBean == null) {
            CameraErrorReporter.report();
            return;
        }
        // Registration happens before the manager is built, so events still arrive even if that
        // construction fails.
        TuyaSmartSdk.getEventBus().register(this);
        try {
            cameraDeviceManager = new CameraDeviceManager(devId, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void refreshDevice() {
        if (deviceBean != null) {
            // Re-reads the record by its old id to pick up the latest data; the result can be null
            // if the lookup no longer finds the device.
            deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getDevId());
        }
    }

    public String getUuid() {
        return deviceBean != null ? deviceBean.getUuid() : null;
    }

    public String getProductId() {
        return deviceBean != null ? deviceBean.getProductId() : null;
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        if (CameraEvent.EventType.DEVICE_REMOVE == cameraEvent.getEventType()) {
            L.d("Camera", "device remove Dialog ");
            // A removed device raises a dialog request aimed at the "home" route through the
            // activity router instead of posting to the handler.
            DialogBundleBuilder builder = new DialogBundleBuilder(AppContextHolder.getAppContext(), "home");
            builder.putString("event_type", "show_dialog");
            builder.putString("dialog_id", "devRemove");
            builder.putString("dialog_txt", AppContextHolder.getAppContext().getString(CameraResources.StringRes.device_has_unbinded));
            ActivityRouter.openRequest(builder);
        } else if (CameraEvent.EventType.DEVICE_UPDATE == cameraEvent.getEventType()) {
            // The record is refreshed before message 2070 is posted, so the receiver reads the
            // updated data.
            refreshDevice();
            mHandler.sendEmptyMessage(2070);
        } else if (CameraEvent.EventType.NETWORK_STATUS == cameraEvent.getEventType()) {
            // The event payload is forwarded unchanged as the message object.
            mHandler.sendMessage(MessageFactory.createMessageWithObj(2095, cameraEvent.getData()));
        }
    }

    @Override
    public void onDestroy() {
        TuyaSmartSdk.getEventBus().unregister(this);
        if (this.cameraDeviceManager != null) {
            this.cameraDeviceManager.bp();
        }
        // Clearing the record makes getUuid and getProductId return null after destroy.
        deviceBean = null;
    }
}
