/*
 * Carries a list of device ids; devIds stays null until it is set.
 */
package com.tuya.smart.sdk.bean;

import java.util.List;

public class ShareIdBean {
    private List<String> devIds;

    public void setDevIds(List<String> devIds) {
        this.devIds = devIds;
    }

    public List<String> getDevIds() {
        return devIds;
    }
}
