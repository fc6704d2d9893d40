/*
 * A data point whose value is sent as an int.
 */
package com.tuya.smart.camera.devicecontrol.operate.dp.bean;

import com.tuya.smart.android.device.bean.SchemaBean;

/**
 * A number data point within min..max.
 */
public class ValueDpOperateBean extends DpOperateBean {

    public ValueDpOperateBean(String devId, String dpId, String dpCode, Object curDpValue, SchemaBean schemaBean) {
        super(devId, dpId, dpCode, curDpValue, schemaBean);
    }

    @Override
    protected Object convert(Object value) {
        // Numbers are truncated to int, so 3.9 gives 3.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        // Text is trimmed and parsed, so " 42 " gives 42, while "4.5" or null throws
        // NumberFormatException out of getDps; min and max are not applied here.
        return Integer.parseInt(String.valueOf(value).trim());
    }
}
