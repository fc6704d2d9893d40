/*
 * Provides the SD card settings entry, which only decides its own visibility. Its title comes from
 * ipc_sdcard_settings and everything else from BaseCameraFunc.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class SdCardSettingsFunc extends BaseCameraFunc {
    private ITuyaMqttCameraDeviceManager manager;

    public SdCardSettingsFunc(int msgType, ITuyaMqttCameraDeviceManager manager){
        super(msgType);
        this.manager = manager;
    }

    @Override
    public int getTitleResId() {
        return R.string.ipc_sdcard_settings;
    }

    @Override
    public boolean isEnabled() {
        // Visible only when at() is true and P() returns an Integer other than 5; null or any
        // other type hides it.
        boolean isSupport = manager.at();

        if(isSupport){
            Object status = manager.P();
            if(status instanceof Integer){
                int value = (int) status;
                isSupport = value != 5;
            }else isSupport = false;
        } else isSupport = false;

        return isSupport;
    }
}
