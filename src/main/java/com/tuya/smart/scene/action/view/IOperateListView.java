package com.tuya.smart.scene.action.view;

public interface IOperateListView {
    void showEmptyView();

    void showHumidityHint();

    void showEnumLayout();

    void showOperateList(java.util.List<com.tuya.smart.scene.base.bean.OperateBean> p0);

    void setValue(int p0);

    Object getChooseValue(boolean p0);

    void finishActivity();
}
