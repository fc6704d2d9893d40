/*
 * Common base for the camera panel models here. It fetches the device's OTA manager at
 * construction and releases it in onDestroy before the parent teardown runs. Both connection and
 * camera-initialisation queries report false.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.devicecontrol.ota.IIPCOTAManager;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.ipc.panelmore.model.IPanelMoreModel;

public abstract class CameraPanelModel4 extends DevicePanelModel implements CameraNotifyEvent, IPanelMoreModel {
    protected IIPCOTAManager otaManager;
    /** Set once the device's removal has been asked for. */
    protected boolean isDeviceRemoving;

    public CameraPanelModel4(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        // A failure getting the OTA manager is only printed. otaManager then stays null, which
        // onDestroy checks for before releasing.
        try {
            otaManager = IpcOtaManager.getInstance(devId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (otaManager != null) {
            otaManager.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean isConnect() {
        return false;
    }

    @Override
    public boolean isInitCamera() {
        return false;
    }
}
