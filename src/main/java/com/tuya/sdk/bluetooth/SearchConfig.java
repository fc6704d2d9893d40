/*
 * Holds the settings for a Bluetooth device search: a result list, a limit, a finish listener, a
 * name and filters. Every setter returns this, so a caller can chain the settings, and the fields
 * are public, so they can also be set directly.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

import java.util.List;

public class SearchConfig {
    public List<SearchDeviceBean> devices;
    /**
     * The limit is 100 until setLimit is called, and this class accepts any int, including zero or
     * a negative value.
     */
    public int limit = 100;
    public FinishListener listener;
    public String name;
    /**
     * The filters array is kept as given, so changes made to it later by the caller are seen here.
     */
    public String[] filters;

    /**
     * The list reference is stored as given; passing null clears it.
     */
    public SearchConfig setDevices(List<SearchDeviceBean> devices) {
        this.devices = devices;
        return this;
    }

    public FinishListener getListener() {
        return listener;
    }

    public String getName() {
        return name;
    }

    public List<SearchDeviceBean> getDevices() {
        return devices;
    }

    public int getLimit() {
        return limit;
    }

    public SearchConfig setListener(FinishListener listener) {
        this.listener = listener;
        return this;
    }

    public SearchConfig setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public SearchConfig setName(String name) {
        this.name = name;
        return this;
    }

    public String[] getFilters() {
        return filters;
    }

    public SearchConfig setFilters(String[] filters) {
        this.filters = filters;
        return this;
    }
}
