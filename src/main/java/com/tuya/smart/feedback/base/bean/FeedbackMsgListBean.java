/*
 * A list of FeedbackMsgBean together with a totalCount. totalCount is stored apart from the list,
 * so it need not equal list.size(). The list is null until it is set.
 */
package com.tuya.smart.feedback.base.bean;

import java.util.ArrayList;

public class FeedbackMsgListBean {
    private int totalCount;
    private ArrayList<FeedbackMsgBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<FeedbackMsgBean> getList() {
        return list;
    }

    public void setList(ArrayList<FeedbackMsgBean> list) {
        this.list = list;
    }

}
