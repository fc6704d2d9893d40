/*
 * Declares the contract for a cloud-playback model. It queries recording days, time ranges and the
 * time line, and keeps the current day, piece and timestamp through paired setters and getters. It
 * controls playback, recording, mute, snapshots and downloads. A group of methods shaped like SDK
 * callbacks receives decoded video frames, audio, session status changes, time-range results and
 * cloud-storage state.
 */
package com.tuya.smart.ipc.cloud.panel.model;

import java.nio.ByteBuffer;
import com.tuya.smart.camera.base.bean.TimeRangeBean;

import com.tuya.smart.camera.base.bean.CloudDayBean;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import java.util.List;

public interface ICameraCloudModel {

    /**
     * Pairs with getCurrentDay. setCurrentPiece and setTimestamp likewise pair with
     * getCurrentPiece and getTimestamp.
     */
    void setCurrentDay(CloudDayBean cloudDay);

    void setCurrentPiece(TimePieceBean timePieceBean);

    void setTimestamp(long timestamp);

    void queryCloudDays(int calendarDayType);

    List<CloudDayBean> getCloudDays();

    void initCloudDevice();

    /**
     * Takes a day range as two strings, the same pair of parameters queryTimeLine uses.
     */
    void queryTimeRanges(String startDay, String endDay);

    List<TimeRangeBean> getTimeRanges();

    int getSdkProvider();

    List<TimePieceBean> getTimePieces();

    CloudDayBean getCurrentDay();

    void queryTimeLine(String startDay, String endDay);

    TimePieceBean getCurrentPiece();

    void bindCameraView(Object view);

    void playCloudData(int time, int secondsFromZero, boolean b);

    void resumePlay();

    void pausePlay(final boolean b);

    void stopPlay();

    void stopPlaySilently();

    String getEncryptKey();

    boolean isDownloading();

    void startRecord();

    void stopRecord();

    int getPlayState();

    boolean isRecording();

    boolean isPaused();

    /**
     * Pairs with unregisterListener. onDestroy ends the model's life.
     */
    void registerListener();

    void takeSnapshot();

    void toggleMute();

    void mute();

    void unmute();

    void unregisterListener();

    void onDestroy();

    void loadCloudUrl();

    void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int ySize, int uvSize, long timestamp, long ts, long seq, Object o);

    long getTimestamp();

    /**
     * Start and end use the same long time values the caller passes, with stopDownload as the way
     * to cancel.
     */
    void startDownload(long start, long end);

    void stopDownload();

    void syncPlayback(long currentTimeStamp, long currentPts);

    void onGetCloudStorageStateSuc(int state);

    void onGetCloudStorageStateFailed(int code, String error);

    boolean isLoadingTimeRange();

    void onSessionStatusChanged(Object o, int sessionId, int errCode);

    void onGetTimeRange(int sessionId, List<TimeRangeBean> timeRanges);

    void onReceiveAudioBufferData(int sessionId, int samples, int bits, long timestamp, long ts, long seq);

    void onReceiveSpeakerEchoData(ByteBuffer pcm, int sizes);
}
