package com.tuya.smart.scene.condition.api;

public abstract class AbsSceneConditionService extends unnamed.Service2 {
    public abstract void b(android.app.Activity p0, String p1, String p2, String p3);

    public abstract void b(android.app.Activity p0, String p1, String p2);

    public abstract void a(android.app.Activity p0, String p1, String p2);

    public abstract void startConditionActivity(android.app.Activity p0, int p1, String p2, int p3, Object p4);
}
