/*
 * Declares a doorbell panel model for a direct camera session. It covers connecting, preview,
 * audio talk, mute and local recording, reports of session status and speaker echo data, lookups
 * of the doorbell's locks, and flags for remote recording, snapshot and talk.
 */
package com.tuya.smart.ipc.camera.doorbellpanel.model;

import java.nio.ByteBuffer;

public interface IDoorBellDirectCameraPanelModel {

    void createCameraView(Object view);

    void connectCamera();

    void disconnectCamera();

    int getSdkProvider();

    boolean inOnline();

    boolean isShare();

    boolean isConnect();

    boolean isInitCamera();

    String getDeviceName();

    String getProductId();

    String getDevId();

    String getUUID();

    void startPreview();

    void stopPreview();

    void startAudioTalk();

    void stopAudioTalk();

    boolean isTalking();

    boolean isPreviewing();

    void mute();

    void unmute();

    void onDestroy();

    void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus);

    boolean isLocalRecording();

    void startLocalRecording();

    void fetchDoorLocks();

    void refreshDevice(String lockDevId);

    boolean isRemoteRecording();

    boolean isRemoteSnapshot();

    boolean isRemoteTalk();

    /**
     * Receives echo audio as a buffer together with its sample rate.
     */
    void onReceiveSpeakerEchoData(ByteBuffer buffer, int sampleRate);
}
