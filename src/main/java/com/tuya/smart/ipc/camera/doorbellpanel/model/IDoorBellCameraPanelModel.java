/*
 * Declares the doorbell panel's camera model. It covers creating the camera view, connecting and
 * disconnecting, starting and stopping preview, talk and recording, mute and clarity, online and
 * wake state, device info such as name, product id and SDK provider, and the onResume, onPause and
 * onDestroy lifecycle calls. Every action returns void, and state is read back through the boolean
 * and getter methods.
 */
package com.tuya.smart.ipc.camera.doorbellpanel.model;

public interface IDoorBellCameraPanelModel {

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

    /**
     * Stops a recording. The flag is passed on unchanged.
     */
    void stopRecord(final int flag);

    String getDeviceName();

    String getProductId();

    boolean isConnect();

    void onDestroy();

    boolean isShare();

    boolean inOnline();

    String getDevId();

    int getSdkProvider();

    boolean isInitCamera();

    void onResume();

    void onPause();

    /** Whether the device carries the wake-up point (wireless_awake). */
    boolean supportsWakeUp();

    /** Whether the panel plays the card's recordings instead of the live video. */
    boolean isPlaybackActive();

    /** 1: play the card's recordings; 0: the live video. */
    void setPlaybackMode(int mode);

    /** Ends a running playback of the card's recordings. */
    void stopSession();

    /** Mutes the sound. */
    void stopAudio();

    /** Asks the camera for its clarity and mute state again. */
    void refreshDeviceState();
}
