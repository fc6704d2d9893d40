package com.tuya.smart.scene.condition.activity;

public abstract class ConditionOperateListActivity {
    public abstract Object s();
}
