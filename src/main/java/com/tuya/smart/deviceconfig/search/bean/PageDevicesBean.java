/*
 * A plain holder, filled through its setters. totalCount can be larger than datas.size(): with 53
 * matches and a page size of 20, totalCount is 53 on every page and there are three pages.
 */
package com.tuya.smart.deviceconfig.search.bean;

import com.tuya.smart.deviceconfig.base.bean.ProductInfoBean;

import java.util.List;

/** One page of a product search: the products found and how many match in all. */
public class PageDevicesBean {
    private List<ProductInfoBean> datas;
    private int totalCount;

    public List<ProductInfoBean> getDatas() { return datas; }
    public void setDatas(List<ProductInfoBean> datas) { this.datas = datas; }
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
}
