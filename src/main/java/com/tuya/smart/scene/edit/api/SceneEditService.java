/*
 * Declares the routes into the scene editor: creating or editing an automation and creating or
 * editing a tap-to-run scene. Each takes the calling activity, an intent or bundle, and an int.
 */
package com.tuya.smart.scene.edit.api;

public abstract class SceneEditService extends unnamed.Service2 {
    public abstract void gotoSmartSceneCreate(android.app.Activity p0, android.content.Intent p1, int p2);

    public abstract void gotoSmartSceneCreate(android.app.Activity p0, android.os.Bundle p1, int p2);

    public abstract void gotoSmartSceneEdit(android.app.Activity p0, android.content.Intent p1, int p2);

    public abstract void gotoManualSceneEdit(android.app.Activity p0, android.content.Intent p1, int p2);

    public abstract void gotoManualSceneCreate(android.app.Activity p0, android.content.Intent p1, int p2);
}
