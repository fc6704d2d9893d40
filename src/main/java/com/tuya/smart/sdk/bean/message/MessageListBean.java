/*
 * Pairs one page of MessageBean items with a totalCount that is kept apart from the list, so it
 * can differ from datas.size(); nothing here keeps them in step.
 */
package com.tuya.smart.sdk.bean.message;

import java.util.List;

public class MessageListBean {
    private int totalCount;
    private List<MessageBean> datas;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<MessageBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MessageBean> datas) {
        this.datas = datas;
    }
}
