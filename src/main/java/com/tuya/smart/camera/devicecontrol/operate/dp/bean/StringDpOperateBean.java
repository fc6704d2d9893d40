/*
 * A data point whose value is sent as plain text.
 */
package com.tuya.smart.camera.devicecontrol.operate.dp.bean;

import com.tuya.smart.android.device.bean.SchemaBean;

/**
 * A string data point.
 */
public class StringDpOperateBean extends DpOperateBean {

    public StringDpOperateBean(String devId, String dpId, String dpCode, Object curDpValue, SchemaBean schemaBean) {
        super(devId, dpId, dpCode, curDpValue, schemaBean);
    }

    @Override
    protected Object convert(Object value) {
        // null becomes an empty string rather than "null"; anything else becomes its text.
        return value == null ? "" : String.valueOf(value);
    }
}
