/*
 * Turns an action-named camera operation into a CameraEvent and hands it to
 * CameraOperationUtils.post. The private builder converts the device id to text and copies the
 * action into the state of the same name. The a overloads then mark success (1, optionally with
 * data) or failure (2 with code and message). The remaining public methods are alternate names
 * that forward either to those overloads or straight to CameraOperationUtils.postEvent.
 */
package unnamed;

/**
 * Posts camera operations named by a {@link CameraEvent.DpAction} (talk, record, snapshot,
 * preview ...) on the SDK event bus; see {@link CameraOperationUtils} for the forms.
 */
public final class CameraEventTracker {

    private CameraEventTracker() {
    }

    private static CameraEvent event(Object devId, CameraEvent.EventType type, CameraEvent.DpAction action, int owner) {
        // The listeners (the panel models) read the phase as the event's state: the action's
        // phase of the same name is set too.
        CameraEvent.EventState state = null;
        // The loop has no break, but names are unique, so at most one constant matches. For
        // example START yields EventState.START, while ALL_TIME or a null action leaves state
        // null.
        for (CameraEvent.EventState candidate : CameraEvent.EventState.values()) {
            if (action != null && candidate.name().equals(action.name())) {
                state = candidate;
            }
        }
        // Any id object is turned into its text, e.g. an Integer 42 becomes "42"; a null id stays
        // null.
        return new CameraEvent(devId == null ? null : String.valueOf(devId), type).setDpAction(action)
                .setEventState(state).setOwnerHash(owner);
    }

    public static void a(Object devId, CameraEvent.EventType type, CameraEvent.DpAction action, int owner) {
        CameraOperationUtils.post(event(devId, type, action, owner).setResult(1));
    }

    public static void a(Object devId, CameraEvent.EventType type, CameraEvent.DpAction action, Object data, int owner) {
        CameraOperationUtils.post(event(devId, type, action, owner).setResult(1).setData(data));
    }

    public static void a(Object devId, CameraEvent.EventType type, CameraEvent.DpAction action, String errorCode, String errorMsg, int owner) {
        CameraOperationUtils.post(event(devId, type, action, owner).setResult(2).setError(errorCode, errorMsg));
    }

    public static void postOperation(Object devId, CameraEvent.EventType type, CameraEvent.DpAction action, int owner) {
        a(devId, type, action, owner);
    }

    public static void postOperationWithPath(Object devId, CameraEvent.EventType type, CameraEvent.DpAction action, String path, int owner) {
        a(devId, type, action, (Object) path, owner);
    }

    /**
     * Unlike the a forms, these two take a state directly and set no dp action.
     */
    public static void postEvent(String devId, CameraEvent.EventType type, CameraEvent.EventState state, int owner) {
        CameraOperationUtils.postEvent(devId, type, state, owner);
    }

    public static void postErrorEvent(String devId, CameraEvent.EventType type, CameraEvent.EventState state, String errorCode, String errorMsg, int owner) {
        CameraOperationUtils.postEvent(devId, type, state, errorCode, errorMsg, owner);
    }

    public static void track(String devId, CameraEvent.EventType type, CameraEvent.DpAction action, int owner) {
        a(devId, type, action, owner);
    }

    public static void track(String devId, CameraEvent.EventType type, CameraEvent.DpAction action, String errorCode, String errorMsg, int owner) {
        a(devId, type, action, errorCode, errorMsg, owner);
    }
}
