/*
 * Holds one search result: a lightning search bean or a LAN gateway bean, plus display name and
 * icon. All fields start null and nothing requires either bean to be set.
 */
package com.tuya.smart.activator.core.api.bean;

import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.home.sdk.bean.LightningSearchBean;

/** A device found by a search (lightning or LAN gateway), with its product's name and icon. */
public class SearchDeviceInfoBean {
    /**
     * Set for lightning search results; may stay null.
     */
    private LightningSearchBean lightningSearchBean;
    /**
     * The gateway bean of a LAN search result; may stay null.
     */
    private HgwBean hgwBean;
    /**
     * Product name and icon for display.
     */
    private String name;
    private String icon;

    public LightningSearchBean getLightningSearchBean() { return lightningSearchBean; }
    public void setLightningSearchBean(LightningSearchBean lightningSearchBean) { this.lightningSearchBean = lightningSearchBean; }
    public HgwBean getHgwBean() { return hgwBean; }
    public void setHgwBean(HgwBean hgwBean) { this.hgwBean = hgwBean; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
}
