/*
 * Base of the mesh data point codecs. A subclass implements the raw-report and command
 * translations and lists its data point ids. parseDpsJson is the only shared logic: it routes a
 * single-key command JSON to the subclass's buildModeBean.
 */
package com.tuya.sdk.bluetooth;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.blemesh.bean.DpsParseBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Turns a mesh product's data points into mesh commands and the mesh's raw reports back into
 * data points. A subclass names the data points it handles and the mode data points that map
 * straight to a command.
 */
public abstract class DpParser {

    /** Data points of a raw mesh report (opcode and parameter bytes) from the node nodeId. */
    public abstract String parseRawDps(String devId, byte opCode, byte[] data, String nodeId);

    public abstract String reportPowerState(String devId, PowerState powerState, DeviceBean deviceBean);

    /** Same as parseDpsJson, for commands that ask the node to answer. */
    public abstract DpsParseBean parseDpsJsonWithFlag(String dpsJson);

    /** The data points as a gateway with Wi-Fi takes them. */
    public abstract Object parseWifiDps(String dpsStr);

    public abstract String[] getDpIds();

    /** The command of a mode data point, or null when the data point is no mode. */
    public abstract DpsParseBean buildModeBean(String dpKey);

    /**
     * The command for data points that only switch the product to one of its modes; null for
     * anything else.
     */
    public DpsParseBean parseDpsJson(String dpsJson) {
        JSONObject dps = JSONObject.parseObject(dpsJson);
        // Only a command with exactly one data point can be a mode switch. {"2":"scene"} goes to
        // buildModeBean("2"), while {} or {"1":true,"2":"scene"} give null. Only the key is passed
        // on; the value is never read.
        if (dps == null || dps.size() != 1) {
            return null;
        }
        return buildModeBean(dps.keySet().iterator().next());
    }
}
