/*
 * A mutable holder that pairs a gateway's local-network record (hgwBean) with display fields; the
 * same HgwBean type appears on DeviceScanConfigBean and in ConfigProgressContract's startConfig.
 */
package com.tuya.smart.deviceconfig.base.bean;

import com.tuya.smart.android.hardware.bean.HgwBean;

/** A gateway found on the local network, with its product's name and icon. */
public class GwInfoBean {
    private String id;
    private String name;
    private String icon;
    private HgwBean hgwBean;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public HgwBean getHgwBean() { return hgwBean; }
    public void setHgwBean(HgwBean hgwBean) { this.hgwBean = hgwBean; }
}
