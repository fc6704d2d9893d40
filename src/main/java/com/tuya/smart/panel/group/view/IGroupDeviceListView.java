/*
 * The implementing activities back getDevices with the same list that updateDevices refills, so
 * presenter and screen see the same beans. finishActivity closes the screen.
 */
package com.tuya.smart.panel.group.view;

import com.tuya.smart.panel.group.bean.GroupDeviceDetailBean;

import java.util.List;

/**
 * Screen choosing a group's devices: showLoading() shows and hideLoading() hides the progress,
 * updateDevices(list) shows the devices, refreshList() redraws them after a check changed,
 * getDevices() the devices shown.
 */
public interface IGroupDeviceListView {
    void showLoading();

    void hideLoading();

    void refreshList();

    List<GroupDeviceDetailBean> getDevices();

    void updateDevices(List<GroupDeviceDetailBean> devices);

    void finishActivity();
}
