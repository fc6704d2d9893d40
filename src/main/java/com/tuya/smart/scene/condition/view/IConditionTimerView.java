package com.tuya.smart.scene.condition.view;

public interface IConditionTimerView {
    enum a {
        MODE_12, MODE_24
    }

    void a(String p0);

    String a();

    Object b();
}
