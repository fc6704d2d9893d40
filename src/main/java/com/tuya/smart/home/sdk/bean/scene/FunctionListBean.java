package com.tuya.smart.home.sdk.bean.scene;

import java.util.List;

public class FunctionListBean {
    private List<FunctionDataPoint> dataPoints;
    private String functionName;
    private String functionType;

    public List<FunctionDataPoint> getDataPoints() {
        return dataPoints;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getFunctionType() {
        return functionType;
    }
}
