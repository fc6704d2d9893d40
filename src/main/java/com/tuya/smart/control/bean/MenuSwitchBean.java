/*
 * A plain row holder for the multi-control menu, with no logic. The same type serves the switch,
 * group and rule lists of IPanelDeviceSwitchView.
 */
package com.tuya.smart.control.bean;

import java.util.List;

/**
 * One switch row of a device's multi-control menu: its data point id, title, the names under it
 * and, for a multi-control group, the data points it takes.
 */
public class MenuSwitchBean {
    private int id;
    private String title;
    private String name;
    /**
     * A list, unlike id, so one row can stand for several data points. It is null until set.
     */
    private List<Integer> dpId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Integer> getDpId() {
        return dpId;
    }

    public void setDpId(List<Integer> dpId) {
        this.dpId = dpId;
    }
}
