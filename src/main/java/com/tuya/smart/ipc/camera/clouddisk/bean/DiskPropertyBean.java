package com.tuya.smart.ipc.camera.clouddisk.bean;

public class DiskPropertyBean {
}
