/*
 * Declares, going by its signatures, what the camera panel presenter can ask of its model. That
 * covers connection, preview and playback control, mute per play mode, PTZ moves, clarity, a local
 * recording timer and SD format progress. It also covers calendar queries for recorded days and
 * time pieces, audio talk, and the resume, pause and destroy hooks.
 */
package com.tuya.smart.camera.whitepanel.model;

import unnamed.CameraPtzDirectionPlaceholder;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.android.common.utils.L;
import java.util.List;
import java.util.Map;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;

public interface ITYCameraPanelModel {

    boolean inOnline();

    boolean E();

    int getSdkProvider();

    String getDeviceName();

    void refreshTemperature();

    void refreshHumidity();

    int v();

    boolean isPtzSupported();

    void stopPtz();

    void startPtz(CameraPtzDirectionPlaceholder direction);

    boolean isMuted();

    void toggleMute(ICameraP2P.PLAYMODE playMode);

    /**
     * Both mute setters take the play mode they apply to; the state and its getters use int
     * values.
     */
    void setMute(ICameraP2P.PLAYMODE playMode, int state);

    int getPlaybackMuteState();

    int getSavedMuteState();

    void toggleVideoClarity();

    Object getChimeSettings();

    boolean isChimeSettingsSupported();

    void resetRecordTimer();

    void stopRecordLocal();

    void tickRecordTimer();

    String getRecordTimeText();

    void requestVideoClarity();

    void generateCameraView(Object ctx);

    boolean isConnect();

    void connect();

    void disconnect();

    void startPreview();

    void stopPreview();

    int getCallMode();

    void y();

    void stopPlayBack();

    void q();

    void pausePlayBack();

    void resumePlayBack();

    void queryRecordTimeSliceByDay(String calendar);

    void queryRecordDaysByMonth(int year, int month);

    void requestSdFormatProgress();

    String getSelectedDate();

    Map<String, List<String>> getMonthDays();

    /**
     * Playback starts from a TimePieceBean, through either startPlayBack or
     * startPlayBackFromStart.
     */
    void startPlayBack(TimePieceBean timepiece);

    List<TimePieceBean> getTimePieces();

    void startPlayBackFromStart(TimePieceBean bean);

    void startAudioTalk();

    void stopAudioTalk();

    boolean isPreviewing();

    boolean isRecording();

    int getPlaybackState();

    ICameraP2P.PLAYMODE getPlayMode();

    void onDestroy();

    boolean isAudioTalking();

    String getDevId();

    boolean isShare();

    boolean isInitCamera();

    void onResume();

    void onPause();
}
