package com.tuya.smart.scene.api;

public abstract class AbsSceneRouteService extends unnamed.Service2 {
    public abstract void a(android.content.Intent p0, String p1);

    public abstract void sendTaskResult(android.content.Intent p0, String p1);
}
