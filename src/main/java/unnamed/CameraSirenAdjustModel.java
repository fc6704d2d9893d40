/*
 * Exposes the siren volume, duration and type settings through the shared mqttManager. Each
 * accessor falls back to 0, an empty string, false or a {0, 0} range when mqttManager is null. The
 * volume and duration accessors also fall back when the device lacks that feature, and setters
 * then do nothing. getSirenType checks only for null. onEventMainThread turns SIREN_VOLUME and
 * SIREN_DURATION events raised by this instance into handler messages 17011 and 17012.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.ipc.panelmore.model.ICameraSirenAdjustModel;

public class CameraSirenAdjustModel extends CameraPanelModel4 implements ICameraSirenAdjustModel {

    /**
     * Marker that getSirenType strips, together with everything before it, from the raw type
     * value.
     */
    private static String itemPrefix = "item_";

    public CameraSirenAdjustModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
    }

    @Override
    public void setSirenVolume(int position) {
        if (mqttManager != null && mqttManager.isSirenVolumeSupported()) {
            mqttManager.setSirenVolume(position);
        }
    }

    @Override
    public int getSirenVolume() {
        if (mqttManager != null && mqttManager.isSirenVolumeSupported()) {
            Object object = mqttManager.getSirenVolume();
            // Only an Integer value is used; any other type yields 0, the same as unsupported, so
            // a caller can't tell a real zero from a missing value.
            if (object instanceof Integer) {
                return ((Integer) object).intValue();
            }
        }
        return 0;
    }

    @Override
    public int getSirenVolumeStep() {
        if (mqttManager != null && mqttManager.isSirenVolumeSupported()) {
            return mqttManager.getSirenVolumeStep();
        }
        return 0;
    }

    @Override
    public String getSirenVolumeUnit() {
        if (mqttManager != null && mqttManager.isSirenVolumeSupported()) {
            return mqttManager.getSirenVolumeUnit();
        }
        return "";
    }

    @Override
    public void setSirenDuration(int position) {
        if (mqttManager != null && mqttManager.isSirenDurationSupported()) {
            mqttManager.setSirenDuration(position);
        }
    }

    @Override
    public int getSirenDuration() {
        if (mqttManager != null && mqttManager.isSirenDurationSupported()) {
            Object object = mqttManager.getSirenDuration();
            if (object instanceof Integer) {
                return ((Integer) object).intValue();
            }
        }
        return 0;
    }

    @Override
    public boolean isSirenTypeSupported() {
        if (mqttManager != null && mqttManager.isSirenTypeSupported()) {
            return true;
        }
        return false;
    }

    @Override
    public String getSirenType() {
        // Doesn't check isSirenTypeSupported; the raw value is turned into text with toString.
        if (mqttManager != null) {
            String athomString = mqttManager.getSirenType().toString();
            // strip everything up to the last "item_" prefix
            if (athomString.contains(itemPrefix)) {
                // Cuts after the last occurrence, e.g. "type_item_2": lastIndexOf gives 5, plus
                // the prefix length 5 gives 10, and the result is "2".
                return athomString.substring(athomString.lastIndexOf(itemPrefix) + itemPrefix.length());
            }
            return athomString;
        }
        return "";
    }

    @Override
    public int[] getSirenVolumeRange() {
        // If reading the max throws after the min was stored, the catch leaves {min, 0} rather
        // than {0, 0}.
        int[] volumeDeff = {0, 0};
        if (mqttManager != null && mqttManager.isSirenVolumeSupported()) {
            try {
                volumeDeff[0] = (int) mqttManager.getSirenVolumeMin();
                volumeDeff[1] = (int) mqttManager.getSirenVolumeMax();
            } catch (Exception e) {
                // keep the default range
            }
        }
        return volumeDeff;
    }

    @Override
    public int[] getSirenDurationRange() {
        // Same fallback as the volume range: a failure partway leaves {min, 0}.
        int[] durationDeff = {0, 0};
        if (mqttManager != null && mqttManager.isSirenDurationSupported()) {
            try {
                durationDeff[0] = (int) mqttManager.getSirenDurationMin();
                durationDeff[1] = (int) mqttManager.getSirenDurationMax();
            } catch (Exception e) {
                // keep the default range
            }
        }
        return durationDeff;
    }

    @Override
    public int getSirenDurationStep() {
        if (mqttManager != null && mqttManager.isSirenDurationSupported()) {
            return mqttManager.getSirenDurationStep();
        }
        return 0;
    }

    @Override
    public boolean isSirenVolumeSupported() {
        return mqttManager == null ? false : mqttManager.isSirenVolumeSupported();
    }

    @Override
    public boolean isSirenDurationSupported() {
        return mqttManager == null ? false : mqttManager.isSirenDurationSupported();
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        // Events carrying another instance's identity hash are ignored after the super call.
        if (event.getCallerHash() != System.identityHashCode(this)) {
            return;
        }
        switch (event.getEventType()) {
            case SIREN_VOLUME:
                mHandler.sendEmptyMessage(17011);
                break;
            case SIREN_DURATION:
                mHandler.sendEmptyMessage(17012);
                break;
            default:
                break;
        }
    }

    @Override
    public String getSirenDurationUnit() {
        if (mqttManager != null && mqttManager.isSirenDurationSupported()) {
            return mqttManager.getSirenDurationUnit();
        }
        return "";
    }
}
