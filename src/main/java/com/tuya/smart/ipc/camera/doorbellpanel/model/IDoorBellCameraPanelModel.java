package com.tuya.smart.ipc.camera.doorbellpanel.model;

public interface IDoorBellCameraPanelModel {

    void setPlaybackMode(int p0);

    boolean isShare();

    boolean inOnline();

    String getDevId();

    int getSdkProvider();

    boolean isInitCamera();

    boolean hasBatteryInfo();

    Object getBatteryValue();

    boolean isConnect();

    void startPreview();

    boolean getPowerMode();

    void wakeUp();

    boolean isWirelessWake();

    boolean supportsWakeUp();

    void sendData(Object p0);

    boolean isPlaybackActive();

    void disconnect();

    int getDeviceStatus();

    void connectCamera();

    boolean isTalking();

    void stopTalk();

    void startTalk();

    boolean getTalkMode();

    boolean isMute();

    void toggleMute();

    int getBatteryState();

    void onResume();

    void onPause();

    void stopPreview();

    void releaseConnection();

    void onDestroy();

    String getDeviceName();

    String getProductId();

    void stopSession();

    void stopAudio();

    void tickRecordTime();

    Object getRecordTimeText();

    void refreshDeviceState();

    void resetRecordTime();

    void startAudio();

    void generateCameraView(Object cameraView);

    void startControl();

    String getControlState();

    void stopControl();

    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);

    void switchClarity();

    void switchMute();

    void requestClarity();

    void requestMute();

    boolean isMuted();

    void unmute();

    int getCallMode();

    int getCameraSdkProvider();

    void disconnectCamera();

    boolean isDeviceOnline();

    boolean isWirelessAwake();

    void pauseDevice();

    void resumeDevice();

    int getVideoNum();

    boolean isDeviceRecording();

    Object getStatusValue();

    int getValueAsInt();

    boolean isRecording();

    void stopRecord(final int flag);
}
