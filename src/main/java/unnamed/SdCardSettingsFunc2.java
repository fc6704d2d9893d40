/*
 * SD card settings entry that keeps its own manager reference. It is visible only when
 * manager.at() is true and manager.P() returns an Integer other than 5; a null or non-Integer
 * status hides it. Its title is ipc_sdcard_settings.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

/**
 * @Description : SD卡设置功能
 */
public class SdCardSettingsFunc2 extends AbstractCameraFunc {
    private ITuyaMqttCameraDeviceManager manager;

    public SdCardSettingsFunc2(int messageWhat, ITuyaMqttCameraDeviceManager manager) {
        super(messageWhat);
        this.manager = manager;
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_sdcard_settings;
    }

    @Override
    public boolean isAvailable() {
        boolean support = manager.at();
        if (support) {
            Object sdStatus = manager.P();
            if (sdStatus instanceof Integer && ((int) sdStatus) != 5) {
                return true;
            }
        }

        return false;
    }
}
