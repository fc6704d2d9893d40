package com.tuya.smart.scene.action.view;

public interface IDelayView {
    void showDelay(int p0, int p1, int p2);
}
