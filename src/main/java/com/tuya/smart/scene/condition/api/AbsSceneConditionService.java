/*
 * Declares one abstract entry point per condition editor on a Service2 subclass, so callers can
 * start any condition page through this type. Every method takes the launching activity and the
 * scene id. Editors for one existing condition also take its list position and its data, as a JSON
 * string or, for the timer, a SceneCondition. Device conditions also take the device id.
 */
package com.tuya.smart.scene.condition.api;

public abstract class AbsSceneConditionService extends unnamed.Service2 {
    /**
     * Takes a type string and a device id but no position, so it opens by condition kind rather
     * than by list slot.
     */
    public abstract void openConditionDetail(android.app.Activity activity, String type, String devId, String sceneId);

    public abstract void openConditionList(android.app.Activity activity, String type, String sceneId);

    /**
     * Takes only a device id and a scene id, with no position or JSON.
     */
    public abstract void openConditionEdit(android.app.Activity activity, String devId, String sceneId);

    /** Opens a weather condition editor (choose-style) at the position, with the condition JSON. */
    public abstract void openWeatherChooseCondition(android.app.Activity activity, int position, String sceneId, String conditionJson, boolean edit);

    /** Opens a weather or sun condition editor (value-style) at the position. */
    public abstract void openWeatherValueCondition(android.app.Activity activity, int position, String sceneId, String conditionJson, boolean edit);

    /** Opens the timer condition editor. */
    public abstract void openTimerCondition(android.app.Activity activity, int position, String sceneId, com.tuya.smart.home.sdk.bean.scene.SceneCondition condition);

    /** Opens the face-recognition conditions of a device with the conditions JSON. */
    public abstract void openFaceDetectConditions(android.app.Activity activity, String devId, String sceneId, String conditionsJson);

    /** Opens the door-lock condition of a device at the position. */
    public abstract void openDoorLockCondition(android.app.Activity activity, String devId, String sceneId, int position, String conditionJson);

    /** Opens the numeric value editor of a device's dp condition. */
    public abstract void openDeviceValueCondition(android.app.Activity activity, int position, String sceneId, String conditionJson, boolean edit, String devId);

    /** Opens the operator/value list of a device's dp condition. */
    public abstract void openDeviceOperateCondition(android.app.Activity activity, int position, String sceneId, String conditionJson, String devId,
                           boolean percent, boolean percent1, boolean countdownInput);

    /** Opens the geofence condition editor at the position. */
    public abstract void openGeofenceCondition(android.app.Activity activity, int position, String sceneId, String conditionJson);

    /**
     * Takes an activity, two ints, a string and an untyped Object, and passes them through as
     * given.
     */
    public abstract void startConditionActivity(android.app.Activity p0, int p1, String p2, int p3, Object p4);
}
