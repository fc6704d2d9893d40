package com.tuya.smart.scene.edit.adapter;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;

public class SceneDeviceTaskAdapter {
    private java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneTask> data;

    public SceneTask getItem(int p0) {
        return null; // TODO
    }

    public void setData(java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneTask> data) {
        this.data = data;
    }

    public void notifyDataSetChanged() {
         // TODO
    }

    public void notifyItemMoved(int p0, int p1) {
         // TODO
    }
}
