/*
 * Every public method ends in post, which puts one freshly built CameraEvent on the SDK event bus;
 * success and failure assemble the event with result 1 or 2 and the caller's owner hash. The
 * track, trackEvent, notify and dispatch names add nothing to postEvent. The exception is the
 * DpAction form of dispatchResult, which sets an action and leaves the state null.
 */
package unnamed;

import com.tuya.smart.android.base.TuyaSmartSdk;

/**
 * Posts the outcome of a camera operation as a {@link CameraEvent} on the SDK event bus. The last
 * argument is the identity hash of the object that asked for the operation, so its listener can
 * tell its own results from others'. A form with an error code and message reports a failure
 * (result 2); every other form reports a success (result 1) with its value as the event's data.
 */
public final class CameraOperationUtils {

    private CameraOperationUtils() {
    }

    /**
     * Package-private so that CameraEventTracker can post events it built itself, with a dp action
     * and matching state.
     */
    static void post(CameraEvent event) {
        TuyaSmartSdk.getEventBus().post(event);
    }

    /**
     * State, data and owner are copied as given and none is checked, so a null state or data
     * reaches listeners unchanged.
     */
    static CameraEvent success(String devId, CameraEvent.EventType type, CameraEvent.EventState state, Object data, int owner) {
        return new CameraEvent(devId, type).setEventState(state).setResult(1).setData(data).setOwnerHash(owner);
    }

    static CameraEvent failure(String devId, CameraEvent.EventType type, CameraEvent.EventState state, String errorCode, String errorMsg, int owner) {
        return new CameraEvent(devId, type).setEventState(state).setResult(2).setError(errorCode, errorMsg).setOwnerHash(owner);
    }

    public static void postEvent(String devId, CameraEvent.EventType type, CameraEvent.EventState state, int owner) {
        post(success(devId, type, state, null, owner));
    }

    public static void postEvent(String devId, CameraEvent.EventType type, CameraEvent.EventState state, Object data, int owner) {
        post(success(devId, type, state, data, owner));
    }

    /**
     * The boolean is boxed to a Boolean and stored as data, so listeners cast data to Boolean.
     * Calls with a primitive boolean pick this form over the Object one, with the same result.
     */
    public static void postEvent(String devId, CameraEvent.EventType type, CameraEvent.EventState state, boolean data, int owner) {
        post(success(devId, type, state, data, owner));
    }

    public static void postEvent(String devId, CameraEvent.EventType type, CameraEvent.EventState state, String errorCode, String errorMsg, int owner) {
        post(failure(devId, type, state, errorCode, errorMsg, owner));
    }

    /** A data point changed: its code is the event's data, its id the message. */
    public static void postDpEvent(String devId, CameraEvent.EventType type, CameraEvent.EventState state, String dpName, String dpId, int owner) {
        // The event keeps result 1 and errorCode null; listeners read the dp id from getErrorMsg
        // or its aliases even though nothing failed.
        post(success(devId, type, state, dpName, owner).setError(null, dpId));
    }

    public static void track(String devId, CameraEvent.EventType type, CameraEvent.EventState state, int owner) {
        postEvent(devId, type, state, owner);
    }

    public static void trackEvent(String devId, CameraEvent.EventType type, CameraEvent.EventState state, int owner) {
        postEvent(devId, type, state, owner);
    }

    public static void trackEvent(String devId, CameraEvent.EventType type, CameraEvent.EventState state, boolean data, int owner) {
        postEvent(devId, type, state, data, owner);
    }

    public static void trackEvent(String devId, CameraEvent.EventType type, CameraEvent.EventState state, String errorCode, String errorMsg, int owner) {
        postEvent(devId, type, state, errorCode, errorMsg, owner);
    }

    public static void notifyResult(String devId, CameraEvent.EventType type, CameraEvent.EventState state, Object data, int owner) {
        postEvent(devId, type, state, data, owner);
    }

    public static void notifyError(String devId, CameraEvent.EventType type, CameraEvent.EventState state, String errorCode, String errorMsg, int owner) {
        postEvent(devId, type, state, errorCode, errorMsg, owner);
    }

    public static void dispatchResult(String devId, CameraEvent.EventType type, CameraEvent.DpAction action, Object data, int owner) {
        // No event state is set here, unlike CameraEventTracker, which copies the action into the
        // state; a listener that switches on state sees null.
        post(new CameraEvent(devId, type).setDpAction(action).setResult(1).setData(data).setOwnerHash(owner));
    }

    /**
     * A literal null third argument fits both dispatchResult forms and does not compile; cast it
     * to EventState or DpAction to choose one.
     */
    public static void dispatchResult(String devId, CameraEvent.EventType type, CameraEvent.EventState state, Object data, int owner) {
        postEvent(devId, type, state, data, owner);
    }
}
