package com.tuya.smart.scene.condition.activity;

public class ConditionTimerOptionActivity {
}
