/*
 * Scan settings built through the nested Builder, since the constructor is private. Unset values
 * default to a timeout of 0, repeatFilter false and an empty type list. build() passes the
 * builder's own list, so scan types added to the builder after build() also appear in settings
 * built earlier from it.
 */
package com.tuya.smart.android.ble.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of a pairing scan: timeout, scan types, and whether a repeated advertisement is dropped.
 */
public class LeScanSetting {
    private final long timeout;
    private final List<ScanType> scanTypeList;
    private final boolean repeatFilter;

    private LeScanSetting(Builder builder) {
        this.timeout = builder.timeout;
        this.scanTypeList = builder.scanTypeList;
        this.repeatFilter = builder.repeatFilter;
    }

    public long getTimeout() {
        return timeout;
    }

    public List<ScanType> getScanTypeList() {
        return scanTypeList;
    }

    public boolean isRepeatFilter() {
        return repeatFilter;
    }

    public static class Builder {
        private long timeout;
        private final List<ScanType> scanTypeList = new ArrayList<>();
        private boolean repeatFilter;

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder addScanType(ScanType scanType) {
            scanTypeList.add(scanType);
            return this;
        }

        public Builder setRepeatFilter(boolean repeatFilter) {
            this.repeatFilter = repeatFilter;
            return this;
        }

        public LeScanSetting build() {
            return new LeScanSetting(this);
        }
    }
}
