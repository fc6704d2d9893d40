package com.tuya.smart.ipc.camera.clouddisk.view;

public interface ICameraCloudDiskManagerView {
}
