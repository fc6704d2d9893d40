package com.tuya.smart.ipc.camera.clouddisk.model;

public interface ICameraCloudDiskManagerModel {
}
