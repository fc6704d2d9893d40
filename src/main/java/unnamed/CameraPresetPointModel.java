/*
 * Model for the preset point list that reuses DevicePanelModel's construction and its mqttManager
 * to read the device's preset points. Both connection checks here return false unconditionally.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.ipc.presetpoint.contract.CameraPresetPointContract;

import java.util.List;

/**
 * 支持云台设备的model
 */
public class CameraPresetPointModel extends DevicePanelModel implements CameraPresetPointContract.ICameraPresetPointModel {


    public CameraPresetPointModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
    }

    @Override
    public boolean isConnect() {
        return false;
    }

    @Override
    public boolean isInitCamera() {
        return false;
    }

    @Override
    public List<String> getPresetPoints() {
        // Returns null rather than an empty list when mqttManager is absent, so callers must
        // handle null.
        if (mqttManager != null) {
            return mqttManager.getPresetPointList();
        }
        return null;
    }


}
