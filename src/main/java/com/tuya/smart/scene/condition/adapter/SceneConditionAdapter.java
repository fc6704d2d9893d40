package com.tuya.smart.scene.condition.adapter;

public abstract class SceneConditionAdapter {
    private java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneCondition> data;

    public abstract String getItem(int p0);

    public void setData(java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneCondition> data) {
        this.data = data;
    }

    public abstract void notifyDataSetChanged();
}
