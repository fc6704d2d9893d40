/*
 * A data point whose value is sent as text.
 */
package com.tuya.smart.camera.devicecontrol.operate.dp.bean;

import com.tuya.smart.android.device.bean.SchemaBean;

/**
 * A raw data point, carried as hex or base64 text.
 */
public class RawDpOperateBean extends DpOperateBean {

    public RawDpOperateBean(String devId, String dpId, String dpCode, Object curDpValue, SchemaBean schemaBean) {
        super(devId, dpId, dpCode, curDpValue, schemaBean);
    }

    @Override
    protected Object convert(Object value) {
        // null becomes an empty string rather than "null"; other values go out as their text,
        // unchecked.
        return value == null ? "" : String.valueOf(value);
    }
}
