/*
 * A plain mutable holder with no logic. Every field is optional, which ones are filled depends on
 * the kind of action, and none is checked or filled in here.
 */
package com.tuya.smart.deviceconfig.base.bean;

import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;

import java.util.List;

/**
 * The action data of a scanned code: a product to pair (productSchemeData, with the gateway
 * products wgList), a device uuid, an NB-IoT id, or a virtual device (token, productId).
 */
public class ScanActionDataBean {
    /**
     * A device's uuid, when the code names a device directly.
     */
    private String uuid;
    /**
     * The NB-IoT device's id.
     */
    private String id;
    /**
     * Together with productId, describes the virtual device to add.
     */
    private String token;
    private String productId;
    private CategoryLevelThirdBean productSchemeData;
    /**
     * The gateway products offered with productSchemeData; null unless set.
     */
    private List<CategoryLevelThirdBean> wgList;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public CategoryLevelThirdBean getProductSchemeData() { return productSchemeData; }
    public void setProductSchemeData(CategoryLevelThirdBean productSchemeData) { this.productSchemeData = productSchemeData; }
    public List<CategoryLevelThirdBean> getWgList() { return wgList; }
    public void setWgList(List<CategoryLevelThirdBean> wgList) { this.wgList = wgList; }
}
