/*
 * Declares playback of a single cloud file by URL. Unlike ITYCloudCamera, createCloudDevice
 * reports through a callback, and video and audio each have their own play, pause, resume and stop
 * calls that report through OperationCallBack with its extra object.
 */
package com.tuya.smart.camera.ipccamerasdk.msgvideo;

import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;

/** The player of a camera message's cloud video or audio file. */
public interface ITYCloudVideo {

    void createCloudDevice(String cachePath, String devId, OperationDelegateCallBack callBack);

    void deinitCloudVideo();

    void generateCloudCameraView(IRegistorIOTCListener view);

    void registorOnP2PCameraListener(OnP2PCameraListener listener);

    void removeOnDelegateP2PCameraListener();

    /**
     * startTime is an int, and encryptKey is passed as text along with the URL.
     */
    void playVideo(String url, int startTime, String encryptKey, OperationCallBack callBack, OperationCallBack finishCallBack);

    void pauseVideo(OperationCallBack callBack);

    void resumeVideo(OperationCallBack callBack);

    void stopVideo(OperationCallBack callBack);

    /**
     * Mute uses the delegate callback, while the playback controls use OperationCallBack.
     */
    void setCloudVideoMute(int mute, OperationDelegateCallBack callBack);

    void playAudio(String url, int startTime, String encryptKey, OperationCallBack callBack, OperationCallBack finishCallBack);

    void pauseAudio(OperationCallBack callBack);

    void resumeAudio(OperationCallBack callBack);

    void stopAudio(OperationCallBack callBack);

    /**
     * audioClose takes no callback, so it reports nothing back.
     */
    void audioClose();

    /**
     * The download is keyed by both URL and fileId and reports through three result callbacks plus
     * progress; cancelCloudDataDownload stops it.
     */
    void startVideoMessageDownload(String url, String fileId, String folder, String fileName, String encryptKey, OperationCallBack callBack, ProgressCallBack progressCallBack, OperationCallBack finishCallBack);

    void cancelCloudDataDownload(OperationCallBack callBack);
}
