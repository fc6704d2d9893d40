/*
 * A plain holder for a device's switch details, in three lists of nested beans: multi-control
 * groups with their switch points, rules with their switch points, and the device's own data
 * points. Group points and rule points have the same shape (int dpId, dpName) but are separate
 * types, so code that handles both must read each type. There is no logic here. Every list is null
 * until set, and the setters keep the lists they are given.
 */
package com.tuya.smart.control.bean;

import java.util.List;

/**
 * A device's switches as the linkage menu needs them: the multi-control groups and rules they are in, and the device's data points.
 */
public class MenuSwitchDetailBean {
    /**
     * Null until set; the setter stores the given list itself rather than a copy.
     */
    private List<McGroupsBean> mcGroups;
    /**
     * Each rule carries its own DpListBean list of the points it uses.
     */
    private List<ParentRulesBean> parentRules;
    /**
     * The device's full set of points, next to the subsets named in groups and rules.
     */
    private List<DatapointsBean> datapoints;

    public List<McGroupsBean> getMcGroups() {
        return mcGroups;
    }

    public void setMcGroups(List<McGroupsBean> mcGroups) {
        this.mcGroups = mcGroups;
    }

    public List<ParentRulesBean> getParentRules() {
        return parentRules;
    }

    public void setParentRules(List<ParentRulesBean> parentRules) {
        this.parentRules = parentRules;
    }

    public List<DatapointsBean> getDatapoints() {
        return datapoints;
    }

    public void setDatapoints(List<DatapointsBean> datapoints) {
        this.datapoints = datapoints;
    }

    /**
     * A multi-control group the device is in.
     */
    public static class McGroupsBean {
        private String groupName;
        /**
         * The points this group holds on the device, each a GroupDetailBean of this class; this is
         * a different type from GroupExprBean's nested bean.
         */
        private List<GroupDetailBean> groupDetail;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<GroupDetailBean> getGroupDetail() {
            return groupDetail;
        }

        public void setGroupDetail(List<GroupDetailBean> groupDetail) {
            this.groupDetail = groupDetail;
        }
    }

    /**
     * One of the group's switch points.
     */
    public static class GroupDetailBean {
        /**
         * An int like DatapointsBean.dpId, so a group point can be matched to its datapoint entry
         * by number.
         */
        private int dpId;
        private String dpName;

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

    /**
     * A rule the device takes part in.
     */
    public static class ParentRulesBean {
        private String name;
        /**
         * The rule's points as DpListBean, which has the same fields as GroupDetailBean but a
         * separate type.
         */
        private List<DpListBean> dpList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DpListBean> getDpList() {
            return dpList;
        }

        public void setDpList(List<DpListBean> dpList) {
            this.dpList = dpList;
        }
    }

    /**
     * One of the rule's switch points.
     */
    public static class DpListBean {
        /**
         * An int like DatapointsBean.dpId, so a rule point can be matched to the device's
         * datapoint by number.
         */
        private int dpId;
        private String dpName;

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

    /**
     * A data point of the device: id, code and name.
     */
    public static class DatapointsBean {
        /**
         * The key that the group and rule point lists refer to by the same int.
         */
        private int dpId;
        private String code;
        private String name;

        public int getDpId() {
            return dpId;
        }

        public void setDpId(int dpId) {
            this.dpId = dpId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
