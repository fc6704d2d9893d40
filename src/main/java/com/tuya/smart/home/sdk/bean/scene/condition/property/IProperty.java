/*
 * Empty marker type letting ConditionListBean hold an EnumProperty or a ValueProperty.
 */
package com.tuya.smart.home.sdk.bean.scene.condition.property;

public interface IProperty {
}
