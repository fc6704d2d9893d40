/*
 * Holds device, product and UI ids, filled only through its Builder. When a call has one,
 * Business.execute copies the three into the request body as devId, pid and uiId.
 */
package com.tuya.smart.android.network.bean;

/**
 * The panel a call is made from (device, product, panel UI); sent along with the call.
 */
public class PanelParams {

    private String devId;
    private String pid;
    private String uiId;

    public String getDevId() {
        return devId;
    }

    public String getPid() {
        return pid;
    }

    public String getUiId() {
        return uiId;
    }

    public static class Builder {
        private final PanelParams params = new PanelParams();

        public Builder devId(String devId) {
            params.devId = devId;
            return this;
        }

        public Builder pid(String pid) {
            params.pid = pid;
            return this;
        }

        public Builder uiId(String uiId) {
            params.uiId = uiId;
            return this;
        }

        /**
         * Returns the same instance the builder keeps filling, so builder calls after build still
         * change the built object.
         */
        public PanelParams build() {
            return params;
        }
    }
}
