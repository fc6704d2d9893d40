package com.tuya.smart.scene.action.view;

public interface IOperateListView {
    void showEmptyView();

    void showHumidityHint();

    void showEnumLayout();

    void showOperateList(java.util.List<com.tuya.smart.scene.base.bean.OperateBean> p0);

    void setValue(int p0);

    Object getChooseValue(boolean p0);

    void finishActivity();

    Object setValueRange(String p0, String p1, String p2, String p3);
}
