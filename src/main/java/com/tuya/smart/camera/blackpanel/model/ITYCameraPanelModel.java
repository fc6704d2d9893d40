/*
 * Declares what the live panel's model offers: clarity, playback and sleep switches, a play mode,
 * mute and talk, preview and local recording, a session, firmware and online state, and snapshot
 * and record info. The start and stop calls come in pairs: connect and disconnect, preview, talk,
 * recording, and the cruise.
 */
package com.tuya.smart.camera.blackpanel.model;

import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import unnamed.CameraView;

public interface ITYCameraPanelModel {

    void setVideoClarity(int clarity);

    void setPlaybackEnabled(boolean value);

    void setSleepEnabled(boolean value);

    void setPlayMode(ICameraP2P.PLAYMODE playMode);

    void setViewCallback(CameraView view);

    boolean inOnline();

    int getSdkProvider();

    void stopCruise();

    String getDeviceName();

    void sendCruiseState();

    int getCallMode();

    /**
     * refreshMute, muteOn, muteOff, toggleMute and restoreMute all act on the mute that
     * getMuteState and isMuted read.
     */
    void refreshMute();

    int getMuteState();

    boolean isMuted();

    void toggleMute(ICameraP2P.PLAYMODE modeDefault);

    void muteOn();

    void muteOff();

    void restoreMute();

    void stopRecordLocal();

    /**
     * A second way to stop local recording, beside stopRecordLocal.
     */
    void stopRecordLocalSilently();

    int getVideoClarity();

    boolean isPlaybackSupported();

    boolean isPlaybackEnabled();

    void generateCameraView(Object cameraInstance);

    boolean isConnect();

    void connect();

    void disconnect();

    void startPreview();

    void stopPreview();

    void stopCruiseSession();

    void startAudioTalk();

    void stopAudioTalk();

    boolean isSupportSnapshot();

    void refreshDevice(String fileName);

    void snapshotSilence(String filePath, String fileName);

    void startRecordLocal(String videoPath, String fileName);

    boolean isSleepSupported();

    boolean isPreviewing();

    boolean isRecording();

    ICameraP2P.PLAYMODE getPlayMode();

    void onDestroy();

    boolean isAudioTalking();

    boolean isFirmwareUpgrading();

    void startSession();

    boolean isDeviceOnline();

    int getVideoNum();

    /**
     * Both info getters return Object, so callers must cast.
     */
    Object getSnapshotInfo();

    Object getRecordInfo();

    String getDevId();

    boolean isInitCamera();

    boolean isShare();

    void onResume();

    void onPause();

}
