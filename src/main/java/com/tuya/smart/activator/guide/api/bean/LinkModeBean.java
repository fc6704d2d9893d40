/*
 * Plain mutable holder. CategoryLevelThirdBean.getLinkModeTypes reads linkMode from each of these,
 * and leadList holds the steps for that mode in list order.
 */
package com.tuya.smart.activator.guide.api.bean;

import java.util.List;

/** One way a product pairs (linkMode: the pairing type's number) and the steps shown for it. */
public class LinkModeBean {
    private int linkMode;
    private List<LinkModeStepBean> leadList;

    public int getLinkMode() { return linkMode; }
    public void setLinkMode(int linkMode) { this.linkMode = linkMode; }
    public List<LinkModeStepBean> getLeadList() { return leadList; }
    public void setLeadList(List<LinkModeStepBean> leadList) { this.leadList = leadList; }
}
