/*
 * Holds one third-party control as the cloud lists it. Besides the fields it shares with
 * ThirdControlBean, it has iconV2 in place of icon and an isNeedDeal flag; all fields keep Java
 * defaults until set.
 */
package com.tuya.smart.panel.base.bean;

/**
 * A third-party control entry as the cloud lists it.
 */
public class ThirdControlInnerBean {
    private String attributeKey;
    private int attributeSign;
    private String iconV2;
    private long id;
    private String remark;
    private String url;
    private boolean isNeedDeal;
    private String group;

    public String getAttributeKey() { return attributeKey; }
    public void setAttributeKey(String attributeKey) { this.attributeKey = attributeKey; }
    public int getAttributeSign() { return attributeSign; }
    public void setAttributeSign(int attributeSign) { this.attributeSign = attributeSign; }
    public String getIconV2() { return iconV2; }
    public void setIconV2(String iconV2) { this.iconV2 = iconV2; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    /**
     * The accessors keep the field's full name, so under JavaBeans rules the boolean property is
     * isNeedDeal; renaming the field or the accessors alone breaks that match.
     */
    public boolean isIsNeedDeal() { return isNeedDeal; }
    public void setIsNeedDeal(boolean isNeedDeal) { this.isNeedDeal = isNeedDeal; }
    public String getGroup() { return group; }
    public void setGroup(String group) { this.group = group; }
}
