/*
 * In MeshGroupListActivity, setDevices only copies the lists; rows change when refreshList
 * follows, and finishActivity closes the page.
 */
package com.tuya.smart.bluemesh.view;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * The mesh group member page: the selected devices and the others, as its presenter drives it.
 */
public interface IMeshGroupDeviceListView {
    void setDevices(List<DeviceBean> selected, List<DeviceBean> others);

    /** The lists changed: redraw them. */
    void refreshList();

    void finishActivity();
}
