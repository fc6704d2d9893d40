package com.tuya.smart.scene.condition.view;

public interface IConditionTimerView {
    void a(String p0);

    String a();

    Object b();
}
