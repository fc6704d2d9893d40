package com.tuya.smart.ipc.old.panelmore.model;

public interface ISoundCheckModel {

    Object a();
}
