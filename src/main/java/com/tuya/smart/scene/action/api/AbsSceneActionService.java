package com.tuya.smart.scene.action.api;

public abstract class AbsSceneActionService extends unnamed.Service2 {
    public abstract void f(android.app.Activity p0, android.content.Intent p1);

    public abstract void g(android.app.Activity p0, android.content.Intent p1);

    public abstract void d(android.app.Activity p0, android.content.Intent p1);

    public abstract void b(android.app.Activity p0, android.content.Intent p1);

    public abstract void e(android.app.Activity p0, android.content.Intent p1);

    public abstract void c(android.app.Activity p0, android.content.Intent p1);

    public abstract void startRuleActionActivity(android.app.Activity p0, android.content.Intent p1);

    public abstract void startMessageActionActivity(android.app.Activity p0, android.content.Intent p1);

    public abstract void startDelayActionActivity(android.app.Activity p0, android.content.Intent p1);

    public abstract void startDeviceActionActivity(android.app.Activity p0, android.content.Intent p1);
}
