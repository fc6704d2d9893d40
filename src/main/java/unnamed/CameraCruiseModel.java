/*
 * Exposes a camera's cruise-related settings on top of DevicePanelModel. Each getter and setter
 * first asks the inherited mqttManager whether the matching feature is supported or available, and
 * only then delegates to it. Unsupported features therefore read as false or null, and writes to
 * them are dropped. In the other direction, onEventMainThread turns camera events tagged with this
 * instance's identity hash into mHandler messages. Result 1 becomes arg 0 and any other result
 * becomes arg 1, with the event data attached.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.blackpanel.model.ICameraCruiseModel;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;

public class CameraCruiseModel extends DevicePanelModel implements ICameraCruiseModel, CameraNotifyEvent {

    public CameraCruiseModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        // The parent handler runs before the owner check below, so it sees every event, including
        // ones tagged for other model instances.
        super.onEventMainThread(event);
        // event filter
        if (event.getOwnerHash() != System.identityHashCode(this)) {
            // Events carrying another object's identity hash stop here, so two live models never
            // act on each other's replies.
            return;
        }

        // Each branch maps result 1 to arg 0 and any other result to arg 1. For example, a
        // MEMORY_POINT event in state MEMORY_POINT_TIME_SETTING with result 2 sends message 7104
        // with arg 1 and the event data.
        switch (event.getType()) {
            case MEMORY_POINT:
                // Only these five MEMORY_POINT states produce a message; any other state of this
                // type reaches the break with nothing sent.
                if (event.getState() == CameraEvent.EventState.MEMORY_POINT_CRUISE_SETTING) {
                    if (event.getResult() == 1) {
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7101, 0, event.getData()));
                    } else {
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7101, 1, event.getData()));
                    }
                } else if (event.getState() == CameraEvent.EventState.MEMORY_POINT_CRUISE_MODE) {
                    if (event.getResult() == 1) {
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7102, 0, event.getData()));
                    } else {
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7102, 1, event.getData()));
                    }
                } else if (event.getState() == CameraEvent.EventState.MEMORY_POINT_TIME_CRUISE_MODE) {
                    if (event.getResult() == 1) {
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7103, 0, event.getData()));
                    } else {
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7103, 1, event.getData()));
                    }
                } else if (event.getState() == CameraEvent.EventState.MEMORY_POINT_TIME_SETTING) {
                    if (event.getResult() == 1) {
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7104, 0, event.getData()));
                    } else {
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7104, 1, event.getData()));
                    }
                } else if (event.getState() == CameraEvent.EventState.MEMORY_POINT_CRUISE_STATUS) {
                    if (event.getResult() == 1) {
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7004, 0, event.getData()));
                    } else {
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7004, 1, event.getData()));
                    }
                }
                break;
            // Unlike MEMORY_POINT, these two types ignore the event state and report only on the
            // result.
            case MOTION_TRACKING:
                if (event.getResult() == 1) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7011, 0, event.getData()));
                } else {
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7011, 1, event.getData()));
                }
                break;
            case HUNAN_FILTER:
                if (event.getResult() == 1) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7010, 0, event.getData()));
                } else {
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7010, 1, event.getData()));
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void setAudioEnabled(boolean value) {
        // Audio is gated on cruise support rather than a separate audio check, so on a device
        // without cruise this setter does nothing.
        if (!mqttManager.isCruiseSupported())
            return;
        mqttManager.setAudioEnabled(value);
    }

    @Override
    public boolean isAudioEnabled() {
        // Returns false when cruise is unsupported, so callers cannot tell an unsupported feature
        // from a disabled one.
        if (!mqttManager.isCruiseSupported())
            return false;
        return mqttManager.isAudioEnabled();
    }
    @Override
    public boolean isCruiseSupported() {
        return mqttManager.isCruiseSupported();
    }
    @Override
    public void setCruiseEnabled(boolean value) {
        // Enabling uses the availability check rather than isCruiseSupported, so a supported but
        // unavailable cruise ignores the request and reads back as false.
        if (!mqttManager.isCruiseAvailable())
            return;
        mqttManager.setCruiseEnabled(value);
    }
    @Override
    public boolean isCruiseEnabled() {
        if (!mqttManager.isCruiseAvailable())
            return false;
        return mqttManager.isCruiseEnabled();
    }

    @Override
    public boolean isCruiseAvailable() {
        return mqttManager.isCruiseAvailable();
    }

    @Override
    public Object getCruisePoint() {
        // Null here means the point feature is unsupported; otherwise the raw Object from
        // mqttManager is returned unchanged.
        if (!mqttManager.isCruisePointSupported()){
            return null;
        }
        return mqttManager.getCruisePoint();
    }

    @Override
    public void setCruisePoint(CruiseMode mode) {
        if (!mqttManager.isCruisePointSupported()){
            return;
        }
        mqttManager.setCruisePoint(mode);

    }

    @Override
    public Object getCruiseState() {
        if (!mqttManager.isCruiseStateSupported()){
            return null;
        }
        return mqttManager.getCruiseState();
    }

    @Override
    public void setCruiseState(ScheduleMode mode) {
        if (!mqttManager.isCruiseStateSupported()){
            return;
        }
        mqttManager.setCruiseState(mode);

    }

    @Override
    public String getCruiseMode() {
        if (!mqttManager.isCruiseModeSupported()){
            return null;
        }
        return mqttManager.getCruiseMode();
    }

    @Override
    public void refreshDevice(String mode) {
        // Writes the given string as the cruise mode through mqttManager, guarded by the same
        // support check that makes getCruiseMode return null.
        if (!mqttManager.isCruiseModeSupported()){
            return;
        }
        mqttManager.setCruiseMode(mode);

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
