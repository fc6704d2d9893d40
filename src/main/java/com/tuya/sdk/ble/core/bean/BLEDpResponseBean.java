/*
 * Groups the data points of one report. The list is created once and never replaced, so callers
 * add points through getDpList.
 */
package com.tuya.sdk.ble.core.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A data point report of a BLE device: the points it carries.
 */
public class BLEDpResponseBean {
    private int type;
    private final List<BLEDpBean> dpList = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BLEDpBean> getDpList() {
        return dpList;
    }
}
