/*
 * Plain holder of one deviceDetail entry, filled field by field; a field the entry does not give
 * keeps its Java default.
 */
package com.tuya.smart.panel.base.bean;

/**
 * An entry of the app's configList.json "deviceDetail" list: the row kind (a MenuTags type), its
 * title and url for web rows, a spacer's height, and its place (set from the list position).
 */
public class PanelMoreConfigBean {
    private String type;
    private String title;
    private String url;
    /**
     * Boxed, so an entry without a height reads null rather than 0, and unboxing it unchecked
     * throws.
     */
    private Integer height;
    /**
     * Stays 0 until set, so entries that were never placed all share order 0.
     */
    private float order;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public Integer getHeight() { return height; }
    public void setHeight(Integer height) { this.height = height; }
    public float getOrder() { return order; }
    public void setOrder(float order) { this.order = order; }
}
