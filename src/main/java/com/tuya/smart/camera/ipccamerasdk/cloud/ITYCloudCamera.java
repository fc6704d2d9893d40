/*
 * Declares a cloud video player: a device is created from a cache path and device id, a view and a
 * listener are attached, and then play, pause, resume and stop run with callbacks per call. Play
 * and download both take the authority JSON and encryption key as text, and download reports
 * progress through a ProgressCallBack.
 */
package com.tuya.smart.camera.ipccamerasdk.cloud;

import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;

/**
 * Player of a camera's cloud-stored video: play from a time with the day's authority and key,
 * pause/resume/stop, mute, snapshot and record to the phone, and download a time range.
 */
public interface ITYCloudCamera {

    /**
     * deinitCloudCamera is its counterpart; neither returns a result.
     */
    void createCloudDevice(String cachePath, String devId);

    void deinitCloudCamera();

    void generateCloudCameraView(IRegistorIOTCListener view);

    void registorOnP2PCameraListener(OnP2PCameraListener listener);

    void removeOnP2PCameraListener();

    void configCloudDataTags(String tags, OperationDelegateCallBack callBack);

    /**
     * The times are int here but long in startCloudDataDownload; two separate OperationCallBacks,
     * callBack and finishCallBack, report results.
     */
    void playCloudDataWithStartTime(int startTime, int endTime, boolean isEvent, String authorityJson, String encryptKey, OperationCallBack callBack, OperationCallBack finishCallBack);

    void pausePlayCloudVideo(OperationDelegateCallBack callBack);

    void resumePlayCloudVideo(OperationDelegateCallBack callBack);

    void stopPlayCloudVideo(OperationDelegateCallBack callBack);

    /**
     * Mute is an int, not a boolean, just as setMute is in the P2P interface.
     */
    void setCloudMute(int mute, OperationDelegateCallBack callBack);

    void snapshot(String folder, OperationDelegateCallBack callBack);

    void startRecordLocalMp4(String folder, String fileName, OperationDelegateCallBack callBack);

    void stopRecordLocalMp4(OperationDelegateCallBack callBack);

    /**
     * Three result callbacks plus progress; stopCloudDataDownload takes an OperationCallBack
     * rather than the delegate form.
     */
    void startCloudDataDownload(long startTime, long endTime, String authorityJson, String encryptKey, String folder, String fileName, OperationCallBack callBack, ProgressCallBack progressCallBack, OperationCallBack finishCallBack);

    void stopCloudDataDownload(OperationCallBack callBack);
}
