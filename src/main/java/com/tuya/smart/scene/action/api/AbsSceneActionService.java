/*
 * Declares the scene-action entry points that other code calls with an activity and an intent:
 * edit calls for run-scene, automation-switch, message, delay and device-function actions, and
 * starters for the action pages. Each method takes the launching activity and an intent that
 * carries the page's extras; which page opens is left to the implementation.
 */
package com.tuya.smart.scene.action.api;

public abstract class AbsSceneActionService extends unnamed.Service2 {
    public abstract void editRunSceneActions(android.app.Activity p0, android.content.Intent p1);

    public abstract void editSwitchAutomationActions(android.app.Activity p0, android.content.Intent p1);

    public abstract void editMessageActions(android.app.Activity p0, android.content.Intent p1);

    public abstract void editDelayAction(android.app.Activity p0, android.content.Intent p1);

    public abstract void editDeviceFunctions(android.app.Activity p0, android.content.Intent p1);

    public abstract void chooseActionDevices(android.app.Activity p0, android.content.Intent p1);

    public abstract void startRuleActionActivity(android.app.Activity p0, android.content.Intent p1);

    public abstract void startMessageActionActivity(android.app.Activity p0, android.content.Intent p1);

    public abstract void startDelayActionActivity(android.app.Activity p0, android.content.Intent p1);

    public abstract void startDeviceActionActivity(android.app.Activity p0, android.content.Intent p1);
}
