package com.tuya.smart.home.sdk.bean.scene.condition.property;

public class EnumProperty {
    private java.util.List enums;

    public java.util.List getEnums() {
        return enums;
    }
}
