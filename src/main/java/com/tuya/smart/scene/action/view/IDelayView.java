package com.tuya.smart.scene.action.view;

public interface IDelayView {
    void a(int p0, int p1, int p2);
}
