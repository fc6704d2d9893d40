package com.tuya.smart.scene.precondition.api;

public class PreconditionService {
    public void a(android.app.Activity p0, android.content.Intent p1, int p2) {
         // TODO
    }
}
