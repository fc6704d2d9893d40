/*
 * Is the device-management view, driven by its presenter: list content, selection title, remove
 * button state, errors and the end of an order save.
 */
package com.tuya.smart.homepage.device.management.view;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;

import java.util.List;

/** The device-management screen: its list, selection title and remove button. */
public interface IDeviceManagementFragment {

    void setRemoveEnabled(boolean enabled);

    void updateTitle(String title);

    void resetSelectedState();

    void refreshList();

    void showError(String errorCode, String errorMsg);

    void onSortFinished();

    void updateDeviceList(List<HomeItemUIBean> list);
}
