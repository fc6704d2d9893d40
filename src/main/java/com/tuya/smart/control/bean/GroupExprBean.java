/*
 * A plain data holder for a saved multi-control group: the group's id, name and type, plus one
 * GroupDetailBean per device switch. It has no logic. The detail list is null until set, and the
 * setter keeps the very list it is given, so the caller and this bean share it.
 */
package com.tuya.smart.control.bean;

import java.util.List;

/**
 * A multi-control group as the app saves it: id, name, type and the device switches it joins.
 */
public class GroupExprBean {
    private long id;
    private String groupName;
    private int groupType;
    /**
     * The getter returns the same reference the setter stored, so edits through either side show
     * in both.
     */
    private List<GroupDetailBean> groupDetailBeans;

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

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public List<GroupDetailBean> getGroupDetailBeans() {
        return groupDetailBeans;
    }

    public void setGroupDetailBeans(List<GroupDetailBean> groupDetailBeans) {
        this.groupDetailBeans = groupDetailBeans;
    }

    /**
     * One switch of the group: the device, its data point and the switch's name.
     */
    public static class GroupDetailBean {
        /**
         * The id of this detail row, which is separate from the group's own id in the outer class.
         */
        private long id;
        private String devId;
        /**
         * Held as an int here, while LinkInfoBean and DeviceDpInfoBean carry dp ids as strings, so
         * a value moved between them must be converted.
         */
        private int dpId;
        private String switchName;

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

        public String getSwitchName() {
            return switchName;
        }

        public void setSwitchName(String switchName) {
            this.switchName = switchName;
        }
    }
}
