package com.tuya.smart.home.sdk.bean.scene.condition.rule;

public class EnumRule {
    public static Object newInstance(String p0, String p1) {
        return null; // TODO
    }
}
