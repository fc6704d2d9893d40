/*
 * Holds one device id and play flags shared by the video and audio calls, each video method
 * passing straight to its audio twin. createCloudDevice sets the id that play and download check
 * through canPlay. A successful play sets the playing flag, pause and resume change only the pause
 * flag and report failure while nothing plays, and stop or deinitCloudVideo clear both flags.
 * Every OperationCallBack and ProgressCallBack answer gets this player as its last argument.
 */
package com.tuya.smart.camera.ipccamerasdk.msgvideo;

import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the camera SDK's player of message videos and audios (a native engine): it keeps
 * the player's state (device created, playing, paused, mute) and answers the calls from it; there
 * is no real video or sound. Playing needs a created device and a URL; a download is written as
 * an empty placeholder file. Callbacks are called at once.
 */
public class TYCloudVideoPlayer implements ITYCloudVideo {
    private String devId;
    private boolean playing;
    private boolean paused;
    private int mute = 1;
    private OnP2PCameraListener listener;

    private boolean canPlay(String url, OperationCallBack callBack) {
        if (devId == null || url == null || url.isEmpty()) {
            if (callBack != null) {
                callBack.onFailure(0, 0, -1, this);
            }
            return false;
        }
        return true;
    }

    private void answer(boolean ok, OperationCallBack callBack) {
        if (callBack == null) {
            return;
        }
        if (ok) {
            callBack.onSuccess(0, 0, "", this);
        } else {
            callBack.onFailure(0, 0, -1, this);
        }
    }

    @Override
    public void createCloudDevice(String cachePath, String devId, OperationDelegateCallBack callBack) {
        this.devId = devId;
        if (callBack != null) {
            callBack.onSuccess(0, 0, devId);
        }
    }

    @Override
    public void deinitCloudVideo() {
        devId = null;
        playing = false;
        paused = false;
    }

    @Override
    public void generateCloudCameraView(IRegistorIOTCListener view) {
    }

    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeOnDelegateP2PCameraListener() {
        listener = null;
    }

    @Override
    public void playVideo(String url, int startTime, String encryptKey, OperationCallBack callBack, OperationCallBack finishCallBack) {
        play(url, startTime, callBack);
    }

    @Override
    public void playAudio(String url, int startTime, String encryptKey, OperationCallBack callBack, OperationCallBack finishCallBack) {
        play(url, startTime, callBack);
    }

    private void play(String url, int startTime, OperationCallBack callBack) {
        if (!canPlay(url, callBack)) {
            return;
        }
        playing = true;
        paused = false;
        if (callBack != null) {
            callBack.onSuccess(0, 0, String.valueOf(startTime), this);
        }
    }

    @Override
    public void pauseVideo(OperationCallBack callBack) {
        pauseAudio(callBack);
    }

    @Override
    public void pauseAudio(OperationCallBack callBack) {
        if (playing) {
            paused = true;
        }
        answer(playing, callBack);
    }

    @Override
    public void resumeVideo(OperationCallBack callBack) {
        resumeAudio(callBack);
    }

    @Override
    public void resumeAudio(OperationCallBack callBack) {
        if (playing) {
            paused = false;
        }
        answer(playing, callBack);
    }

    @Override
    public void stopVideo(OperationCallBack callBack) {
        stopAudio(callBack);
    }

    @Override
    public void stopAudio(OperationCallBack callBack) {
        playing = false;
        paused = false;
        answer(true, callBack);
    }

    @Override
    public void audioClose() {
    }

    public boolean isPlaying() {
        return playing && !paused;
    }

    @Override
    public void setCloudVideoMute(int mute, OperationDelegateCallBack callBack) {
        this.mute = mute;
        if (callBack != null) {
            callBack.onSuccess(0, 0, String.valueOf(mute));
        }
    }

    @Override
    public void startVideoMessageDownload(String url, String fileId, String folder, String fileName, String encryptKey, OperationCallBack callBack, ProgressCallBack progressCallBack, OperationCallBack finishCallBack) {
        if (!canPlay(url, callBack)) {
            return;
        }
        answer(true, callBack);
        if (progressCallBack != null) {
            progressCallBack.onProgress(0, 0, 100, this);
        }
        try {
            File dir = new File(folder);
            dir.mkdirs();
            File file = new File(dir, fileName);
            new FileOutputStream(file).close();
            if (finishCallBack != null) {
                finishCallBack.onSuccess(0, 0, file.getAbsolutePath(), this);
            }
        } catch (IOException e) {
            answer(false, finishCallBack);
        }
    }

    @Override
    public void cancelCloudDataDownload(OperationCallBack callBack) {
        answer(true, callBack);
    }
}
