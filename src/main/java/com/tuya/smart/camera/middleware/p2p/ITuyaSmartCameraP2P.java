/*
 * Declares the contract of a P2P camera session: connect by device id, then preview, talk, record
 * or play back. Each call reports asynchronously through OperationDelegateCallBack, while media
 * goes to the registered OnP2PCameraListener. The PLAYMODE argument picks whether mute and
 * snapshot act on live or playback video.
 */
package com.tuya.smart.camera.middleware.p2p;

import android.content.Context;

import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;

/**
 * The P2P link to one camera: connect, live preview, talk, snapshot and record to the phone, and
 * SD-card playback (days of a month, time slices of a day, play, download, delete). Results come
 * back through the callbacks; frames and session changes through the registered listener.
 *
 * @param <T> the view the video is drawn on
 */
public interface ITuyaSmartCameraP2P<T> {

    void generateCameraView(T view);

    /**
     * Removal names no listener, so the interface implies a single listener slot.
     */
    void registorOnP2PCameraListener(OnP2PCameraListener listener);

    void removeOnP2PCameraListener();

    void connect(String devId, OperationDelegateCallBack callBack);

    /**
     * connectPlayback takes no id and no callback and returns nothing.
     */
    void connectPlayback();

    /**
     * isConnecting, isTalking and isRecording are synchronous state reads, unlike the calls that
     * report through callbacks.
     */
    boolean isConnecting();

    void disconnect(OperationDelegateCallBack callBack);

    void destroyCameraBusiness();

    void destroyP2P();

    void startPreview(OperationDelegateCallBack callBack);

    /**
     * clarity is an int; the one-argument overload leaves the choice of clarity to the
     * implementation.
     */
    void startPreview(int clarity, OperationDelegateCallBack callBack);

    void stopPreview(OperationDelegateCallBack callBack);

    void setVideoClarity(int clarity, OperationDelegateCallBack callBack);

    void getVideoClarity(OperationDelegateCallBack callBack);

    /**
     * Mute is an int per PLAYMODE, so live and playback may hold different states.
     */
    int getMute(ICameraP2P.PLAYMODE playMode);

    void setMute(ICameraP2P.PLAYMODE playMode, int mute, OperationDelegateCallBack callBack);

    void startAudioTalk(OperationDelegateCallBack callBack);

    void stopAudioTalk(OperationDelegateCallBack callBack);

    boolean isTalking();

    void snapshot(String folder, Context context, ICameraP2P.PLAYMODE playMode, OperationDelegateCallBack callBack);

    /**
     * With no callback, snapshotSilence reports neither success nor failure, and unlike snapshot
     * it needs no Context or mode.
     */
    void snapshotSilence(String folder, String fileName);

    void startRecordLocalMp4(String folder, Context context, OperationDelegateCallBack callBack);

    void stopRecordLocalMp4(OperationDelegateCallBack callBack);

    boolean isRecording();

    /** Key ("yyyyMM") of the month last asked for with queryRecordDaysByMonth. */
    String getMonthKey();

    /** Key ("yyyyMMdd") of the day last asked for with queryRecordTimeSliceByDay. */
    String getDayKey();

    /**
     * year, month and day are ints; answers come back as the data string of onSuccess.
     */
    void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack callBack);

    void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack);

    /**
     * Three int times plus a separate finishCallBack, distinct from the callBack that reports the
     * start.
     */
    void startPlayBack(int startTime, int endTime, int playTime, OperationDelegateCallBack callBack, OperationDelegateCallBack finishCallBack);

    void pausePlayBack(OperationDelegateCallBack callBack);

    void resumePlayBack(OperationDelegateCallBack callBack);

    void stopPlayBack(OperationDelegateCallBack callBack);

    void setPlayBackSpeed(int speed, OperationDelegateCallBack callBack);

    /**
     * Downloads a time range into folder and fileName with progress reported separately;
     * stopPlayBackDownload ends it.
     */
    void startPlayBackDownload(int startTime, int endTime, String folder, String fileName, OperationDelegateCallBack callBack, ProgressCallBack progressCallBack, OperationDelegateCallBack finishCallBack);

    void stopPlayBackDownload(OperationDelegateCallBack callBack);

    /**
     * day is a String here, unlike the int date parts the queries take.
     */
    void deletePlaybackDataByDay(String day, OperationDelegateCallBack callBack, OperationDelegateCallBack finishCallBack);
}
