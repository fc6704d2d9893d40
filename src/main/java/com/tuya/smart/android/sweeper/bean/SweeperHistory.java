/*
 * Serializable bean for one page of entries plus totalCount, which may exceed the page's size;
 * datas is null until set.
 */
package com.tuya.smart.android.sweeper.bean;

import java.util.List;

/** A page of a robot vacuum's cleaning history and the total count. */
public class SweeperHistory implements java.io.Serializable {
    private int totalCount;
    private List<SweeperHistoryBean> datas;

    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public List<SweeperHistoryBean> getDatas() { return datas; }
    public void setDatas(List<SweeperHistoryBean> datas) { this.datas = datas; }
}
