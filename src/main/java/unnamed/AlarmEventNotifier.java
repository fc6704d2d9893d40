/*
 * Every method ends in post, which hands the object to the SDK's event bus. Listeners tell events
 * apart by class, or, for AppEvent, by its type number. No state is held, so the static methods
 * and the instance method behave alike. Several methods post the same class: refresh and
 * notifyGroupChanged both post MyDeviceUpdateEventModel, and the three scene methods post
 * SceneListUpdateEvent.
 */
package unnamed;

import com.tuya.smart.android.base.TuyaSmartSdk;

/**
 * Posts app events on the app's event bus.
 */
public class AlarmEventNotifier {

    /** An app event by its type number with its data, posted by notifyEvent. */
    public static class AppEvent {
        /**
         * Type 1 comes from notifyUpdate and type 2 from notifyResult; notifyEvent can post any
         * other number.
         */
        public final int type;
        public final Object data;

        public AppEvent(int type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    /** Tells listeners that scenes changed (event type 1, no data). */
    public static void notifyUpdate() {
        post(new AppEvent(1, null));
    }

    /**
     * Returns a fresh object on each call; no instance shares anything with another.
     */
    public static AlarmEventNotifier getInstance() {
        return new AlarmEventNotifier();
    }

    public void notifyEvent(int type, Object data) {
        post(new AppEvent(type, data));
    }

    /** Answers a device's bind request (messageId, of the pairing type): accepted or not (event type 2). */
    public static void notifyResult(String messageId, int type, boolean accepted) {
        // Type 2 listeners read the answer from a HashMap under the keys messageId, type and
        // accepted, with type boxed to Integer.
        java.util.Map<String, Object> answer = new java.util.HashMap<>();
        answer.put("messageId", messageId);
        answer.put("type", type);
        answer.put("accepted", accepted);
        post(new AppEvent(2, answer));
    }

    /** Posts an event object as it is. */
    public static void notifyEvent(Object event) {
        // Unlike the instance notifyEvent(int, Object), this overload posts the object itself, not
        // wrapped in an AppEvent.
        post(event);
    }

    protected static void post(Object event) {
        TuyaSmartSdk.getEventBus().post(event);
    }

    /** A condition's value was picked; the condition list takes it in place of the old entry. */
    public static void notifyChoose(com.tuyasmart.stencil.bean.ActionBeanWrapper condition) {
        post(new ConditionSelectedEvent(condition));
    }

    /** Devices were shared with a home member. */
    public static void notifyMemberShareAdded() {
        post(new ShareSuccessEvent());
    }

    /** A new share was made: share lists (ShareNewEvent listeners) reload. */
    public static void notifyShareCreated() {
        post(new ShareDeviceEvent());
    }

    public static void notifyAlarmAdded(com.tuya.smart.android.device.bean.AlarmTimerBean timer) {
        post(new AlarmChangedEvent(timer, false));
    }

    /** The scenes of the home changed: scene lists reload. */
    public static void notifySceneChanged() {
        post(new SceneListUpdateEvent());
    }

    public static void notifyChanged() {
        post(new SceneListUpdateEvent());
    }

    /** The scene lists were loaded (the scenes, or null when they are not handed on). */
    public static void notifyChanged(java.util.ArrayList<com.tuya.smart.scene.base.bean.SmartSceneBean> scenes) {
        // The scenes are not put into the event; listeners get the same empty SceneListUpdateEvent
        // that notifyChanged() posts.
        post(new SceneListUpdateEvent());
    }

    /** A city was chosen for a weather condition. */
    public static void publish(com.tuyasmart.stencil.bean.PlaceFacadeBean place) {
        post(new PlaceChosenEventModel(place));
    }

    /** A timer was saved in its editor: timer lists reload. */
    public static void notifyAlarmEdited(com.tuya.smart.android.device.bean.AlarmTimerBean timer) {
        // Listeners get no timer, only the reload signal; notifyAlarmAdded, by contrast, carries
        // it.
        post(new AlarmRefreshEvent());
    }

    public static void notifyAlarmDeleted(com.tuya.smart.android.device.bean.AlarmTimerBean timer) {
        post(new AlarmChangedEvent(timer, true));
    }

    /** The home's device list changed: the home page reloads it. */
    public static void refresh() {
        post(new MyDeviceUpdateEventModel());
    }

    /** A group was created: the home page opens its panel. */
    public static void onGroupCreated(long groupId) {
        // The group id travels in the event so the home page knows which panel to open.
        post(new GroupDeviceJumpEventModel(groupId));
    }

    /** A group was renamed: open group panels reload its info. */
    public static void notifyGroupRenamed() {
        post(new DeviceEvent4());
    }

    /** A group's members changed: the home page reloads its list. */
    public static void notifyGroupChanged() {
        post(new MyDeviceUpdateEventModel());
    }

    /** A group was created through its member page: the home page opens its panel. */
    public static void notifyGroupAdded(long groupId) {
        // Posts the same event as onGroupCreated.
        post(new GroupDeviceJumpEventModel(groupId));
    }
}
