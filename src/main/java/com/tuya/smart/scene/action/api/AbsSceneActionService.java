package com.tuya.smart.scene.action.api;

public abstract class AbsSceneActionService {
    public void f(android.app.Activity p0, android.content.Intent p1) {
         // TODO
    }

    public void g(android.app.Activity p0, android.content.Intent p1) {
         // TODO
    }

    public void d(android.app.Activity p0, android.content.Intent p1) {
         // TODO
    }

    public void b(android.app.Activity p0, android.content.Intent p1) {
         // TODO
    }

    public void e(android.app.Activity p0, android.content.Intent p1) {
         // TODO
    }

    public void c(android.app.Activity p0, android.content.Intent p1) {
         // TODO
    }

    public void startRuleActionActivity(android.app.Activity p0, android.content.Intent p1) {
         // TODO
    }

    public void startMessageActionActivity(android.app.Activity p0, android.content.Intent p1) {
         // TODO
    }

    public void startDelayActionActivity(android.app.Activity p0, android.content.Intent p1) {
         // TODO
    }

    public void startDeviceActionActivity(android.app.Activity p0, android.content.Intent p1) {
         // TODO
    }
}
