package com.tuya.smart.ipc.messagecenter.view;

public interface ICameraPhotoView {
}
