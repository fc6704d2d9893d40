package com.tuya.smart.home.sdk.bean.scene.condition.property;

public class EnumProperty {
    private java.util.Map<String, Object> enums;

    public java.util.Map<String, Object> getEnums() {
        return enums;
    }
}
