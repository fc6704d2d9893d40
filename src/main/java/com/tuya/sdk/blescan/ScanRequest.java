/*
 * Value object that TuyaBleScanner reads: the duration decides when the stop callback fires, the
 * filter decides which results pass, and the response receives the lifecycle events. It is filled
 * through the nested Builder, which writes into one instance and returns that instance.
 */
package com.tuya.sdk.blescan;

/**
 * One client of the shared BLE scanner: how long it scans, its filter and where results go.
 */
public class ScanRequest {
    /**
     * Milliseconds added to the uptime clock when the scanner schedules the stop. A value of zero
     * or less makes the stop run as soon as the handler gets to it.
     */
    private long duration;
    private FilterTypeEnum type;
    private String tag;
    private LeScanResponse response;
    /**
     * When this is null, every advertisement is delivered.
     */
    private ScanFilter scanFilter;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public FilterTypeEnum getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public LeScanResponse getResponse() {
        return response;
    }

    public ScanFilter getScanFilter() {
        return scanFilter;
    }

    /**
     * Because equals is not overridden, the scanner matches requests by identity. Only re-adding
     * the same object restarts it; a new but identical-looking request counts as a separate one.
     */
    @Override
    public String toString() {
        return "ScanRequest{tag='" + tag + "', duration=" + duration + ", type=" + type + "}";
    }

    public static class Builder {
        /**
         * build returns this same instance, so setters called after build still change the request
         * that was built.
         */
        private final ScanRequest request = new ScanRequest();

        public Builder setDuration(long duration) {
            request.duration = duration;
            return this;
        }

        public Builder setType(FilterTypeEnum type) {
            request.type = type;
            return this;
        }

        public Builder setTag(String tag) {
            request.tag = tag;
            return this;
        }

        public Builder setResponse(LeScanResponse response) {
            request.response = response;
            return this;
        }

        public Builder setScanFilter(ScanFilter scanFilter) {
            request.scanFilter = scanFilter;
            return this;
        }

        public ScanRequest build() {
            return request;
        }
    }
}
