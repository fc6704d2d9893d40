package com.tuya.smart.home.sdk.bean.scene.condition.rule;

public class Rule {
}
