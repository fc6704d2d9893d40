package com.tuya.smart.home.sdk.bean.scene.condition.rule;

public class ValueRule {
    public static Object newInstance(String p0, String p1, int p2) {
        return null; // TODO
    }
}
