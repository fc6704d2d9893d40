/*
 * Backs a camera panel with the device record fetched from the home SDK's data instance, and
 * closes the camera screens when that record is missing or the device is removed. The constructor
 * registers this model on the SDK event bus and starts a CameraMqttManager. onDestroy undoes both,
 * and it is the only place the model is unregistered. Device events arrive through
 * onEventMainThread, refresh the cached DeviceBean and are passed on to the handler as numbered
 * messages. The getters read the cached bean and fall back to null or false once it is gone.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.model.IPanelModel;
import com.tuya.smart.camera.camerasdk.TuyaCameraSDK;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

public abstract class CameraPanelModel2 extends BaseModel implements IPanelModel, CameraNotifyEvent {

    protected ITuyaMqttCameraDeviceManager deviceManager;

    /**
     * Set to true by onResume and back to false by onPause.
     */
    protected boolean isResumed;

    protected DeviceBean deviceBean;

    public CameraPanelModel2(Context context, String devId, SafeHandler handler) {
        super(context, handler);
        this.deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);

        // An unknown device closes the camera screens and returns before registering, so
        // deviceManager stays null; onDestroy's null check covers that case.
        if (this.deviceBean == null) {
            ActivityStack.finishCamera();
            return;
        }

        //注册事件
        TuyaSmartSdk.getEventBus().register(this);

        // Created only after the bean check passes, so a missing device never starts the manager;
        // the manager receives this model as its listener argument.
        deviceManager = new CameraMqttManager(devId, this, 1);
        deviceManager.a();
    }

    private void updateDeviceBean(String devId) {
        // Refetches only when the event's id matches the cached device, so events for other
        // devices leave the bean alone. A null bean is never refilled, and the refetch itself can
        // return null.
        if (deviceBean != null && deviceBean.getDevId().equals(devId) && !TextUtils.isEmpty(devId)) {
            deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        }
    }

    @Override
    public String getDeviceName() {
        return deviceBean != null ? deviceBean.getName() : null;
    }

    @Override
    public boolean inOnline() {
        return deviceBean != null ? deviceBean.getIsOnline() : false;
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
    public int getSdkProvider() {
        return 0;
    }

    /**
     * 收到设备被删除等
     *
     * @param event 事件
     */
    @Override
    public void onEventMainThread(CameraEvent event) {
        // Each event type maps to one action. Removal closes the screens, and the other three
        // types end by posting a numbered message to the handler.
        if (CameraEvent.EventType.DEVICE_REMOVE == event.getEventType()) {
            ActivityStack.finishCamera();
        } else if (CameraEvent.EventType.DEVICE_UPDATE == event.getEventType()) {
            updateDeviceBean(event.getDevId());
            TuyaCameraSDK.setRemoteOnline(event.getDevId());
            // Posted after the bean refresh and the remote-online call, so the handler reads the
            // updated bean.
            mHandler.sendEmptyMessage(2070);
        } else if (CameraEvent.EventType.NETWORK_STATUS == event.getEventType()) {
            // Wraps the event's data as the message object under what 2095.
            mHandler.sendMessage(CameraBase.createMessageWithObj(2095, event.getData()));
        } else if (CameraEvent.EventType.DEVICE_STATUS == event.getEventType()) {
            //设备状态改变刷新一下 deviceBean
            L.e("Station ", "DEVICE_STATUS " + event.getDevId());
            updateDeviceBean(event.getDevId());
            // A null bean here means the refetch found no device, so the screens are closed;
            // message 2097 is still sent afterwards.
            if(deviceBean == null){
                ActivityStack.finishCamera();
            }
            mHandler.sendMessage(CameraBase.createMessageWithObj(2097, event.getData()));
        }
    }

    @Override
    public void onDestroy() {
        //反注册事件
        TuyaSmartSdk.getEventBus().unregister(this);
        if (deviceManager != null) {
            deviceManager.b();
            deviceManager.bp();
        }
        // Clearing the bean makes every getter return null or false after destruction.
        deviceBean = null;
    }

    @Override
    public boolean isShare() {
        return deviceBean != null ? deviceBean.getIsShare() : false;
    }

    @Override
    public void onPause() {
        isResumed = false;

    }

    @Override
    public void onResume() {
        isResumed = true;

    }
}
