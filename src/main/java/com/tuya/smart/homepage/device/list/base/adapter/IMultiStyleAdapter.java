package com.tuya.smart.homepage.device.list.base.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public interface IMultiStyleAdapter {

    void getSpanSizeLookup();
}
