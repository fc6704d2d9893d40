/*
 * Wraps a list of batched data point reports; batchDps stays null until it is assigned.
 */
package com.tuya.sdk.ble.core.bean;

/**
 * Parsed data of the BLE channel.
 */
public class DataParseBean {
    public java.util.List<BatchDps> batchDps;

    /**
     * Data points reported at one time (seconds), kept while they wait for upload.
     */
    public static class BatchDps {
        /**
         * The time and the data points are both kept as strings exactly as received; nothing here
         * parses them.
         */
        private String dpsTime;
        private String dps;

        public String getDpsTime() {
            return dpsTime;
        }

        public void setDpsTime(String dpsTime) {
            this.dpsTime = dpsTime;
        }

        public String getDps() {
            return dps;
        }

        public void setDps(String dps) {
            this.dps = dps;
        }

        @Override
        public String toString() {
            return "BatchDps{dpsTime='" + dpsTime + "', dps='" + dps + "'}";
        }
    }
}
