package com.tuya.smart.home.sdk.bean.scene.condition.property;

public class ValueProperty {
}
