/*
 * Turns register and unregister requests for push channels into scheme requests. Each public
 * helper names an action string. sendAction builds a SchemeRequest on the application context with
 * that action and an "action" extra of "register" or "unregister", then passes it to
 * SchemeRouter.openRequest. The tracker keeps no state and gets no result back from the router.
 */
package unnamed;

public class PushActionTracker {

    public static void registerMqttCompensation() {
        // Each action string must match a name the router handles; a typo only shows up at
        // runtime.
        registerAction("mqttCompensationAction");
    }

    public static void unregisterMqttCompensation() {
        unregisterAction("mqttCompensationAction");
    }

    public static void registerVivo() {
        registerAction("vivoAction");
    }

    public static void unregisterVivo() {
        unregisterAction("vivoAction");
    }

    public static void registerUmeng() {
        registerAction("umengAction");
    }

    public static void unregisterUmeng() {
        unregisterAction("umengAction");
    }

    public static void registerFcm() {
        registerAction("fcmAction");
    }

    public static void unregisterFcm() {
        unregisterAction("fcmAction");
    }

    public static void registerXG() {
        registerAction("XGAction");
    }

    public static void unregisterXG() {
        unregisterAction("XGAction");
    }

    public static void registerOppo() {
        registerAction("oppoAction");
    }

    public static void unregisterOppo() {
        unregisterAction("oppoAction");
    }

    public static void registerTuyaPushAggregation() {
        registerAction("tuyaPushAggregationAction");
    }

    public static void registerTuyaPush() {
        registerAction("tuyaPushAction");
    }

    public static void unregisterTuyaPush() {
        unregisterAction("tuyaPushAction");
    }

    public static void registerHuawei() {
        registerAction("huaweiPushAction");
    }

    public static void unregisterHuawei() {
        unregisterAction("huaweiPushAction");
    }

    public static void registerMi() {
        registerAction("miPushAction");
    }

    public static void unregisterMi() {
        unregisterAction("miPushAction");
    }

    private static void registerAction(String action) {
        sendAction(action, "register");
    }

    /**
     * Public, unlike registerAction, so callers can unregister any action name directly, including
     * names that have no helper.
     */
    public static void unregisterAction(String action) {
        sendAction(action, "unregister");
    }

    /**
     * Send an action to register or unregister a push channel
     */
    private static void sendAction(String action, String extraAction) {
        // AppServices.getApplication() supplies the context, so requests do not need a live
        // activity.
        SchemeRequest request = new SchemeRequest(AppServices.getApplication(), action);
        request.putString("action", extraAction);
        SchemeRouter.openRequest(request);
    }
}
