package com.tuya.smart.list.ui.adapter;

public abstract class SceneListAdapter {
    public abstract void a();

    public abstract void a(java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper> p0);

    public abstract void notifyItemChanged(Object p0);
}
