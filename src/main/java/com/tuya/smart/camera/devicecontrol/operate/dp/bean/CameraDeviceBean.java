/*
 * Wraps a device bean and its schema map keyed by data-point code, for the data-point operators.
 */
package com.tuya.smart.camera.devicecontrol.operate.dp.bean;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

/**
 * A camera device as the data-point operators read it: its id, its schema (by code) and the
 * device bean holding the current values.
 */
public class CameraDeviceBean {
    private final DeviceBean deviceBean;
    private final Map<String, SchemaBean> schemaMap;

    /**
     * Both references are kept as given, with no null check or copy.
     */
    public CameraDeviceBean(DeviceBean deviceBean, Map<String, SchemaBean> schemaMap) {
        this.deviceBean = deviceBean;
        this.schemaMap = schemaMap;
    }

    public String getDevId() {
        // Delegates to the device bean, so a null deviceBean makes this throw
        // NullPointerException.
        return deviceBean.getDevId();
    }

    /** Schema entries keyed by data-point code. */
    public Map<String, SchemaBean> getSchemaMap() {
        // Returns the same map the constructor received, so changes made through it show to every
        // reader.
        return schemaMap;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }
}
