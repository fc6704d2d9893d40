package com.tuya.smart.ipc.camera.multipanel.bean;

public class MutilCamera {
    private boolean focused;

    public boolean isFocused() {
        return focused;
    }
}
