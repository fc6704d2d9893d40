package com.tuya.smart.scene.edit.adapter;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;

public abstract class SceneDeviceTaskAdapter {
    private java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneTask> data;

    public abstract SceneTask getItem(int p0);

    public void setData(java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneTask> data) {
        this.data = data;
    }

    public abstract void notifyDataSetChanged();

    public abstract void notifyItemMoved(int p0, int p1);
}
