package com.tuya.smart.list.ui.adapter;

public class SceneListAdapter {
    public void a() {
         // TODO
    }

    public void a(java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper> p0) {
         // TODO
    }

    public void notifyItemChanged(Object p0) {
         // TODO
    }
}
