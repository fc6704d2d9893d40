package com.tuya.smart.panel.group.view;

import com.tuya.smart.panel.group.bean.GroupDeviceDetailBean;

import java.util.List;

/**
 * Screen choosing a group's devices: a() shows and b() hides the progress, a(list) shows the
 * devices, c() redraws them after a check changed, d() the devices shown.
 */
public interface IGroupDeviceListView {
    void a();

    void b();

    void c();

    List<GroupDeviceDetailBean> d();

    void a(List<GroupDeviceDetailBean> devices);

    void finishActivity();
}
