package com.tuya.smart.home.sdk.bean.scene;

public class ConditionAllBean {
    private java.util.List envConds;
    private java.util.List devConds;

    public java.util.List getEnvConds() {
        return envConds;
    }

    public java.util.List getDevConds() {
        return devConds;
    }
}
