/*
 * Holds one function entry as a plain mutable bean: a name, an integer type and the list of
 * FunctionDataPoint entries it groups, each stored and read through paired accessors with no
 * checks.
 */
package com.tuya.smart.home.sdk.bean.scene;

import java.util.List;

public class FunctionListBean {
    /**
     * Null until setDataPoints runs; the getter returns the stored list itself, so callers share
     * it.
     */
    private List<FunctionDataPoint> dataPoints;
    private String functionName;
    private int functionType;

    public List<FunctionDataPoint> getDataPoints() {
        return dataPoints;
    }

    public String getFunctionName() {
        return functionName;
    }

    public int getFunctionType() {
        return functionType;
    }

    public void setDataPoints(List<FunctionDataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }
}
