/*
 * A plain holder pairing a list of parent rules with one GroupMutilExprBean. Both are null until
 * set and stored as given. PanelMutilExprParentRules has no fields, so only whether rules are
 * present, and how many, can be read from here.
 */
package com.tuya.smart.control.bean;

import java.util.List;

/**
 * A switch's multi-control state: the rules it takes part in and the multi-control group it is in.
 */
public class PanelMutilGroupLinkBean {
    private List<PanelMutilExprParentRules> parentRules;
    private GroupMutilExprBean multiGroup;

    public List<PanelMutilExprParentRules> getParentRules() {
        return parentRules;
    }

    public void setParentRules(List<PanelMutilExprParentRules> parentRules) {
        this.parentRules = parentRules;
    }

    public GroupMutilExprBean getMultiGroup() {
        return multiGroup;
    }

    public void setMultiGroup(GroupMutilExprBean multiGroup) {
        this.multiGroup = multiGroup;
    }
}
