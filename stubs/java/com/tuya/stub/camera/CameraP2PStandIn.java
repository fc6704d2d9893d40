/*
 * Keeps a camera link's state in fields that each call sets or reads. Most calls fail with
 * ERR_NOT_CONNECTED until connect has found the device online in the home data. Unlike the Tuya
 * camera SDK, no P2P session opens and no audio or video flows, so preview, talk and playback only
 * change flags. SD-card queries and deletion work on the static per-device recording lists, which
 * every instance shares.
 */
package com.tuya.stub.camera;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * Stand-in for a camera's P2P video link and its native engine. It keeps the link's state
 * (connected, previewing, talking, recording, mute, clarity) and answers the calls from it; there
 * is no real video. A link connects only to a device the home data holds and reports online.
 * Snapshots and phone recordings are written as small placeholder files. The SD card's recordings
 * are kept per device ({@link #addRecording}); days, slices, playback, download and deletion
 * answer from them. Callbacks are called at once, on the caller's thread.
 */
public class CameraP2PStandIn implements ITuyaSmartCameraP2P<Object> {

    /** Error code of an operation on a link that is not connected. */
    public static final int ERR_NOT_CONNECTED = -3;
    /** Error code when the device is missing or offline. */
    public static final int ERR_OFFLINE = -2;

    private static final Map<String, List<int[]>> SD_RECORDINGS = new HashMap<>();

    private final String devId;
    private OnP2PCameraListener listener;
    private boolean connected;
    private boolean previewing;
    private boolean talking;
    private boolean recording;
    private boolean playing;
    private String recordPath;
    private int clarity = 4;
    private final Map<ICameraP2P.PLAYMODE, Integer> mute = new HashMap<>();
    private String monthKey;
    private String dayKey;

    public CameraP2PStandIn(String devId) {
        this.devId = devId;
    }

    /** Puts a recording (seconds since the epoch) on the device's SD card. */
    public static synchronized void addRecording(String devId, int startTime, int endTime) {
        List<int[]> list = SD_RECORDINGS.get(devId);
        if (list == null) {
            list = new ArrayList<>();
            SD_RECORDINGS.put(devId, list);
        }
        list.add(new int[]{startTime, endTime});
    }

    public static synchronized List<int[]> recordings(String devId) {
        List<int[]> list = SD_RECORDINGS.get(devId);
        return list == null ? new ArrayList<int[]>() : new ArrayList<>(list);
    }

    public static synchronized void clearRecordings() {
        SD_RECORDINGS.clear();
    }

    private static Calendar calendar() {
        return Calendar.getInstance(TimeZone.getDefault(), Locale.US);
    }

    private boolean deviceOnline() {
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        return bean != null && Boolean.TRUE.equals(bean.getIsOnline());
    }

    private boolean check(OperationDelegateCallBack callBack) {
        if (!connected) {
            if (callBack != null) {
                callBack.onFailure(0, 0, ERR_NOT_CONNECTED);
            }
            return false;
        }
        return true;
    }

    private static void ok(OperationDelegateCallBack callBack, String data) {
        if (callBack != null) {
            callBack.onSuccess(0, 0, data);
        }
    }

    /**
     * This body is empty in this stub, so no render view is made; in the SDK this call builds the
     * view the video is drawn into.
     */
    @Override
    public void generateCameraView(Object view) {
    }

    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeOnP2PCameraListener() {
        this.listener = null;
    }

    /**
     * The devId argument is ignored here, and the link always goes to the device given to the
     * constructor; the SDK connects to the device named in the call.
     */
    @Override
    public void connect(String devId, OperationDelegateCallBack callBack) {
        if (!deviceOnline()) {
            connected = false;
            if (callBack != null) {
                callBack.onFailure(0, 0, ERR_OFFLINE);
            }
            return;
        }
        connected = true;
        if (listener != null) {
            listener.onSessionStatusChanged(this, 0, 0);
        }
        ok(callBack, "");
    }

    @Override
    public void connectPlayback() {
        connected = deviceOnline();
    }

    @Override
    public boolean isConnecting() {
        return connected;
    }

    @Override
    public void disconnect(OperationDelegateCallBack callBack) {
        boolean wasConnected = connected;
        connected = false;
        previewing = false;
        talking = false;
        playing = false;
        // only a session that was up changes
        if (listener != null && wasConnected) {
            listener.onSessionStatusChanged(this, 0, -1);
        }
        ok(callBack, "");
    }

    @Override
    public void destroyCameraBusiness() {
        listener = null;
    }

    @Override
    public void destroyP2P() {
        disconnect(null);
    }

    @Override
    public void startPreview(OperationDelegateCallBack callBack) {
        startPreview(clarity, callBack);
    }

    @Override
    public void startPreview(int clarity, OperationDelegateCallBack callBack) {
        if (check(callBack)) {
            this.clarity = clarity;
            previewing = true;
            ok(callBack, String.valueOf(clarity));
        }
    }

    @Override
    public void stopPreview(OperationDelegateCallBack callBack) {
        previewing = false;
        ok(callBack, "");
    }

    public boolean isPreviewing() {
        return previewing;
    }

    @Override
    public void setVideoClarity(int clarity, OperationDelegateCallBack callBack) {
        if (check(callBack)) {
            this.clarity = clarity;
            ok(callBack, String.valueOf(clarity));
        }
    }

    @Override
    public void getVideoClarity(OperationDelegateCallBack callBack) {
        if (check(callBack)) {
            ok(callBack, String.valueOf(clarity));
        }
    }

    @Override
    public int getMute(ICameraP2P.PLAYMODE playMode) {
        Integer value = mute.get(playMode);
        return value == null ? 1 : value;
    }

    @Override
    public void setMute(ICameraP2P.PLAYMODE playMode, int mute, OperationDelegateCallBack callBack) {
        this.mute.put(playMode, mute);
        ok(callBack, String.valueOf(mute));
    }

    @Override
    public void startAudioTalk(OperationDelegateCallBack callBack) {
        if (check(callBack)) {
            talking = true;
            ok(callBack, "");
        }
    }

    @Override
    public void stopAudioTalk(OperationDelegateCallBack callBack) {
        talking = false;
        ok(callBack, "");
    }

    @Override
    public boolean isTalking() {
        return talking;
    }

    /**
     * Every file written here is empty, holding zero bytes. Snapshots, local recordings and
     * downloads therefore give a file at the returned path with no image or video in it, while the
     * SDK writes the captured data.
     */
    private static String write(String folder, String name) throws IOException {
        File dir = new File(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(new byte[0]);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    @Override
    public void snapshot(String folder, Context context, ICameraP2P.PLAYMODE playMode, OperationDelegateCallBack callBack) {
        if (!check(callBack)) {
            return;
        }
        try {
            ok(callBack, write(folder, "snapshot_" + System.currentTimeMillis() + ".jpg"));
        } catch (IOException e) {
            if (callBack != null) {
                callBack.onFailure(0, 0, -1);
            }
        }
    }

    @Override
    public void snapshotSilence(String folder, String fileName) {
        if (connected) {
            try {
                write(folder, fileName);
            } catch (IOException ignored) {
                // a silent snapshot reports nothing
            }
        }
    }

    @Override
    public void startRecordLocalMp4(String folder, Context context, OperationDelegateCallBack callBack) {
        if (!check(callBack)) {
            return;
        }
        try {
            recordPath = write(folder, "record_" + System.currentTimeMillis() + ".mp4");
            recording = true;
            ok(callBack, recordPath);
        } catch (IOException e) {
            if (callBack != null) {
                callBack.onFailure(0, 0, -1);
            }
        }
    }

    @Override
    public void stopRecordLocalMp4(OperationDelegateCallBack callBack) {
        if (!recording) {
            if (callBack != null) {
                callBack.onFailure(0, 0, -1);
            }
            return;
        }
        recording = false;
        ok(callBack, recordPath);
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public String getMonthKey() {
        return monthKey;
    }

    @Override
    public String getDayKey() {
        return dayKey;
    }

    @Override
    public void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack callBack) {
        if (!check(callBack)) {
            return;
        }
        monthKey = String.format(Locale.US, "%04d%02d", year, month);
        TreeSet<String> days = new TreeSet<>();
        Calendar c = calendar();
        for (int[] r : recordings(devId)) {
            c.setTimeInMillis(r[0] * 1000L);
            if (c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) + 1 == month) {
                days.add(String.format(Locale.US, "%02d", c.get(Calendar.DAY_OF_MONTH)));
            }
        }
        JSONObject json = new JSONObject();
        json.put("DataDays", new JSONArray(new ArrayList<Object>(days)));
        ok(callBack, json.toJSONString());
    }

    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack) {
        if (!check(callBack)) {
            return;
        }
        dayKey = String.format(Locale.US, "%04d%02d%02d", year, month, day);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(TimeZone.getDefault());
        JSONArray items = new JSONArray();
        for (int[] r : recordings(devId)) {
            if (dayKey.equals(format.format(r[0] * 1000L))) {
                JSONObject item = new JSONObject();
                item.put("startTime", r[0]);
                item.put("endTime", r[1]);
                item.put("type", 0);
                items.add(item);
            }
        }
        JSONObject json = new JSONObject();
        json.put("count", items.size());
        json.put("items", items);
        ok(callBack, json.toJSONString());
    }

    private boolean hasRecordingAt(int time) {
        for (int[] r : recordings(devId)) {
            if (time >= r[0] && time <= r[1]) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void startPlayBack(int startTime, int endTime, int playTime, OperationDelegateCallBack callBack, OperationDelegateCallBack finishCallBack) {
        if (!check(callBack)) {
            return;
        }
        if (!hasRecordingAt(playTime)) {
            if (callBack != null) {
                callBack.onFailure(0, 0, -1);
            }
            return;
        }
        playing = true;
        ok(callBack, "");
    }

    @Override
    public void pausePlayBack(OperationDelegateCallBack callBack) {
        if (check(callBack)) {
            playing = false;
            ok(callBack, "");
        }
    }

    @Override
    public void resumePlayBack(OperationDelegateCallBack callBack) {
        if (check(callBack)) {
            playing = true;
            ok(callBack, "");
        }
    }

    @Override
    public void stopPlayBack(OperationDelegateCallBack callBack) {
        playing = false;
        ok(callBack, "");
    }

    public boolean isPlayingBack() {
        return playing;
    }

    /**
     * The speed is only echoed back in the success data. Nothing is playing, so unlike the SDK no
     * playback rate changes.
     */
    @Override
    public void setPlayBackSpeed(int speed, OperationDelegateCallBack callBack) {
        if (check(callBack)) {
            ok(callBack, String.valueOf(speed));
        }
    }

    @Override
    public void startPlayBackDownload(int startTime, int endTime, String folder, String fileName, OperationDelegateCallBack callBack, ProgressCallBack progressCallBack, OperationDelegateCallBack finishCallBack) {
        if (!check(callBack)) {
            return;
        }
        if (!hasRecordingAt(startTime)) {
            if (callBack != null) {
                callBack.onFailure(0, 0, -1);
            }
            return;
        }
        ok(callBack, "");
        // Progress goes straight to 100 in one call, and the finish callback follows at once. The
        // SDK reports progress as the recording is fetched from the card.
        if (progressCallBack != null) {
            progressCallBack.onProgress(0, 0, 100, null);
        }
        try {
            ok(finishCallBack, write(folder, fileName));
        } catch (IOException e) {
            if (finishCallBack != null) {
                finishCallBack.onFailure(0, 0, -1);
            }
        }
    }

    /**
     * This only reports success, because in this stub a download has already finished before
     * startPlayBackDownload returns.
     */
    @Override
    public void stopPlayBackDownload(OperationDelegateCallBack callBack) {
        ok(callBack, "");
    }

    @Override
    public void deletePlaybackDataByDay(String day, OperationDelegateCallBack callBack, OperationDelegateCallBack finishCallBack) {
        if (!check(callBack)) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        synchronized (CameraP2PStandIn.class) {
            List<int[]> list = SD_RECORDINGS.get(devId);
            if (list != null) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (day.equals(format.format(list.get(i)[0] * 1000L))) {
                        list.remove(i);
                    }
                }
            }
        }
        ok(callBack, "");
        ok(finishCallBack, day);
    }
}
