/*
 * Holds two lists of ConditionRespBean, envConds and devConds, kept apart. Both are null until
 * set, since neither field is initialized.
 */
package com.tuya.smart.home.sdk.bean.scene;

public class ConditionAllBean {
    private java.util.List<ConditionRespBean> envConds;
    private java.util.List<ConditionRespBean> devConds;

    public java.util.List<ConditionRespBean> getEnvConds() {
        return envConds;
    }

    public java.util.List<ConditionRespBean> getDevConds() {
        return devConds;
    }

    public void setEnvConds(java.util.List<ConditionRespBean> envConds) {
        this.envConds = envConds;
    }

    public void setDevConds(java.util.List<ConditionRespBean> devConds) {
        this.devConds = devConds;
    }
}
