package com.tuya.smart.home.sdk.bean.scene.condition.rule;

public class TimerRule {
    public static Object newInstance(String p0, String p1, String p2, String p3) {
        return null; // TODO
    }
}
