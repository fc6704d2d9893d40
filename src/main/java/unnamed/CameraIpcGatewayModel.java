/*
 * Loads the sub devices of a gateway device and removes a sub device, reporting results to the
 * handler. loadSubDevices asks the home SDK for the gateway's sub device list and keeps it in the
 * devices field. It then posts message 9000 with arg 0 and the list, or with arg 1 on error.
 * removeSubDevice posts a DeviceRemoveEvent on the SDK event bus, asks the removal helper to
 * delete the device, and posts 1200 on success or 1201 on failure.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.panelmore.model.ICameraIPCGateWayModel;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class CameraIpcGatewayModel extends CameraPanelModel4 implements ICameraIPCGateWayModel {
    private List<DeviceBean> devices = new ArrayList<>();
    private AbsDeviceService deviceService;

    public CameraIpcGatewayModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        // The device service is looked up through the service finder and may remain null, which
        // removeSubDevice checks before using it.
        if (deviceService == null) {
            deviceService = (AbsDeviceService) ServiceFinder.getServiceManager().getService(AbsDeviceService.class.getName());
        }
    }

    @Override
    public void loadSubDevices() {
        TuyaHomeSdk.newGatewayInstance(getDevId()).getSubDevList(new ITuyaDataCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSubDevices((List<DeviceBean>) o);
            }

            public void handleSubDevices(List<DeviceBean> subDevices) {
                // The field's list is cleared and refilled rather than replaced, so the object
                // sent in the message is the same list the model holds.
                CameraIpcGatewayModel.this.devices.clear();
                CameraIpcGatewayModel.this.devices.addAll(subDevices);
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(9000, 0, CameraIpcGatewayModel.this.devices));
            }

            @Override
            public void onError(String code, String error) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(9000, 1));
            }
        });
    }

    @Override
    public void removeSubDevice(String devId) {
        CameraDeviceManager manager = new CameraDeviceManager(devId, this);
        // When no remover is available, the call returns without posting the event or any message.
        if (manager.getDeviceRemover() == null) return;
        // The remove event is posted before removal starts, so listeners receive it even if the
        // removal then fails.
        TuyaSmartSdk.getEventBus().post(new DeviceRemoveEvent());
        manager.getDeviceRemover().removeDevice(new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                mHandler.sendEmptyMessage(1201);
            }

            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(1200);

                // After a successful removal, the device service's a() is called with the removed
                // id, provided the service was found.
                if (deviceService != null) {
                    deviceService.a(devId);
                }
            }
        });
    }

}
