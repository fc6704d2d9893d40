/*
 * A plain mutable holder with one getter and setter per field and no logic or checks; defaults are
 * null, 0 and false until a setter runs. hgwBean is the same local-network gateway record that
 * GwInfoBean and ConfigProgressContract.startConfig use, and deviceBean and errorRespBean hold the
 * two possible outcomes.
 */
package com.tuya.smart.deviceconfig.base.bean;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * A device found by a search, as the found-devices screens list it: its id (uuid), name, icon and
 * kind (deviceType), what was found (data), whether the user picked it, its pairing status, and
 * the outcome: the paired device, or the cloud's limit entry when it could not be added.
 */
public class DeviceScanConfigBean {
    /**
     * The found device's uuid, shown as its id in the list.
     */
    private String deviceConfigId;
    private String deviceConfigName;
    private String deviceConfigIcon;
    private int deviceType;
    private String token;
    /**
     * What the search found, kept as raw strings and not parsed here; null until set.
     */
    private java.util.List<String> data;
    /**
     * A free-form string that nothing in this class reads or parses.
     */
    private String extra;
    private com.tuya.smart.android.hardware.bean.HgwBean hgwBean;
    /**
     * The pairing status as an int. It is 0 until setConfigStatus is called, and its values are
     * not defined in this class.
     */
    private int configStatus;
    /**
     * Whether the user picked this device; false by default, so nothing starts picked.
     */
    private boolean selected;
    /**
     * Set to the paired device once pairing succeeds; null before that.
     */
    private DeviceBean deviceBean;
    /**
     * The cloud's limit entry for a device that could not be added; null unless set.
     */
    private TyDeviceActiveLimitBean errorRespBean;
    private com.tuya.smart.home.sdk.bean.LightningSearchBean lightningBean;

    public String getDeviceConfigId() { return deviceConfigId; }
    public void setDeviceConfigId(String deviceConfigId) { this.deviceConfigId = deviceConfigId; }
    public String getDeviceConfigName() { return deviceConfigName; }
    public void setDeviceConfigName(String deviceConfigName) { this.deviceConfigName = deviceConfigName; }
    public String getDeviceConfigIcon() { return deviceConfigIcon; }
    public void setDeviceConfigIcon(String deviceConfigIcon) { this.deviceConfigIcon = deviceConfigIcon; }
    public int getDeviceType() { return deviceType; }
    public void setDeviceType(int deviceType) { this.deviceType = deviceType; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public java.util.List<String> getData() { return data; }
    public void setData(java.util.List<String> data) { this.data = data; }
    public com.tuya.smart.android.hardware.bean.HgwBean getHgwBean() { return hgwBean; }
    public void setHgwBean(com.tuya.smart.android.hardware.bean.HgwBean hgwBean) { this.hgwBean = hgwBean; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public int getConfigStatus() { return configStatus; }
    public void setConfigStatus(int configStatus) { this.configStatus = configStatus; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public DeviceBean getDeviceBean() { return deviceBean; }
    public void setDeviceBean(DeviceBean deviceBean) { this.deviceBean = deviceBean; }
    public TyDeviceActiveLimitBean getErrorRespBean() { return errorRespBean; }
    public void setErrorRespBean(TyDeviceActiveLimitBean errorRespBean) { this.errorRespBean = errorRespBean; }
    /** What a gateway heard, for a device found by a lightning search. */
    public com.tuya.smart.home.sdk.bean.LightningSearchBean getLightningBean() { return lightningBean; }
    public void setLightningBean(com.tuya.smart.home.sdk.bean.LightningSearchBean lightningBean) { this.lightningBean = lightningBean; }
}
