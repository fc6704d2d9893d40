/*
 * Describes one third-party integration entry: an attribute key, a URL, a remark and an isNeedDeal
 * flag. The accessor isIsNeedDeal and the setter setIsNeedDeal carry the field name as it stands,
 * so callers must use those exact names.
 */
package com.tuya.social.amazon.bean;

public class ThirdIntegrationBean {
    private String attributeKey;
    private String url;
    private boolean isNeedDeal;
    private String remark;

    public String getAttributeKey() {
        return attributeKey;
    }

    public void setAttributeKey(String attributeKey) {
        this.attributeKey = attributeKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isIsNeedDeal() {
        return isNeedDeal;
    }

    public void setIsNeedDeal(boolean isNeedDeal) {
        this.isNeedDeal = isNeedDeal;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
