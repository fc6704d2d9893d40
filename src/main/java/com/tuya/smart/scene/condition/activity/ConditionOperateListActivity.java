package com.tuya.smart.scene.condition.activity;

public class ConditionOperateListActivity {
    public Object s() {
        return null; // TODO
    }
}
