/*
 * Routes scene results back to callers: values go to a named target, and task results go with an
 * intent.
 */
package com.tuya.smart.scene.api;

public abstract class AbsSceneRouteService extends unnamed.Service2 {
    public abstract void a(android.content.Intent p0, String p1);

    /** Hands values to the page or caller named by target. */
    public abstract void sendValues(String target, Object[] values);

    public abstract void sendTaskResult(android.content.Intent p0, String p1);
}
