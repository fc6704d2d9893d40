/*
 * Serializable page of scene run log entries: a list of nested SceneLog records plus a totalCount.
 * Nothing in the class ties totalCount to the size of datas, so a page may hold fewer entries than
 * the total, and a caller paging through logs has to compare what it has read so far against
 * totalCount. Both fields default to null and 0.
 */
package com.tuya.smart.home.sdk.bean.scene;


import java.util.List;

/**
 * A page of scene run logs: each run's event id, scene (rule) id and name, when it ran, its
 * result and why it failed.
 */
public class SceneLogResBean implements java.io.Serializable {
    private List<SceneLog> datas;
    private int totalCount;

    public List<SceneLog> getDatas() { return datas; }
    public void setDatas(List<SceneLog> datas) { this.datas = datas; }
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }

    /**
     * Static nested, so a SceneLog can be created without an outer SceneLogResBean instance.
     */
    public static class SceneLog implements java.io.Serializable {
        private String eventId;
        /**
         * A bare int, with execResultMsg and failureCause as free text beside it; nothing here
         * links the three or checks the number.
         */
        private int execResult;
        private String execResultMsg;
        private String failureCause;
        private String ruleId;
        private String ruleName;
        /**
         * A long, 0 until set.
         */
        private long execTime;
        private String uid;

        public String getEventId() { return eventId; }
        public void setEventId(String eventId) { this.eventId = eventId; }
        public int getExecResult() { return execResult; }
        public void setExecResult(int execResult) { this.execResult = execResult; }
        public String getExecResultMsg() { return execResultMsg; }
        public void setExecResultMsg(String execResultMsg) { this.execResultMsg = execResultMsg; }
        public String getFailureCause() { return failureCause; }
        public void setFailureCause(String failureCause) { this.failureCause = failureCause; }
        public String getRuleId() { return ruleId; }
        public void setRuleId(String ruleId) { this.ruleId = ruleId; }
        public String getRuleName() { return ruleName; }
        public void setRuleName(String ruleName) { this.ruleName = ruleName; }
        public long getExecTime() { return execTime; }
        public void setExecTime(long execTime) { this.execTime = execTime; }
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
    }
}
