/*
 * Public fields with no checks; nothing here ties defaultSelect to a name in tabList.
 */
package com.tuya.smart.appshell.model;

import com.tuya.smart.appshell.config.TabConfig;

import java.util.List;

/**
 * The shell's tab configuration file ("tab_config.json"): the tabs and the one selected first.
 */
public class TabModule {
    public List<TabConfig> tabList;
    public String defaultSelect;
}
