/*
 * A data point whose value is sent as a Boolean.
 */
package com.tuya.smart.camera.devicecontrol.operate.dp.bean;

import com.tuya.smart.android.device.bean.SchemaBean;

/**
 * A bool data point.
 */
public class BoolDpOperateBean extends DpOperateBean {

    public BoolDpOperateBean(String devId, String dpId, String dpCode, Object curDpValue, SchemaBean schemaBean) {
        super(devId, dpId, dpCode, curDpValue, schemaBean);
    }

    @Override
    protected Object convert(Object value) {
        // A Boolean passes through unchanged.
        if (value instanceof Boolean) {
            return value;
        }
        // Any other input goes through its text: "true" in any case gives true; everything else,
        // including null (text "null"), gives false.
        return Boolean.parseBoolean(String.valueOf(value));
    }
}
