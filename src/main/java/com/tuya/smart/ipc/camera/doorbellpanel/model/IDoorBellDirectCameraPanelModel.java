package com.tuya.smart.ipc.camera.doorbellpanel.model;

public interface IDoorBellDirectCameraPanelModel {

    void createCameraView(Object view);

    void connectCamera();

    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);

    void disconnectCamera();

    void startPreview();

    void stopPreview();

    void startAudioTalk();

    void stopAudioTalk();

    boolean isTalking();

    boolean isPreviewing();

    void mute();

    void unmute();

    boolean isLocalRecording();

    void startLocalRecording();

    void fetchDoorLocks();

    void refreshDevice(String lockDevId);

    boolean isRemoteRecording();

    boolean isRemoteSnapshot();

    boolean isRemoteTalk();
}
