/*
 * Declares what the playback screen's model offers: mute, speed, download and record controls,
 * session connection, a play mode, the selected day and its cached entries, time pieces, snapshots
 * and sleep state. Many members have one-letter names whose meaning these signatures do not show.
 */
package com.tuya.smart.camera.blackpanel.model;

import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import java.util.List;
import java.util.Map;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;

public interface INewUICameraPlaybackModel {

    boolean isInitCamera();

    int getSdkProvider();

    boolean inOnline();

    String getDeviceName();

    int m();

    boolean isMuted();

    void toggleMute(ICameraP2P.PLAYMODE mode);

    void mutePlayback();

    void restoreMute();

    void deletePlaybackDataByDay(String day);

    void switchToNextSpeed();

    /**
     * The flag's meaning rests on the implementation.
     */
    void resetSpeed(boolean onThreadOnly);

    String getSpeedText();

    /**
     * Both bounds are ints, whereas TimePieceBean is the type that carries time pieces.
     */
    void startPlaybackDownload(int startTime, int endTime);

    void stopPlaybackDownload();

    boolean C();

    boolean D();

    boolean isSpeedSupported();

    boolean isDownloading();

    void stopRecord();

    void generateCameraView(Object object);

    boolean isConnect();

    void connect();

    void c();

    void stopPlayback();

    void j();

    void pausePlayback();

    void resumePlayback();

    /**
     * Overloads a(TimePieceBean) and is told apart from it only by its parameters.
     */
    void a(final String day, boolean dayLoaded);

    void requestRecordDaysByMonth(int year, int month);

    void clearDayCache();

    void requestSdFormatProgress();

    String getSelectedDay();

    void setSelectedDay(String day);

    /**
     * Maps a day key to a list of strings; clearDayCache empties it.
     */
    Map<String, List<String>> getDayCache();

    /**
     * b(TimePieceBean) and a(TimePieceBean) take the same argument and differ only by name.
     */
    void b(final TimePieceBean timeBean);

    List<TimePieceBean> getTimePieces(String timePieceKey);

    void a(final TimePieceBean timeBean);

    TimePieceBean getSelectedTimePiece();

    void clearSelectedTimePiece();

    boolean hasTimePieces();

    int getNextTimePieceIndex();

    void snapshot(String filePath);

    void startRecord(String root, String fileName);

    boolean isDeviceSleeping();

    void setDeviceSleep(boolean sleep);

    boolean isRecording();

    int getPlayState();

    ICameraP2P.PLAYMODE getPlayMode();

    /**
     * The final modifier binds nothing in an implementation.
     */
    void setPlayMode(final ICameraP2P.PLAYMODE mode);

    void onDestroy();

    boolean isResumed();

    void onSessionStatusChanged(Object camera, int requestId, int result);

    boolean isShare();

    void onResume();

    void onPause();

    /**
     * Returns Object, while ITYCameraPanelModel returns a String here, so callers must cast.
     */
    Object getDevId();
}
