package com.tuya.smart.scene.api;

public abstract class AbsSceneRouteService {
    public void a(android.content.Intent p0, String p1) {
         // TODO
    }

    public void sendTaskResult(android.content.Intent p0, String p1) {
         // TODO
    }
}
