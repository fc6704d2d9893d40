package com.tuya.smart.ipc.camera.doorbellpanel.model;

public interface IDoorBellCameraPanelModel {

    void setPlaybackMode(int p0);

    void generateCameraView(Object cameraView);

    void startControl();

    String getControlState();

    void stopControl();

    void startPreview();

    void switchClarity();

    void switchMute();

    void requestClarity();

    void requestMute();

    boolean isMuted();

    void unmute();

    int getCallMode();

    int getCameraSdkProvider();

    void connectCamera();

    void disconnectCamera();

    boolean isDeviceOnline();

    boolean isWirelessAwake();

    void pauseDevice();

    void resumeDevice();

    int getVideoNum();

    boolean isTalking();

    boolean isDeviceRecording();

    Object getStatusValue();

    int getValueAsInt();

    void stopPreview();

    void startTalk();

    void stopTalk();

    boolean isRecording();

    void stopRecord(final int flag);

    String getDeviceName();

    String getProductId();

    boolean isConnect();

    void onDestroy();

    boolean isShare();

    boolean inOnline();

    Object getDevId();

    int getSdkProvider();

    boolean isInitCamera();

    boolean hasBatteryInfo();

    Object getBatteryValue();

    boolean getPowerMode();

    void wakeUp();

    boolean isWirelessWake();

    boolean supportsWakeUp();

    void sendData(Object p0);

    boolean isPlaybackActive();

    void disconnect();

    int getDeviceStatus();

    boolean getTalkMode();

    boolean isMute();

    void toggleMute();

    int getBatteryState();

    void onResume();

    void onPause();

    void releaseConnection();

    void stopSession();

    void stopAudio();

    void tickRecordTime();

    Object getRecordTimeText();

    void refreshDeviceState();

    void resetRecordTime();

    void startAudio();
}
