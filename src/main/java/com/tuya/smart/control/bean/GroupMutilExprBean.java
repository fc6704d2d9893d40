/*
 * A plain data holder for one multi-control group, with its member switches listed as nested
 * GroupDetailBean rows. There is no logic: enabled is false and groupDetail is null until set. The
 * setter stores the list it is given by reference, so whoever passed it still shares it. This is
 * the group type that PanelMutilGroupLinkBean carries.
 */
package com.tuya.smart.control.bean;

import java.util.List;

/**
 * A multi-control group: switches of several devices that follow each other. Its id, name,
 * whether it is on, and its members (one switch data point of one device each).
 */
public class GroupMutilExprBean {
    private long id;
    private String groupName;
    /**
     * A primitive boolean, so an unset or missing value reads as off.
     */
    private boolean enabled;
    /**
     * Null until set, not an empty list. The getter hands back the stored list itself.
     */
    private List<GroupDetailBean> groupDetail;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<GroupDetailBean> getGroupDetail() {
        return groupDetail;
    }

    public void setGroupDetail(List<GroupDetailBean> groupDetail) {
        this.groupDetail = groupDetail;
    }

    /**
     * A member: the device, its switch data point and that point's name.
     */
    public static class GroupDetailBean {
        /**
         * The id of this member row, separate from the group id in the outer class.
         */
        private long id;
        private String devId;
        /**
         * An int dp id, the same type as in GroupExprBean.GroupDetailBean and
         * MenuSwitchDetailBean, so members can be matched by number.
         */
        private int dpId;
        /**
         * The data point's name; null until set.
         */
        private String dpName;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public int getDpId() {
            return dpId;
        }

        public void setDpId(int dpId) {
            this.dpId = dpId;
        }

        public String getDpName() {
            return dpName;
        }

        public void setDpName(String dpName) {
            this.dpName = dpName;
        }
    }
}
