/*
 * Thread-safe singleton map from device id to bean, separate from HardwareServiceManager's device
 * list; put replaces any bean already stored under the same id.
 */
package com.tuya.sdk.hardware;

import com.tuya.smart.android.hardware.bean.HgwBean;

import java.util.concurrent.ConcurrentHashMap;

/** LAN devices' beans by device id. */
public class HgwBeanCache {
    private static final HgwBeanCache INSTANCE = new HgwBeanCache();
    private final ConcurrentHashMap<String, HgwBean> beans = new ConcurrentHashMap<>();

    public static HgwBeanCache getInstance() {
        return INSTANCE;
    }

    /**
     * ConcurrentHashMap rejects null, so a null id or bean throws NullPointerException.
     */
    public void put(String devId, HgwBean hgwBean) {
        beans.put(devId, hgwBean);
    }

    public HgwBean get(String devId) {
        return beans.get(devId);
    }

    public void remove(String devId) {
        beans.remove(devId);
    }
}
