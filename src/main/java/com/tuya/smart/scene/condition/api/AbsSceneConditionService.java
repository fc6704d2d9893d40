package com.tuya.smart.scene.condition.api;

public abstract class AbsSceneConditionService {
    public void b(android.app.Activity p0, String p1, String p2, String p3) {
         // TODO
    }

    public void b(android.app.Activity p0, String p1, String p2) {
         // TODO
    }

    public void a(android.app.Activity p0, String p1, String p2) {
         // TODO
    }

    public void startConditionActivity(android.app.Activity p0, int p1, String p2, int p3, Object p4) {
         // TODO
    }
}
