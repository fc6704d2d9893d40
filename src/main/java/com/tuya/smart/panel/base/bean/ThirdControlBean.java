/*
 * Plain holder for one third-party control row. It has the same fields as ThirdControlInnerBean,
 * except that it has a single icon field in place of iconV2 and no isNeedDeal flag, so filling it
 * from an inner bean means copying the fields one by one.
 */
package com.tuya.smart.panel.base.bean;

/**
 * A third-party control (voice assistant link etc.) shown on a device's "more" page.
 */
public class ThirdControlBean {
    private String attributeKey;
    private int attributeSign;
    private String icon;
    /**
     * A primitive long, so a control built without an id reads 0.
     */
    private long id;
    private String remark;
    private String url;
    private String group;

    public String getAttributeKey() { return attributeKey; }
    public void setAttributeKey(String attributeKey) { this.attributeKey = attributeKey; }
    public int getAttributeSign() { return attributeSign; }
    public void setAttributeSign(int attributeSign) { this.attributeSign = attributeSign; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getGroup() { return group; }
    public void setGroup(String group) { this.group = group; }
}
