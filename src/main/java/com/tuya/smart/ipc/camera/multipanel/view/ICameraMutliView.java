package com.tuya.smart.ipc.camera.multipanel.view;

public interface ICameraMutliView {
}
