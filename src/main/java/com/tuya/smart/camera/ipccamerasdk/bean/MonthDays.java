package com.tuya.smart.camera.ipccamerasdk.bean;

public class MonthDays {

    public Object getDataDays() {
        throw new UnsupportedOperationException("MonthDays.getDataDays");
    }
}
