package com.tuya.smart.ipc.old.panelmore.model;

public interface IMotionMonitorModel {

    Object a();

    Object getDevId();
}
