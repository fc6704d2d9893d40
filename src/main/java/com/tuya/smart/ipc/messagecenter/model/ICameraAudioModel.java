package com.tuya.smart.ipc.messagecenter.model;

public interface ICameraAudioModel {
}
