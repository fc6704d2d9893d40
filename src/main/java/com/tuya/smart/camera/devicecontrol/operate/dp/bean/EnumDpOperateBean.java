/*
 * A data point whose value is sent as the text of one of its range names.
 */
package com.tuya.smart.camera.devicecontrol.operate.dp.bean;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.ArrayList;

/**
 * An enum data point; values are the names of its range.
 */
public class EnumDpOperateBean extends DpOperateBean {

    public EnumDpOperateBean(String devId, String dpId, String dpCode, Object curDpValue, SchemaBean schemaBean) {
        super(devId, dpId, dpCode, curDpValue, schemaBean);
    }

    /** The values the point may take, from its schema's range. */
    public ArrayList<Object> getRangList() {
        // Builds a new list on each call, so callers may change it; an absent range gives an empty
        // list, never null.
        JSONArray range = property.getJSONArray("range");
        return range == null ? new ArrayList<>() : new ArrayList<>(range);
    }

    @Override
    protected Object convert(Object value) {
        // Any value becomes its text, with null becoming "null"; no check against getRangList is
        // made here.
        return String.valueOf(value);
    }
}
