package com.tuya.smart.uispecs.component;

import com.tuya.smart.homepage.device.list.base.adapter.BaseFuncFlowAdapter;

public class FlowLayout {
    private BaseFuncFlowAdapter adapter;
    private int visibility;

    public void setAdapter(BaseFuncFlowAdapter adapter) {
        this.adapter = adapter;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
