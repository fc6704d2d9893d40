/*
 * Reads and writes a camera's brightness, contrast and sharpness through the inherited mqttManager
 * and relays display change events to the handler. Each of the three settings follows one pattern:
 * a setter, a value getter, a min/max range, a mode and a label. Each of these is gated on that
 * setting's availability check and falls back to 0, {0, 0} or an empty string when the manager is
 * null or the setting is unavailable. The is...Available methods let callers decide which controls
 * to show before reading any values.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.ipc.panelmore.model.ICameraDisplayAdjustModel;

public class CameraDisplayAdjustModel extends CameraPanelModel4 implements ICameraDisplayAdjustModel {

    public CameraDisplayAdjustModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
    }


    @Override
    public void setBrightness(int value) {
        if (mqttManager != null) {
            if (mqttManager.isBrightnessAvailable()) {
                mqttManager.setBrightnessValue(value);
            }
        }
    }

    @Override
    public int getBrightness() {
        // The raw value arrives as an Object; anything that is not an Integer, including null,
        // leaves the result at 0.
        int brightness = 0;
        if (mqttManager != null) {
            if (mqttManager.isBrightnessAvailable()) {
                Object object = mqttManager.getBrightnessValue();
                if (object instanceof Integer) {
                    brightness = ((Integer) object).intValue();
                }
            }
        }
        return brightness;
    }

    @Override
    public int[] getBrightnessRange() {
        // Starts as {0, 0}; a failed cast or a null bound is caught and leaves whatever was
        // already written, so if the min succeeds but the max throws, the result is {min, 0}.
        int[] range = new int[]{0, 0};
        if (mqttManager != null) {
            if (mqttManager.isBrightnessAvailable()) {
                try {
                    range[0] = (Integer) mqttManager.getBrightnessMin();
                    range[1] = (Integer) mqttManager.getBrightnessMax();
                } catch (Exception e) {
                    // keep the default range
                }
            }
        }
        return range;
    }

    @Override
    public int getBrightnessMode() {
        if (mqttManager != null) {
            if (mqttManager.isBrightnessAvailable()) {
                return mqttManager.getBrightnessModeValue();
            }
        }
        // 0 is returned both when there is no manager and when the setting is unavailable.
        return 0;
    }

    @Override
    public String getBrightnessLabel() {
        if (mqttManager != null) {
            if (mqttManager.isBrightnessAvailable()) {
                return mqttManager.getBrightnessLabelText();
            }
        }
        // The fallback is an empty string rather than null.
        return "";
    }

    @Override
    public void setContrast(int value) {
        if (mqttManager != null) {
            if (mqttManager.isContrastAvailable()) {
                mqttManager.setContrastValue(value);
            }
        }
    }

    @Override
    public int getContrast() {
        // Uses the same conversion as getBrightness: a non-Integer raw value gives 0.
        int contrast = 0;
        if (mqttManager != null) {
            if (mqttManager.isContrastAvailable()) {
                Object object = mqttManager.getContrastValue();
                if (object instanceof Integer) {
                    contrast = ((Integer) object).intValue();
                }
            }
        }
        return contrast;
    }

    @Override
    public int getContrastMode() {
        if (mqttManager != null) {
            if (mqttManager.isContrastAvailable()) {
                return mqttManager.getContrastModeValue();
            }
        }
        return 0;
    }

    @Override
    public String getContrastLabel() {
        if (mqttManager != null) {
            if (mqttManager.isContrastAvailable()) {
                return mqttManager.getContrastLabelText();
            }
        }
        return "";
    }

    @Override
    public int[] getContrastRange() {
        // Has the same partial-fill behavior as getBrightnessRange when only the max lookup fails.
        int[] range = new int[]{0, 0};
        if (mqttManager != null) {
            if (mqttManager.isContrastAvailable()) {
                try {
                    range[0] = (Integer) mqttManager.getContrastMin();
                    range[1] = (Integer) mqttManager.getContrastMax();
                } catch (Exception e) {
                    // keep the default range
                }
            }
        }
        return range;
    }

    @Override
    public void setSharpness(int value) {
        if (mqttManager != null) {
            if (mqttManager.isSharpnessAvailable()) {
                mqttManager.setSharpnessValue(value);
            }
        }
    }

    @Override
    public int getSharpness() {
        // A null or non-Integer raw sharpness also gives 0.
        int sharpness = 0;
        if (mqttManager != null) {
            if (mqttManager.isSharpnessAvailable()) {
                Object object = mqttManager.getSharpnessValue();
                if (object instanceof Integer) {
                    sharpness = ((Integer) object).intValue();
                }
            }
        }
        return sharpness;
    }

    @Override
    public int[] getSharpnessRange() {
        // If getSharpnessMin succeeds and getSharpnessMax throws, the result keeps the min and a 0
        // max.
        int[] range = new int[]{0, 0};
        if (mqttManager != null) {
            if (mqttManager.isSharpnessAvailable()) {
                try {
                    range[0] = (Integer) mqttManager.getSharpnessMin();
                    range[1] = (Integer) mqttManager.getSharpnessMax();
                } catch (Exception e) {
                    // keep the default range
                }
            }
        }
        return range;
    }

    @Override
    public int getSharpnessMode() {
        if (mqttManager != null) {
            if (mqttManager.isSharpnessAvailable()) {
                return mqttManager.getSharpnessModeValue();
            }
        }
        return 0;
    }

    @Override
    public String getSharpnessLabel() {
        if (mqttManager != null) {
            if (mqttManager.isSharpnessAvailable()) {
                return mqttManager.getSharpnessLabelText();
            }
        }
        return "";
    }

    /**
     * Unlike the getters, this guards only against a null manager and passes the manager's answer
     * straight through.
     */
    @Override
    public boolean isBrightnessAvailable() {
        if (mqttManager != null) {
            return mqttManager.isBrightnessAvailable();
        }
        return false;
    }

    @Override
    public boolean isContrastAvailable() {
        if (mqttManager != null) {
            return mqttManager.isContrastAvailable();
        }
        return false;
    }

    @Override
    public boolean isSharpnessAvailable() {
        if (mqttManager != null) {
            return mqttManager.isSharpnessAvailable();
        }
        return false;
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        super.onEventMainThread(cameraEvent);
        // Events from other model instances are dropped by comparing the source id with this
        // object's identity hash.
        if (cameraEvent.getSourceId() != System.identityHashCode(this)) return;
        // Each display event type maps to its own message: brightness sends 17001, contrast 17002
        // and sharpness 17003; any other type sends nothing.
        switch (cameraEvent.getEventType()) {
            case DISPLAY_BRIGHT:
                mHandler.sendEmptyMessage(17001);
                break;
            case DISPLAY_CONTRAST:
                mHandler.sendEmptyMessage(17002);
                break;
            case DISPLAY_SHARPNESS:
                mHandler.sendEmptyMessage(17003);
                break;
        }
    }
}
