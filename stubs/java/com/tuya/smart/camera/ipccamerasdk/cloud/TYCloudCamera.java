/*
 * Keeps one device id and a few play flags that gate each other in order. createCloudDevice sets
 * the id that configCloudDataTags, playback and download check. A successful play sets the playing
 * flag that pause, resume, snapshot and recording require, and stop or deinitCloudCamera clear it.
 * stopRecordLocalMp4 fails unless startRecordLocalMp4 has stored a path first, and it clears that
 * path so a second stop also fails.
 */
package com.tuya.smart.camera.ipccamerasdk.cloud;

import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the camera SDK's cloud-video player (a native engine): it keeps the player's state
 * (device created, playing, paused, mute, recording) and answers the calls from it; there is no
 * real video. Playing needs a created device and the day's authority; snapshots, recordings and
 * downloads are written as empty placeholder files. Callbacks are called at once.
 */
public class TYCloudCamera implements ITYCloudCamera {
    private String devId;
    private boolean playing;
    private boolean paused;
    private int mute = 1;
    private String recordPath;
    private OnP2PCameraListener listener;

    private static String write(String folder, String name) throws IOException {
        File dir = new File(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        new FileOutputStream(file).close();
        return file.getAbsolutePath();
    }

    private static void ok(OperationDelegateCallBack callBack, String data) {
        if (callBack != null) {
            callBack.onSuccess(0, 0, data);
        }
    }

    private static void fail(OperationDelegateCallBack callBack, int code) {
        if (callBack != null) {
            callBack.onFailure(0, 0, code);
        }
    }

    @Override
    public void createCloudDevice(String cachePath, String devId) {
        this.devId = devId;
    }

    @Override
    public void deinitCloudCamera() {
        devId = null;
        playing = false;
    }

    @Override
    public void generateCloudCameraView(IRegistorIOTCListener view) {
    }

    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeOnP2PCameraListener() {
        listener = null;
    }

    @Override
    public void configCloudDataTags(String tags, OperationDelegateCallBack callBack) {
        if (devId == null) {
            fail(callBack, -1);
        } else {
            ok(callBack, tags);
        }
    }

    @Override
    public void playCloudDataWithStartTime(int startTime, int endTime, boolean isEvent, String authorityJson, String encryptKey, OperationCallBack callBack, OperationCallBack finishCallBack) {
        if (devId == null || authorityJson == null || startTime > endTime) {
            if (callBack != null) {
                callBack.onFailure(0, 0, -1, null);
            }
            return;
        }
        playing = true;
        paused = false;
        if (callBack != null) {
            callBack.onSuccess(0, 0, String.valueOf(startTime), null);
        }
    }

    @Override
    public void pausePlayCloudVideo(OperationDelegateCallBack callBack) {
        if (!playing) {
            fail(callBack, -1);
            return;
        }
        paused = true;
        ok(callBack, "");
    }

    @Override
    public void resumePlayCloudVideo(OperationDelegateCallBack callBack) {
        if (!playing) {
            fail(callBack, -1);
            return;
        }
        paused = false;
        ok(callBack, "");
    }

    @Override
    public void stopPlayCloudVideo(OperationDelegateCallBack callBack) {
        playing = false;
        paused = false;
        ok(callBack, "");
    }

    public boolean isPlaying() {
        return playing && !paused;
    }

    @Override
    public void setCloudMute(int mute, OperationDelegateCallBack callBack) {
        this.mute = mute;
        ok(callBack, String.valueOf(mute));
    }

    @Override
    public void snapshot(String folder, OperationDelegateCallBack callBack) {
        if (!playing) {
            fail(callBack, -1);
            return;
        }
        try {
            ok(callBack, write(folder, "snapshot_" + System.currentTimeMillis() + ".jpg"));
        } catch (IOException e) {
            fail(callBack, -1);
        }
    }

    @Override
    public void startRecordLocalMp4(String folder, String fileName, OperationDelegateCallBack callBack) {
        if (!playing) {
            fail(callBack, -1);
            return;
        }
        try {
            recordPath = write(folder, fileName + ".mp4");
            ok(callBack, recordPath);
        } catch (IOException e) {
            fail(callBack, -1);
        }
    }

    @Override
    public void stopRecordLocalMp4(OperationDelegateCallBack callBack) {
        if (recordPath == null) {
            fail(callBack, -1);
            return;
        }
        String path = recordPath;
        recordPath = null;
        ok(callBack, path);
    }

    @Override
    public void startCloudDataDownload(long startTime, long endTime, String authorityJson, String encryptKey, String folder, String fileName, OperationCallBack callBack, ProgressCallBack progressCallBack, OperationCallBack finishCallBack) {
        if (devId == null || authorityJson == null || startTime > endTime) {
            if (callBack != null) {
                callBack.onFailure(0, 0, -1, null);
            }
            return;
        }
        if (callBack != null) {
            callBack.onSuccess(0, 0, "", null);
        }
        if (progressCallBack != null) {
            progressCallBack.onProgress(0, 0, 100, null);
        }
        try {
            String path = write(folder, fileName + ".mp4");
            if (finishCallBack != null) {
                finishCallBack.onSuccess(0, 0, path, null);
            }
        } catch (IOException e) {
            if (finishCallBack != null) {
                finishCallBack.onFailure(0, 0, -1, null);
            }
        }
    }

    @Override
    public void stopCloudDataDownload(OperationCallBack callBack) {
        if (callBack != null) {
            callBack.onSuccess(0, 0, "", null);
        }
    }
}
