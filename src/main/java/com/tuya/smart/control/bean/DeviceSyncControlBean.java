/*
 * The outer class has no fields and only scopes the nested DeviceInfo type, so member rows are
 * handled through DeviceInfo directly.
 */
package com.tuya.smart.control.bean;

/**
 * The cloud's answer about a multi-control group; its member devices are listed as DeviceInfo rows.
 */
public class DeviceSyncControlBean {

    /**
     * A member device: the name given in the group (may be empty), the device's own name and icon.
     */
    public static class DeviceInfo {
        /**
         * Kept apart from devName. Every field is null until set, and nothing here checks or fills
         * it.
         */
        private String name;
        private String devName;
        private String iconUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDevName() {
            return devName;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
