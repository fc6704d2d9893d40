/*
 * One of the two IProperty kinds ConditionListBean can build; it holds a map of enum keys, null
 * until setEnums runs.
 */
package com.tuya.smart.home.sdk.bean.scene.condition.property;

/** The values an enum condition kind offers: key to the text shown. */
public class EnumProperty implements IProperty {
    private java.util.Map<String, Object> enums;

    public void setEnums(java.util.Map<String, Object> enums) {
        this.enums = enums;
    }

    public java.util.Map<String, Object> getEnums() {
        return enums;
    }
}
