package com.tuya.smart.scene.condition.view;

import com.tuya.smart.scene.action.view.IFuncListView;

/** The condition kinds page: a function list whose rows are condition kinds. */
public interface IConditionListView extends IFuncListView {
}
