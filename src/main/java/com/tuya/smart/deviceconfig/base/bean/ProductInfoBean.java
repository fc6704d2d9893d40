/*
 * Adds only a string id, with a getter and setter, to the core product bean it extends; no
 * inherited member is overridden here.
 */
package com.tuya.smart.deviceconfig.base.bean;

/** A product the search found: its id, name and icon, as the cloud answers them. */
public class ProductInfoBean extends com.tuya.smart.activator.core.usecase.bean.ProductInfoBean {
    private String id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
