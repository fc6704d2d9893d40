package com.tuya.smart.control.view;

import com.tuya.smart.control.bean.MenuSwitchBean;

import java.util.List;

/**
 * Multi-control menu of a device: a() the menu is loaded, a(list) the free switches, b(list) the
 * multi-control groups, c(list) the linkage rules.
 */
public interface IPanelDeviceSwitchView {
    void a();

    void a(List<MenuSwitchBean> switches);

    void b(List<MenuSwitchBean> groups);

    void c(List<MenuSwitchBean> rules);
}
