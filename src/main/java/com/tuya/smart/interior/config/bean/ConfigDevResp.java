/*
 * Carries one poll's result: the activated devices, copied into an ArrayList, and the refused
 * ones, kept as given.
 */
package com.tuya.smart.interior.config.bean;

import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.interior.device.bean.GwDevResp;

import java.util.ArrayList;
import java.util.List;

/** One poll of a pairing token: devices activated with it and devices refused. */
public class ConfigDevResp {
    private ArrayList<GwDevResp> successDevices;
    private List<ConfigErrorRespBean> errorDevices;

    public ArrayList<GwDevResp> getSuccessDevices() { return successDevices; }
    /**
     * Copies into a new ArrayList so the getter can return that type. Null stays null, and later
     * changes to the caller's list are not seen.
     */
    public void setSuccessDevices(List<GwDevResp> successDevices) { this.successDevices = successDevices == null ? null : new ArrayList<>(successDevices); }
    public List<ConfigErrorRespBean> getErrorDevices() { return errorDevices; }
    /**
     * Stores the caller's list by reference, unlike the success list.
     */
    public void setErrorDevices(List<ConfigErrorRespBean> errorDevices) { this.errorDevices = errorDevices; }
}
