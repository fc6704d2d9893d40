/*
 * The three show methods all take MenuSwitchBean rows, so switches, groups and rules share one row
 * type. onMenuLoaded carries no data.
 */
package com.tuya.smart.control.view;

import com.tuya.smart.control.bean.MenuSwitchBean;

import java.util.List;

/**
 * Multi-control menu of a device: the menu is loaded, the free switches, the multi-control groups,
 * the linkage rules.
 */
public interface IPanelDeviceSwitchView {
    void onMenuLoaded();

    void showSwitches(List<MenuSwitchBean> switches);

    void showMultiControlGroups(List<MenuSwitchBean> groups);

    void showLinkageRules(List<MenuSwitchBean> rules);
}
