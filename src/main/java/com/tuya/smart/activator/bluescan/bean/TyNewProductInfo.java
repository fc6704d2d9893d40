/*
 * Holds the product name and icon looked up for a scanned device; both stay null until set, and
 * toString prints both.
 */
package com.tuya.smart.activator.bluescan.bean;

/** Name and icon of the product of a device found by a Bluetooth scan. */
public class TyNewProductInfo {
    private String name;
    private String icon;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }

    @Override
    public String toString() {
        return "TyNewProductInfo{name='" + name + "', icon='" + icon + "'}";
    }
}
