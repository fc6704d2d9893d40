/*
 * Drives an SD-card playback screen for one camera by wrapping a peer-to-peer camera connection
 * and reporting each outcome to the UI as a handler message code. The screen first asks for the
 * days with recordings in a month (cached in dayCache), then for one day's time slices (cached in
 * timePieceCache under the connection's day key), then starts playback of a chosen slice.
 * Playback, mute, speed, recording and download flags are kept in fields that only the
 * asynchronous callbacks update, so they reflect the last confirmed device result. Camera events
 * and session changes stop recording or downloads and clear the slice cache when the link drops.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.bean.RecordInfoBean;
import com.tuya.smart.camera.blackpanel.model.INewUICameraPlaybackModel;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;
import com.tuya.smart.camera.ipccamerasdk.bean.MonthDays;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import com.tuya.smart.camera.uiview.calendar.CalendarManager;
import com.tuya.smart.camera.uiview.calendar.CalendarUtils;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CameraPlaybackModel extends CameraPanelBaseModel implements INewUICameraPlaybackModel, CameraNotifyEvent {

    /**
     * Whether a day's slices were already loaded once; parseRecordInfo posts its refresh message
     * only when this is already true.
     */
    private boolean dayLoaded;

    /**
     * Position after the currently playing slice in the day's slice list, kept by
     * updateNextTimePieceIndex.
     */
    private int nextTimePieceIndex;

    private long playbackStartTime;

    private boolean downloading;

    /**
     * Last mute value confirmed by the device; any nonzero value counts as muted, and it starts as
     * muted.
     */
    private int muteState = 1;

    /**
     * Built lazily by getSpeedList from the device's storage ability bits; always holds speed
     * value 1.
     */
    private List<Integer> speedList;

    /**
     * Index into speedList, not a speed value; only changed after the device accepts the new speed
     * or by a reset.
     */
    private int speedIndex = 0;

    private String selectedDay = "";

    private ICameraP2P.PLAYMODE playMode = ICameraP2P.PLAYMODE.PLAYBACK;

    /**
     * Observed values: 0 initially, 4 while a start is pending, 1 playing, 2 paused, 3 after the
     * end callback reports something other than "FragmentEnd".
     */
    private int playState = 0;

    private boolean recording;

    private TimePieceBean selectedTimePiece;
    private CameraSettingStore cameraConfig;

    /**
     * Keyed by speed value, not by list index: getSpeedText looks up the value at speedIndex, so
     * speed 3 selects the entry stored under key 3.
     */
    private Map<Integer, Integer> speedTextMap = new HashMap<Integer, Integer>() {
        {
            put(0, R.string.camera_playback_speed_05X);
            put(1, R.string.camera_playback_speed_10X);
            put(2, R.string.camera_playback_speed_15X);
            put(3, R.string.camera_playback_speed_20X);
        }
    };

    /**
     * Record days per month key, filled by parseMonthDays and consulted by requestRecordDaysByMonth(int, int) to skip a
     * repeat device query.
     */
    protected Map<String, List<String>> dayCache = new HashMap<>();
    /**
     * Day slices keyed by the connection's day key; a key is present only when that day returned a
     * non-empty list.
     */
    protected Map<String, List<TimePieceBean>> timePieceCache = new HashMap<>();


    public CameraPlaybackModel(Context context, SafeHandler mHandler, String devId) {
        super(context, devId, mHandler);
        cameraConfig = new CameraSettingStore(context, devId);
        // Turned on here and off again in onDestroy, so every constructed model must be destroyed
        // to release it.
        setMqttConnectionEnabled(true);

    }

    @Override
    public boolean isInitCamera() {
        return cameraP2P != null;
    }

    @Override
    public int getSdkProvider() {
        return super.getSdkProvider();
    }

    /**
     * Sub-devices with a parent id take their online flag from the parent device's record instead
     * of their own.
     */
    @Override
    public boolean inOnline() {
        if (!TextUtils.isEmpty(deviceBean.getParentDevId())) {
            return TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getParentDevId()).getIsOnline();
        }
        return super.inOnline();
    }

    @Override
    public String getDeviceName() {
        return deviceBean.getName();
    }

    @Override
    public int m() {
        // Provider 3 reads its value through meshMqttManager and falls back to 1 when the bit test
        // passes but bM() gives no Integer; every other path, including a failed check, returns 5.
        if (sdkProvider == 3) {
            if (meshMqttManager != null && meshMqttManager.bT() && meshMqttManager.bG()) {
                Object object = meshMqttManager.bU();
                int result = object instanceof Integer ? (Integer) object : 0;
                object = meshMqttManager.bH();
                int availableValue = object instanceof Integer ? (Integer) object : 0;
                // The two values are treated as bit masks and only a shared set bit enables the
                // mesh result.
                if ((result & availableValue) != 0) {
                    int guestValue = 1;
                    if (meshMqttManager.bK()) {
                        object = meshMqttManager.bM();
                        if (object instanceof Integer) {
                            guestValue = (Integer) object;
                        }
                    }
                    return guestValue;
                }
            }

        } else if (mqttManager != null && mqttManager.at()) {
            Object option5 = mqttManager.P();
            return option5 instanceof Integer ? (Integer) option5 : 5;
        }
        return 5;
    }

    @Override
    public boolean isMuted() {
        return muteState != 0;
    }

    @Override
    public void toggleMute(ICameraP2P.PLAYMODE mode) {
        // Flips between 0 and 1 only from the confirmed state; the field is not changed here, only
        // in onSuccess from the device's reply.
        final int val = (muteState == 1 ? 0 : 1);
        cameraP2P.setMute(mode, val, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // The reply text must be a plain integer; anything else throws inside the
                // callback.
                muteState = Integer.parseInt(data);
                mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2024, 0, muteState));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageUtil.createMessageWithArg(2024, 1));
            }
        });
    }

    @Override
    public void mutePlayback() {
        if (cameraP2P != null) {
            // Forces mute without touching muteState, so restoreMute() can later put back the state the user
            // chose.
            cameraP2P.setMute(ICameraP2P.PLAYMODE.PLAYBACK, 1, null);
        }
    }

    /**
     * Puts back the user's confirmed mute value after mutePlayback forced mute on.
     */
    @Override
    public void restoreMute() {
        if (cameraP2P != null) {
            cameraP2P.setMute(ICameraP2P.PLAYMODE.PLAYBACK, muteState, null);
        }
    }

    @Override
    public void deletePlaybackDataByDay(String day) {
        // The first callback only reports failure; success is reported once the second callback
        // completes, so 2210 arg 0 means the deletion finished.
        cameraP2P.deletePlaybackDataByDay(day, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageUtil.createMessageWithArg(2210, 1));
            }
        }, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                mHandler.sendMessage(MessageUtil.createMessageWithArg(2210, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageUtil.createMessageWithArg(2210, 1));
            }
        });
    }

    @Override
    public void switchToNextSpeed() {
        List<Integer> speedList = getSpeedList();
        if (speedList.size() <= 1) {
            return;
        }
        int index = speedIndex + 1;
        if (index > speedList.size() - 1) {
            index = 0;
        }

        int speed = speedList.get(index);
        // Copied into a final local so the callback can commit the index only after the device
        // accepts the speed.
        final int i = index;
        cameraP2P.setPlayBackSpeed(speed, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                speedIndex = i;
                mHandler.sendMessage(MessageUtil.createMessageWithArg(2106, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageUtil.createMessageWithArg(2106, 1));
            }
        });

    }

    @Override
    public void resetSpeed(boolean onThreadOnly) {
        int speed = 1;
        speedIndex = getSpeedList().indexOf(speed);
        if (onThreadOnly) {
            mHandler.sendMessage(MessageUtil.createMessageWithArg(2106, 0));
        } else {
            cameraP2P.setPlayBackSpeed(speed, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageUtil.createMessageWithArg(2106, 0));

                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageUtil.createMessageWithArg(2106, 1));
                }
            });
        }
    }

    private List<Integer> getSpeedList() {
        if (speedList == null) {
            speedList = new ArrayList<>();
            // Default ability 1 has neither speed bit set, so the list is just [1] and
            // isSpeedSupported returns false. Ability 0x300 gives [0, 1, 3] with speedIndex 1.
            int ability = cameraConfig.getInt("localStorage", 1);
            if ((0x0100 & ability) != 0) {
                speedList.add(0);
            }
            speedList.add(1);
            if ((0x200 & ability) != 0) {
                speedList.add(3);
            }

            // Starts at normal speed, which is always present because 1 is added unconditionally.
            speedIndex = speedList.indexOf(1);
        }
        return speedList;
    }

    @Override
    public String getSpeedText() {
        return mContext.getString(speedTextMap.get(getSpeedList().get(speedIndex)));
    }

    @Override
    public void startPlaybackDownload(int startTime, int endTime) {
        // Three callbacks follow: start result, progress percentages (2201), and final completion;
        // downloading is true only between a successful start and completion or failure.
        cameraP2P.startPlayBackDownload(startTime, endTime,
                CameraFileHelper.getDownloadPath(getDevId()),
                "download_" + System.currentTimeMillis() + ".mp4",
                new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        L.e("CameraPanelModel", " startCloudDataDownload onSuccess");
                        downloading = true;
                        mHandler.sendMessage(MessageUtil.createMessageWithArg(2200, 0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        L.e("CameraPanelModel", " startCloudDataDownload onFailure= " + errCode);
                        downloading = false;
                        mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2200, 1, errCode));
                    }
                }, new ProgressCallBack() {
                    @Override
                    public void onProgress(int sessionId, int requestId, int data, Object obj) {
                        L.e("CameraPanelModel", " startCloudDataDownload onProgress= " + data);
                        mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2201, 0, data));

                    }
                }, new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        L.e("CameraPanelModel", " startCloudDataDownload Finished onSuccess");
                        downloading = false;
                        mHandler.sendMessage(MessageUtil.createMessageWithArg(2202, 0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        L.e("CameraPanelModel", " startCloudDataDownload Finished onFailure= " + errCode);
                        downloading = false;
                        mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2202, 1, errCode));
                    }
                });
    }

    @Override
    public void stopPlaybackDownload() {
        // Both outcomes clear the downloading flag so the UI is not left in a download state after
        // a failed stop.
        cameraP2P.stopPlayBackDownload(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                L.e("CameraPanelModel", " stopCloudDataDownload Finished onSuccess");
                downloading = false;
                mHandler.sendMessage(MessageUtil.createMessageWithArg(2203, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                L.e("CameraPanelModel", " stopCloudDataDownload Finished onFailure= " + errCode);
                downloading = false;
                mHandler.sendMessage(MessageUtil.createMessageWithArg(2203, 1));
            }
        });
    }

    /**
     * Reads bit 0x02 of the same storage ability value used for speeds; the default of 1 leaves it
     * unset.
     */
    @Override
    public boolean C() {
        int ability = cameraConfig.getInt("localStorage", 1);
        return (0x02 & ability) != 0;
    }

    @Override
    public boolean D() {
        // Reads bit 0x10000 of the storage ability value; false under the default of 1.
        int ability = cameraConfig.getInt("localStorage", 1);
        return (0x10000 & ability) != 0;
    }

    @Override
    public boolean isSpeedSupported() {
        return getSpeedList().size() > 1;
    }

    @Override
    public boolean isDownloading() {
        return downloading;
    }

    @Override
    public void stopRecord() {
        cameraP2P.stopRecordLocalMp4(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                recording = false;
                mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2020, 0, data));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                recording = false;
                mHandler.sendMessage(MessageUtil.createMessageWithArg(2020, 1));
            }
        });

    }

    @Override
    public void generateCameraView(Object object) {
        cameraP2P.generateCameraView(object);
    }

    @Override
    public boolean isConnect() {
        return cameraP2P.isConnecting();
    }

    @Override
    public void connect() {
        cameraP2P.connect(getDevId(), new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                mHandler.sendMessage(MessageUtil.createMessageWithArg(2033, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2033, 1, errCode));
            }
        });
    }

    /**
     * Disconnect outcomes are ignored; the slice cache is cleared so slices fetched on this
     * connection are not reused after a reconnect.
     */
    @Override
    public void c() {
        if (cameraP2P != null) {
            OperationDelegateCallBack operationDelegateCallBack = new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                }
            };
            cameraP2P.disconnect(operationDelegateCallBack);
            timePieceCache.clear();
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            // The failure message goes to the UI only while resumed, but an active recording is
            // stopped in either case so the file is closed.
            case SESSION:
                if (resumed) {
                    mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2033, 1, event.getErrorMessage()));
                }
                if (recording) {
                    stopRecord();
                }
                break;
            case SDCARD:
                if (resumed) {
                    handleSdcardEvent(event);
                }
                break;
            // Sleep events are handled even when not resumed; handleSleepEvent filters them by
            // owner.
            case SLEEP:
                handleSleepEvent(event);
                break;
            default:
                break;
        }

    }

    private void handleSleepEvent(CameraEvent event) {
        // Ignores sleep results requested by any other object, identified by its identity hash.
        if (event.getOwnerHash() != System.identityHashCode(this)) {
            return;
        }

        switch (event.getStatus()) {
            // Status 1 reports the current sleep state as the result; status 2 reports the error;
            // other statuses are dropped.
            case 1:
                resultSuccess(2082, mqttManager.s());
                break;
            case 2:
                resultError(2082, event.getErrorCode(), event.getErrorMessage());
                break;
        }
    }

    private void handleSdcardEvent(CameraEvent event) {
        switch (event.getAction()) {
            // Progress statuses other than 1 and 2 post nothing.
            case PROGRESS:
                switch (event.getStatus()) {
                    case 1:
                        mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2062, 0, event.getData()));
                        break;
                    case 2:
                        mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2062, 1, event.getErrorMessage()));
                        break;
                }
                break;
            case FORMAT:
                // Any status other than 1 is reported as a format failure.
                if (event.getStatus() == 1) {
                    mHandler.sendMessage(MessageUtil.createMessageWithArg(2063, 0));
                } else {
                    mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2063, 1, event.getErrorMessage()));
                }
                break;
            case SDCARD_STATUS:
                if (event.getStatus() == 1) {
                    // Both outcomes pass the event data, so the receiver reads the status from the
                    // arg and details from the object.
                    mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2061, 0, event.getData()));
                } else {
                    mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2061, 1, event.getData()));
                }
                break;
            default:
                break;
        }
    }

    private void parseMonthDays(String data) {
        MonthDays jsonObject = JSONObject.parseObject(data, MonthDays.class);
        // Stored under the device's current month key, which must match the "year+month" key used
        // in requestRecordDaysByMonth(int, int).
        dayCache.put(cameraP2P.getMonthKey(), jsonObject.getDataDays());
        mHandler.sendEmptyMessage(2035);
    }

    private void parseRecordInfo(Object data) {
        try {
            // Null data or malformed JSON throws here and is only logged, so the UI gets no
            // message for that day.
            RecordInfoBean bean = JSONObject.parseObject(data.toString(), RecordInfoBean.class);
            if (bean.getCount() == 0) {
                // An empty day posts 2105 and leaves dayLoaded unchanged.
                mHandler.sendEmptyMessage(2105);
            } else {
                List<TimePieceBean> timePieceBeanList = bean.getItems();
                // A null or empty item list is not cached, so getTimePieces(String) returns null for that day.
                if (timePieceBeanList != null && timePieceBeanList.size() != 0) {
                    timePieceCache.put(cameraP2P.getDayKey(), timePieceBeanList);
                }
                // The refresh message is skipped on the first load after a(day, false) and sent on
                // later reloads.
                if (dayLoaded) {
                    mHandler.sendEmptyMessage(2045);
                }
                dayLoaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.i("CameraPanelModel", "timeBean params error " + e.getMessage());
        }
    }

    @Override
    public void stopPlayback() {
        // The speed is reset on the device before stopping, so the next playback starts at normal
        // speed; both results are ignored.
        resetSpeed(false);
        cameraP2P.stopPlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
            }
        });
    }

    @Override
    public void j() {
        mqttManager.d();
    }


    @Override
    public void pausePlayback() {
        // Failure is silent and playState keeps its previous value.
        cameraP2P.pausePlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                playState = 2;
                mHandler.sendEmptyMessage(2026);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
            }
        });
    }

    @Override
    public void resumePlayback() {
        // Success only changes state and posts 2025; failure posts 2025 with arg 1 and the error
        // code.
        cameraP2P.resumePlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                playState = 1;
                mHandler.sendEmptyMessage(2025);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2025, 1, errCode));
            }
        });
    }

    @Override
    public void a(final String day, boolean dayLoaded) {
        this.dayLoaded = dayLoaded;
        this.selectedDay = day;
        if (TextUtils.isEmpty(this.selectedDay)) {
            TimeZone timeZone = deviceBean == null ? TimeZone.getDefault() : TimeZoneUtils.getTimeZone(mContext, deviceBean.devId);
            this.selectedDay = CalendarUtils.getCurrentDayString(timeZone);
        }
        int year = CalendarManager.getYear(this.selectedDay);
        int month = CalendarManager.getMonth(this.selectedDay);
        int day1 = CalendarManager.getDay(this.selectedDay);
        cameraP2P.queryRecordTimeSliceByDay(year, month, day1, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                parseRecordInfo(data);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                // A failed query posts 2046 and caches nothing.
                mHandler.sendEmptyMessage(2046);
            }
        });
    }

    @Override
    public void requestRecordDaysByMonth(int year, int month) {
        // Year and month are joined without zero padding, so month 3 appends "3" and month 11
        // appends "11".
        String monthKey = String.valueOf(year) + month;
        boolean flag = dayCache.containsKey(monthKey);
        if (flag) {
            // A cache hit posts the same 2035 as a fresh load, without contacting the device.
            mHandler.sendEmptyMessage(2035);
        } else {
            cameraP2P.queryRecordDaysByMonth(year, month, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    parseMonthDays(data);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    // Failure also posts 2035, so the receiver must check dayCache to tell a load
                    // from a failure.
                    mHandler.sendEmptyMessage(2035);
                }
            });
        }
    }

    @Override
    public void clearDayCache() {
        dayCache.clear();
    }

    @Override
    public void requestSdFormatProgress() {
        mqttManager.requestSdFormatProgress();
    }

    @Override
    public String getSelectedDay() {
        return selectedDay;
    }

    @Override
    public void setSelectedDay(String day) {
        this.selectedDay = day;
    }

    @Override
    public Map<String, List<String>> getDayCache() {
        return dayCache;
    }

    @Override
    public void b(final TimePieceBean timeBean) {
        playbackStartTime = timeBean.getStartTime();
        selectedTimePiece = timeBean;
        updateNextTimePieceIndex();

        // 4 marks a start in progress until the first callback reports success and sets 1.
        playState = 4;
        cameraP2P.startPlayBack(timeBean.getStartTime(), timeBean.getEndTime(),
                timeBean.getPlayTime(),
                new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        playState = 1;
                        mHandler.sendMessage(MessageUtil.createMessageWithObj(2025, data));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2025, 1, errCode));
                    }
                },
                new OperationDelegateCallBack() {
                    // The second callback reports playback ending: "FragmentEnd" posts 2044 with
                    // this slice's end time, while any other reply stops playback and posts 2040.
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        if ("FragmentEnd".equals(data)) {
                            mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2044, 0, timeBean.getEndTime()));
                        } else {
                            playState = 3;
                            mHandler.sendEmptyMessage(2040);

                        }
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {

                    }
                });
    }

    /**
     * Returns null for a day that was never loaded or had no slices.
     */
    @Override
    public List<TimePieceBean> getTimePieces(String timePieceKey) {
        return timePieceCache.get(timePieceKey);
    }

    @Override
    public void a(final TimePieceBean piece) {
        // Reports an error only when both the selected and the given piece are null; a null piece
        // with an earlier selection plays the selected one again.
        if (selectedTimePiece == null && piece == null) {
            String error = "play error";
            resultError(2039, "", error);
        } else {
            final TimePieceBean timeBean = piece != null ? piece : selectedTimePiece;
            playbackStartTime = timeBean.getStartTime();
            selectedTimePiece = timeBean;
            updateNextTimePieceIndex();

            playState = 4;
            cameraP2P.startPlayBack(timeBean.getStartTime(), timeBean.getEndTime(), timeBean.getPlayTime(),
                    new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            playState = 1;
                            mHandler.sendMessage(MessageUtil.createMessageWithObj(2025, data));
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                            mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2025, 1, errCode));
                        }
                    },
                    new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            if ("FragmentEnd".equals(data)) {
                                mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2044, 0, timeBean.getEndTime()));
                            } else {
                                playState = 3;
                                mHandler.sendEmptyMessage(2040);
                            }
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {

                        }
                    });
        }
    }

    @Override
    public TimePieceBean getSelectedTimePiece() {
        return selectedTimePiece;
    }

    @Override
    public void clearSelectedTimePiece() {
        selectedTimePiece = null;
    }

    /**
     * True if any day has cached slices, not only the selected day.
     */
    @Override
    public boolean hasTimePieces() {
        return timePieceCache != null && !timePieceCache.isEmpty();
    }

    /**
     * Finds the playing slice by start time in the current day key's list. Example: a match at
     * index 2 gives 3; a match on the last slice gives the list size. With no match or no list the
     * previous index is kept.
     */
    private void updateNextTimePieceIndex() {
        if (selectedTimePiece == null) {
            return;
        }

        List<TimePieceBean> timePieces = timePieceCache.get(cameraP2P.getDayKey());
        if (timePieces == null || timePieces.size() == 0) {
            return;
        }

        for (int i = 0; i < timePieces.size(); i++) {
            TimePieceBean timePiece = timePieces.get(i);
            if (timePiece.getStartTime() == playbackStartTime) {
                nextTimePieceIndex = i + 1;
                break;
            }
        }

        L.d("CameraPanelModel", "nextTimePieceListIndexOf " + nextTimePieceIndex);
    }

    @Override
    public int getNextTimePieceIndex() {
        return nextTimePieceIndex;
    }


    /**
     * The snapshot is taken for the mode in playMode, which setPlayMode controls and which
     * defaults to playback.
     */
    @Override
    public void snapshot(String filePath) {
        cameraP2P.snapshot(filePath, mContext, playMode, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                mHandler.sendMessage(MessageUtil.createMessageWithArgAndObj(2017, 0, data));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageUtil.createMessageWithArg(2017, 1));
            }
        });
    }

    @Override
    public void startRecord(String root, String fileName) {
        // recording becomes true only on confirmed start, and either stopRecord outcome clears it.
        cameraP2P.startRecordLocalMp4(root, mContext, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                recording = true;
                mHandler.sendEmptyMessage(2019);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                recording = false;
                mHandler.sendEmptyMessage(2018);

            }
        });
    }

    @Override
    public boolean isDeviceSleeping() {
        return mqttManager.s();
    }

    @Override
    public void setDeviceSleep(boolean sleep) {
        mqttManager.e(sleep);
    }


    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public int getPlayState() {
        return playState;
    }

    @Override
    public ICameraP2P.PLAYMODE getPlayMode() {
        return playMode;
    }

    @Override
    public void setPlayMode(final ICameraP2P.PLAYMODE mode) {
        this.playMode = mode;
    }


    @Override
    public void onDestroy() {
        // Clears the selection so a later a(null) reports an error instead of replaying a stale
        // slice.
        super.onDestroy();
        selectedTimePiece = null;
        setMqttConnectionEnabled(false);
    }

    @Override
    public boolean isResumed() {
        return resumed;
    }

    @Override
    public void onSessionStatusChanged(Object camera, int requestId, int result) {
        super.onSessionStatusChanged(camera, requestId, result);

        // Any session status change stops an active download, and a nonzero result also drops the
        // cached slices because they belong to the old session.
        if (downloading) {
            stopPlaybackDownload();
        }
        if (result != 0 && timePieceCache != null) {
            timePieceCache.clear();
        }

    }
}
