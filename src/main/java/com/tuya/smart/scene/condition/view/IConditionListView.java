package com.tuya.smart.scene.condition.view;

public interface IConditionListView {
}
