package com.tuya.smart.scene.edit.api;

public class SceneEditService {
    public void a(android.app.Activity p0, android.content.Intent p1, int p2) {
         // TODO
    }

    public void a(android.app.Activity p0, android.os.Bundle p1, int p2) {
         // TODO
    }

    public void gotoSmartSceneEdit(android.app.Activity p0, android.content.Intent p1, int p2) {
         // TODO
    }

    public void gotoManualSceneEdit(android.app.Activity p0, android.content.Intent p1, int p2) {
         // TODO
    }

    public void b(android.app.Activity p0, android.content.Intent p1, int p2) {
         // TODO
    }
}
