package com.tuya.smart.scene.condition.adapter;

public class SceneConditionAdapter {
    private java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneCondition> data;

    public String getItem(int p0) {
        return null; // TODO
    }

    public void setData(java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneCondition> data) {
        this.data = data;
    }

    public void notifyDataSetChanged() {
         // TODO
    }
}
