package com.tuya.smart.ipc.camera.clouddisk.model;

public interface ICameraCloudDiskModel {
}
