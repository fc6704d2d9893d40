package com.tuya.smart.home.sdk.bean.scene.condition.rule;

public class BoolRule {
    public static Object newInstance(String p0, boolean p1) {
        return null; // TODO
    }
}
