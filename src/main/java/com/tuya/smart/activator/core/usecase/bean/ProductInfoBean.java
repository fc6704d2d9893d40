/*
 * Plain mutable holder. Both fields start null and change only through their setters, so readers
 * must handle a missing name or icon.
 */
package com.tuya.smart.activator.core.usecase.bean;

/** Name and icon of a product, as the product info call answers them. */
public class ProductInfoBean {
    private String name;
    private String icon;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
}
