package com.tuya.smart.scene.condition.activity;

/**
 * The page of a value condition (ConditionListPresenter2 opens it for a "value" point or weather
 * kind): the operate page with its operator and slider shown (ConditionValueOperatePresenter).
 */
public class ConditionValueOperatorActivity extends ConditionOperateListActivity {
}
