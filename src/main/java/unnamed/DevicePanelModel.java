/*
 * Base panel model that ties a device id to its cached DeviceBean and turns SDK events into
 * handler messages. The constructor always creates the main device manager, then returns early if
 * the device is not cached. In that case sdkProvider, the mesh fields and the event bus
 * registration are all skipped. For provider 3, a second manager is bound to the mesh id.
 * onEventMainThread handles removal, update, network and status events and refreshes deviceBean in
 * place. The getters return null or false once deviceBean is null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.model.IPanelModel;
import com.tuya.smart.camera.base.utils.DeviceInfoUtils;
import com.tuya.smart.camera.camerasdk.TuyaCameraSDK;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

public abstract class DevicePanelModel extends BaseModel implements IPanelModel, CameraNotifyEvent {

    protected ITuyaMqttCameraDeviceManager mqttManager;
    protected ITuyaMqttCameraDeviceManager meshMqttManager;

    protected int sdkProvider;
    protected String meshId;
    protected String nodeId;
    protected boolean resumed;
    protected boolean removeHandled;
    protected DeviceBean deviceBean;

    public DevicePanelModel(Context context, String devId, SafeHandler handler) {
        super(context, handler);
        // Created before the device lookup, so it exists even when the constructor returns early,
        // and onDestroy still shuts it down.
        mqttManager = new CameraDeviceManager(devId, this);
        mqttManager.a();

        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            // With no cached device the constructor stops here. sdkProvider stays 0 and nothing
            // registers on the event bus, so this model gets no CameraEvent.
            CameraErrorReporter.finishCamera();
            return;
        }
        sdkProvider = DeviceInfoUtils.getSdkProvider(deviceBean);
        DeviceInfoUtils.keepTalkModes(context, deviceBean);
        if (sdkProvider == 3) {
            meshId = deviceBean.getMeshId();
            nodeId = deviceBean.getNodeId();
            // For provider 3, a second manager is bound to the mesh id rather than the device id,
            // and is passed the extra argument 1.
            meshMqttManager = new CameraDeviceManager(meshId, this, 1);
            meshMqttManager.a();
        }
        TuyaSmartSdk.getEventBus().register(this);
    }

    @Override
    public String getDeviceName() {
        return deviceBean != null ? deviceBean.getName() : null;
    }

    public String getProductId() {
        return deviceBean != null ? deviceBean.getProductId() : null;
    }

    @Override
    public boolean inOnline() {
        return deviceBean != null ? deviceBean.getIsOnline() : false;
    }

    @Override
    public int getSdkProvider() {
        return sdkProvider;
    }

    @Override
    public String getDevId() {
        return deviceBean != null ? deviceBean.getDevId() : null;
    }

    @Override
    public String getUUID() {
        return deviceBean != null ? deviceBean.getUuid() : null;
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        if (CameraEvent.EventType.DEVICE_REMOVE == cameraEvent.d()) {
            // removeHandled is never set in this class. While it is false, the home route is asked
            // to show the devRemove dialog with the unbound-device text. Once it is true, the
            // camera flow is only reported finished.
            if (!removeHandled) {
                L.i("Camera", "device remove Dialog ");
                DialogBundleBuilder bundleBuilder = new DialogBundleBuilder(AppContextHolder.getAppContext(), "home");
                bundleBuilder.putString("event_type", "show_dialog");
                bundleBuilder.putString("dialog_id", "devRemove");
                bundleBuilder.putString("dialog_txt", AppContextHolder.getAppContext().getString(R.string.device_has_unbinded));
                ActivityRouter.openRequest(bundleBuilder);
            } else {
                CameraErrorReporter.finishCamera();
            }
        } else if (CameraEvent.EventType.DEVICE_UPDATE == cameraEvent.d()) {
            // The cached bean is refreshed before 2070 is posted, so handlers that read the model
            // see the new data.
            refreshDevice(cameraEvent.c());
            TuyaCameraSDK.setRemoteOnline(cameraEvent.c());
            mHandler.sendEmptyMessage(2070);
        } else if (CameraEvent.EventType.NETWORK_STATUS == cameraEvent.d()) {
            mHandler.sendMessage(MessageFactory.createMessageWithObj(2095, cameraEvent.f()));
        } else if (CameraEvent.EventType.DEVICE_STATUS == cameraEvent.d()) {
            mHandler.sendMessage(MessageFactory.createMessageWithObj(2097, cameraEvent.f()));
            // This path posts its message first and refreshes afterwards. If the refresh leaves no
            // device, the camera flow is reported finished.
            refreshDevice(cameraEvent.c());
            if (deviceBean == null) {
                CameraErrorReporter.finishCamera();
            }
        }
    }

    @Override
    public void onDestroy() {
        TuyaSmartSdk.getEventBus().unregister(this);
        if (mqttManager != null) {
            mqttManager.b();
            mqttManager.bp();
        }
        if (meshMqttManager != null) {
            meshMqttManager.b();
            meshMqttManager.bp();
        }
        // After this, every getter returns null or false and refreshDevice no longer replaces
        // anything.
        deviceBean = null;
    }

    private void refreshDevice(String devId) {
        // Replaces the bean only when the event targets this device: a null devId fails equals and
        // an empty one is skipped. The fresh lookup may return null, which leaves deviceBean null.
        if (deviceBean != null && deviceBean.getDevId().equals(devId) && !TextUtils.isEmpty(devId)) {
            deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        }
    }

    @Override
    public boolean isShare() {
        return deviceBean != null ? deviceBean.getIsShare() : false;
    }

    @Override
    public void onPause() {
        resumed = false;
    }

    @Override
    public void onResume() {
        resumed = true;
    }

    protected void setMqttConnectionEnabled(boolean enable) {
        if (null != mqttManager) {
            // Does nothing when mqttManager is null. Only the main manager is toggled; the mesh
            // manager is left as it is.
            mqttManager.setListening(enable);
        }
    }
}
