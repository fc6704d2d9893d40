/*
 * Abstract entry point for opening the period page with a caller's intent and request code.
 */
package com.tuya.smart.scene.precondition.api;

public abstract class PreconditionService extends unnamed.Service2 {
    public abstract void gotoPreconditionActivity(android.app.Activity p0, android.content.Intent p1, int p2);
}
