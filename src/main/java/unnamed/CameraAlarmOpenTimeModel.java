/*
 * Exposes a camera's alarm time setting, an on/off flag plus a string value, by delegating to the
 * inherited mqttManager, and turns matching motion monitor events into handler messages. Every
 * accessor guards against a null mqttManager and returns a fallback of false or null instead. The
 * enabled flag is gated on availability, while the value is gated on readiness, so the two checks
 * are not interchangeable. Each setter does nothing when its gate fails.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.ipc.panelmore.model.ICameraAlarmOpenTimeModel;

public class CameraAlarmOpenTimeModel extends CameraPanelModel4 implements ICameraAlarmOpenTimeModel {
    public CameraAlarmOpenTimeModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
    }

    @Override
    public boolean isAlarmTimeEnabled() {
        // Returns false both when no manager exists and when the feature is unavailable, so
        // callers cannot tell those cases apart from a disabled setting.
        if (mqttManager != null) {
            if (mqttManager.isAlarmTimeAvailable()) {
                return mqttManager.getAlarmTimeEnabled();
            }
        }
        return false;
    }

    @Override
    public boolean isAlarmTimeReady() {
        if (mqttManager != null) {
            return mqttManager.isAlarmTimeReady();
        }
        return false;
    }

    @Override
    public boolean isAlarmTimeAvailable() {
        if (mqttManager != null) {
            return mqttManager.isAlarmTimeAvailable();
        }
        return false;
    }

    @Override
    public String getAlarmTimeValue() {
        if (mqttManager != null) {
            // The value is read only once the manager reports ready; before that this returns
            // null, so callers must handle null.
            if (mqttManager.isAlarmTimeReady()) {
                return mqttManager.getAlarmTimeValue();
            }
        }
        return null;
    }

    @Override
    public void setAlarmTimeEnabled(boolean status) {
        if (mqttManager != null) {
            if (mqttManager.isAlarmTimeAvailable()) {
                mqttManager.setAlarmTimeEnabled(status);
            }
        }
    }

    @Override
    public void setAlarmTimeValue(String value) {
        if (mqttManager != null) {
            // A write made before the manager is ready is dropped, not queued.
            if (mqttManager.isAlarmTimeReady()) {
                mqttManager.setAlarmTimeValue(value);
            }
        }
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        super.onEventMainThread(cameraEvent);
        // After the superclass has seen the event, only events whose source id equals this
        // instance's identity hash are handled, so events raised for another model instance stop
        // here.
        if (cameraEvent.getSourceId() != System.identityHashCode(this)) return;
        switch (cameraEvent.getEventType()) {
            case MOTION_MONITOR:
                // A TIME_PIECE state maps result code 1 to message 10001 and any other code to
                // 10002; every other MOTION_MONITOR state sends 1203.
                if (CameraEvent.EventState.TIME_PIECE == cameraEvent.getEventState()) {
                    if (cameraEvent.getResultCode() == 1) {
                        mHandler.sendEmptyMessage(10001);
                    } else {
                        mHandler.sendEmptyMessage(10002);
                    }
                } else {
                    mHandler.sendEmptyMessage(1203);
                }
                break;
        }
    }

}
