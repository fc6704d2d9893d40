/*
 * Drives one camera device's panel by turning user and event-bus requests into asynchronous
 * cameraP2P calls and reporting each outcome twice: as a numbered message on mHandler for the UI,
 * and as a CameraEvent posted through CameraOperationUtils and tagged with this instance's
 * identity hash. Live view, playback, talk, recording, mute and clarity each keep a small field
 * that is updated only inside the matching callback, so the getters show the last confirmed state,
 * not the last request. onEventMainThread is the central router: control-board events switch
 * playMode between LIVE and PLAYBACK and save the mute state across that switch. Day and
 * time-piece lookups are cached in two maps filled by parseMonthDays and parseRecordInfo.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.bean.RecordInfoBean;
import com.tuya.smart.camera.base.utils.CameraSettingThemeUtils;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.bean.MonthDays;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import com.tuya.smart.camera.uiview.calendar.CalendarManager;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.camera.whitepanel.model.ITYCameraPanelModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends the base model for cameraP2P, mqttManager, mHandler and mContext, and implements the
 * panel contract; the device-side queries go to mqttManager and the stream operations go to
 * cameraP2P.
 */
public class TYCameraPanelPresenter extends CameraPanelBaseModel implements CameraNotifyEvent, ITYCameraPanelModel {

    /**
     * Created in the constructor and released in onDestroy; no other method here uses it.
     */
    private CameraBusiness cameraBusiness;

    private CameraApiBusiness panelHelper;
    /**
     * Last clarity value the camera confirmed; -1 means no value has been read yet, and
     * toggleVideoClarity treats it like any value other than 4.
     */
    private int clarity = -1;

    /**
     * Last mute value confirmed by setMute; it starts at -1, which isMuted counts as muted because
     * only 0 means unmuted.
     */
    private int muteState = -1;
    /**
     * Copy of muteState taken when live view is left for playback; it starts at 1 until the first
     * such switch.
     */
    private int savedMuteState = 1;
    private int playbackMuteState = 1;

    private boolean previewing;

    private boolean talking;
    private boolean recording;

    private String selectedDate = "";
    private ICameraP2P.PLAYMODE playMode = ICameraP2P.PLAYMODE.LIVE;

    /**
     * 0 before any playback, 1 after a start or resume succeeds, 2 after a pause succeeds, 3 after
     * the second start callback reports success.
     */
    private int playbackState = 0;

    /**
     * Shared by resetRecordTimer, tickRecordTimer and getRecordTimeText.
     */
    protected CameraControlHelper playbackTimer = new CameraControlHelper();
    /**
     * Month key to list of day strings, filled by parseMonthDays; queryRecordDaysByMonth reads it
     * to skip repeat queries.
     */
    protected Map<String, List<String>> dayCache = new HashMap<>();
    /**
     * Day key to time pieces sorted by Collections.sort, filled by parseRecordInfo and emptied
     * when the control board stops playback.
     */
    protected Map<String, List<TimePieceBean>> timePieceCache = new HashMap<>();

    /**
     * Builds both helper objects first, because getCameraUIConfig receives panelHelper and must
     * not see a null helper.
     */
    public TYCameraPanelPresenter(Context context, SafeHandler safeHandler, String devId) {
        super(context, devId, safeHandler);
        cameraBusiness = new CameraBusiness();
        panelHelper = new CameraApiBusiness();
        CameraSettingThemeUtils.getCameraUIConfig(context, panelHelper, devId, 2, 2);
    }

    /**
     * Delegates without a null check on mqttManager, unlike the PTZ methods below.
     */
    @Override
    public boolean inOnline() {
        return mqttManager.getIsOnline();
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean E() {
        return false;
    }

    @Override
    public int getSdkProvider() {
        return super.getSdkProvider();
    }

    @Override
    public String getDeviceName() {
        return mqttManager.getName();
    }

    /**
     * Reports nothing at all when the device does not support temperature; otherwise the value is
     * sent as text with code 2001, or as error 2003 when it is null.
     */
    @Override
    public void refreshTemperature() {
        if (mqttManager.isTemperatureSupported()) {
            Object t = mqttManager.getTemperature();
            if (null != t) {
                resultSuccess(2001, String.valueOf(t));
            } else {
                resultError(2003, "temperature_error", "null");
            }
        }
    }

    /**
     * Same pattern as refreshTemperature, but the value is sent with a percent sign appended, so
     * 40 becomes "40%".
     */
    @Override
    public void refreshHumidity() {
        if (mqttManager.isHumiditySupported()) {
            Object t = mqttManager.getHumidity();
            if (null != t) {
                resultSuccess(2002, t + "%");
            } else {
                resultError(2004, "humidity_error", "null");
            }
        }
    }

    /**
     * Starts from 5 and replaces it only when mqttManager.at() is true and mqttManager.P() returns
     * an Integer; a result of any other type, such as the String "3", leaves 5.
     */
    @Override
    public int v() {
        int level = 5;
        if (mqttManager.at()) {
            Object result = mqttManager.P();
            if (result instanceof Integer) {
                level = (int) result;
            }
        }
        return level;
    }

    /**
     * Returns false rather than throwing when mqttManager is null; the two PTZ calls below skip
     * the same way.
     */
    @Override
    public boolean isPtzSupported() {
        if (mqttManager != null)
            return mqttManager.ak();
        return false;
    }

    @Override
    public void stopPtz() {
        if (mqttManager != null)
            mqttManager.c();
    }

    @Override
    public void startPtz(CameraPtzDirectionPlaceholder direction) {
        if (mqttManager != null)
            mqttManager.a(direction);
    }

    /**
     * Any state other than 0 counts as muted, including the initial -1.
     */
    @Override
    public boolean isMuted() {
        return muteState != 0;
    }

    /**
     * The new value is 0 only when muteState is 1; from 0 or the initial -1 the request is 1.
     * muteState changes only when onSuccess parses the camera's reply, so two quick taps both
     * compute from the same old value.
     */
    @Override
    public void toggleMute(ICameraP2P.PLAYMODE playMode) {
        int newState = muteState == 1 ? 0 : 1;
        cameraP2P.setMute(playMode, newState, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // Parses the reply string as an integer, so this callback relies on the camera
                // echoing the applied state as digits.
                muteState = Integer.parseInt(data);
                // Message 2024 with arg 0 carries the new state as its object; failure sends the
                // same message with arg 1 and no object.
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2024, 0, muteState));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2024, 1));
            }
        });
    }

    /**
     * Same callbacks as toggleMute, but the caller picks the state instead of flipping the
     * confirmed one.
     */
    @Override
    public void setMute(ICameraP2P.PLAYMODE playMode, int state) {
        cameraP2P.setMute(playMode, state, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                muteState = Integer.parseInt(data);
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2024, 0, muteState));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2024, 1));
            }
        });
    }

    @Override
    public int getPlaybackMuteState() {
        return playbackMuteState;
    }

    @Override
    public int getSavedMuteState() {
        return savedMuteState;
    }

    /**
     * Flips between 4 and 2: a confirmed 4 asks for 2, and anything else, including the initial
     * -1, asks for 4.
     */
    @Override
    public void toggleVideoClarity() {
        int newState = clarity == 4 ? 2 : 4;
        cameraP2P.setVideoClarity(newState, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // Stores the value the camera returns, which may differ from the one requested.
                clarity = Integer.parseInt(data);
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2054, 0, clarity));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2054, 1));
            }
        });
    }


    @Override
    public Object getChimeSettings() {
        return mqttManager.getChimeSettings();
    }

    @Override
    public boolean isChimeSettingsSupported() {
        return mqttManager.isChimeSettingsSupported();
    }


    @Override
    public void resetRecordTimer() {
        playbackTimer.stop();
    }


    /**
     * recording becomes true only once the camera confirms; success sends 2019 and failure 2018.
     * The RECORD_RESULT START event is posted in both cases, with two extra empty strings on
     * failure.
     */
    public void startLocalRecord(String filePath, String fileName) {
        cameraP2P.startRecordLocalMp4(filePath, mContext, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                recording = true;
                mHandler.sendEmptyMessage(2019);
                CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.RECORD_RESULT, CameraEvent.EventState.START,
                        System.identityHashCode(TYCameraPanelPresenter.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                recording = false;
                mHandler.sendEmptyMessage(2018);
                CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.RECORD_RESULT, CameraEvent.EventState.START, "", "",
                        System.identityHashCode(TYCameraPanelPresenter.this));
            }
        });
    }

    /**
     * Clears recording on both outcomes so the flag never stays set after a stop attempt; success
     * passes the reply data in message 2020 with arg 0.
     */
    @Override
    public void stopRecordLocal() {
        cameraP2P.stopRecordLocalMp4(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                recording = false;
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2020, 0, data));
                CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.RECORD_RESULT, CameraEvent.EventState.STOP,
                        System.identityHashCode(TYCameraPanelPresenter.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                recording = false;
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2020, 1));
                CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.RECORD_RESULT, CameraEvent.EventState.STOP, "", "",
                        System.identityHashCode(TYCameraPanelPresenter.this));
            }
        });
    }

    @Override
    public void tickRecordTimer() {
        playbackTimer.start();
    }

    @Override
    public String getRecordTimeText() {
        return playbackTimer.getTimeText();
    }

    /**
     * Shares message 2054 with toggleVideoClarity, so the UI handles a read and a change the same
     * way.
     */
    @Override
    public void requestVideoClarity() {
        cameraP2P.getVideoClarity(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                clarity = Integer.parseInt(data);
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2054, 0, clarity));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2054, 1));
            }
        });
    }

    /**
     * Passes ctx unchanged to cameraP2P.
     */
    @Override
    public void generateCameraView(Object ctx) {
        cameraP2P.generateCameraView(ctx);
    }

    @Override
    public boolean isConnect() {
        return cameraP2P.isConnecting();
    }

    /**
     * Does nothing when cameraP2P is null. Success sends 2033 with arg 0 and failure sends 2033
     * with arg 1 and the error code; a SESSION event in onEventMainThread also reports 2033 with
     * arg 1.
     */
    @Override
    public void connect() {
        if (cameraP2P != null) {
            cameraP2P.connect(getDevId(), new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2033, 0));
                    CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.CONNECT, CameraEvent.EventState.START,
                            System.identityHashCode(TYCameraPanelPresenter.this));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2033, 1, errCode));
                    CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.CONNECT, CameraEvent.EventState.START, "", String.valueOf(""),
                            System.identityHashCode(TYCameraPanelPresenter.this));
                }
            });
        }
    }

    @Override
    public void disconnect() {
        if (cameraP2P != null)
            cameraP2P.disconnect(null);
    }


    /**
     * previewing becomes true only on success; failure sends 2041 with arg 1 and posts a PREVIEW
     * START event with the code "10004".
     */
    @Override
    public void startPreview() {
        cameraP2P.startPreview(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                previewing = true;
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2041, 0));
                CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.EventState.START, System.identityHashCode(TYCameraPanelPresenter.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2041, 1));
                CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.EventState.START, "10004",
                        "", System.identityHashCode(TYCameraPanelPresenter.this));
            }
        });
    }

    /**
     * previewing is cleared only on success, so a failed stop leaves it true.
     */
    @Override
    public void stopPreview() {
        cameraP2P.stopPreview(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                previewing = false;
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
            }
        });
    }


    /**
     * The base handler runs first, then the event type selects a handler; SDCARD and
     * FIRMWARE_UPGRADE events are handled only while resumed, so those arriving in the background
     * are dropped.
     */
    @Override
    public void onEventMainThread(CameraEvent disconnectEvent) {
        super.onEventMainThread(disconnectEvent);
        switch (disconnectEvent.getType()) {
            case SESSION:
                // Reports a session event as a failed connect, with the event's error message as
                // the message object.
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2033, 1, disconnectEvent.getErrorMessage()));
                break;
            case PREVIEW:
                handlePreviewOperation(disconnectEvent);
                break;
            case PLAYBACK_DATA:
                handlePlaybackData(disconnectEvent);
                break;
            case FRAME_DATA:
                mHandler.sendEmptyMessage(2052);
                break;
            case SNAP_OPERATION:
                // The snapshot is taken in the current playMode, so it follows whichever of live
                // view or playback is active.
                takeSnapshot();
                break;
            case RECORD_OPERATION:
                handleRecordOperation(disconnectEvent);
                break;
            case TALK_OPERATION:
                handleTalkOperation(disconnectEvent);
                break;
            case SDCARD:
                if (resumed) {
                    handleSdcardOperation(disconnectEvent);

                }
                break;
            case WIFI_SIGNAL:
                handleWifiSignal(disconnectEvent);
                break;
            case FIRMWARE_UPGRADE:
                if (resumed) {
                    handleFirmwareUpgrade(disconnectEvent);
                }
            default:
                break;
        }
    }


    /**
     * Talk START also unmutes when getCallMode is 1 and the stream is not muted: with muteState 0,
     * toggleMute requests 1. The toggle is sent right after startAudioTalk without waiting for its
     * callback.
     */
    private void handleTalkOperation(CameraEvent disconnectEvent) {
        switch (disconnectEvent.getState()) {
            case START:
                startAudioTalk();
                if (getCallMode() == 1&&!isMuted()) {
                    toggleMute(getPlayMode());
                }
                break;
            case STOP:
                stopAudioTalk();
                break;
        }
    }

    /**
     * Only REQUEST_STATUS is handled; the event data is passed on as result 3010.
     */
    private void handleFirmwareUpgrade(CameraEvent disconnectEvent) {
        switch (disconnectEvent.getState()) {
            case REQUEST_STATUS:
                L.d("TYCameraPanelModel","get a firmwareVersionDeal REQUEST_STATUS");
                resultSuccess(3010, disconnectEvent.getData());
                break;
        }
    }

    /**
     * Status 1 reports the signal data as text under 2000, status 2 reports the event's error code
     * and message under 1999, and any other status is ignored.
     */
    private void handleWifiSignal(CameraEvent disconnectEvent) {
        int status = disconnectEvent.getStatus();
        switch (status) {
            case 1:
                resultSuccess(2000, String.valueOf(disconnectEvent.getData()));
                break;
            case 2:
                resultError(1999, disconnectEvent.getErrorCode(), disconnectEvent.getErrorMessage());
                break;
        }

    }

    /**
     * SDCARD_STATUS and PROGRESS send the event data, while FORMAT failure and PROGRESS failure
     * send the error message instead.
     */
    private void handleSdcardOperation(CameraEvent disconnectEvent) {
        switch (disconnectEvent.getState()) {
            case SDCARD_STATUS:
                int status = disconnectEvent.getStatus();
                // Any status other than 1 is reported as failure, with the event data still
                // attached.
                if (status == 1) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2061, 0, disconnectEvent.getData()));
                } else {
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2061, 1, disconnectEvent.getData()));
                }
                break;
            case FORMAT:
                if (disconnectEvent.getStatus() == 1) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2063, 0));
                } else {
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2063, 1, disconnectEvent.getErrorMessage()));
                }
                break;
            case PROGRESS:
                // Only statuses 1 and 2 send a message; other progress statuses produce nothing.
                switch (disconnectEvent.getStatus()) {
                    case 1:
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2062, 0, disconnectEvent.getData()));
                        break;
                    case 2:
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2062, 1, disconnectEvent.getErrorMessage()));
                        break;
                }
                break;
        }
    }


    /**
     * The file path comes from DevIdUtils for this device; the result is only a success or failure
     * flag on message 2017, with no path sent back.
     */
    private void takeSnapshot() {
        if (cameraP2P != null) {
            String filePath = DevIdUtils.getSnapshotPath(getDevId());
            cameraP2P.snapshot(filePath, mContext, playMode, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2017, 0));

                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2017, 1));
                }
            });

        }
    }

    /**
     * A START builds the record path for this device and a name from the current time in
     * milliseconds before calling startLocalRecord.
     */
    private void handleRecordOperation(CameraEvent disconnectEvent) {
        switch (disconnectEvent.getState()) {
            case START:
                String filepath = DevIdUtils.getRecordPath(getDevId());
                startLocalRecord(filepath, String.valueOf(System.currentTimeMillis()));
                break;
            case STOP:
                stopRecordLocal();
                break;
        }
    }


    /**
     * The three control-board states switch modes in a fixed order: preview is stopped and any
     * talk ended before playMode changes, and playMode is set to LIVE before startPreview, so a
     * snapshot or mute call made in between uses the right mode.
     */
    private void handlePreviewOperation(CameraEvent o) {
        if (o.getState() == CameraEvent.EventState.CONTROLBORAD_STOP_PLAY) {
            // leaving live view for playback: remember the live mute state
            mHandler.sendEmptyMessage(2056);
            stopPreview();
            if (isAudioTalking()) {
                stopAudioTalk();
            }
            // Read before any playback mute change, so savedMuteState keeps the live-view value
            // for getSavedMuteState.
            savedMuteState = muteState;
            playMode = ICameraP2P.PLAYMODE.PLAYBACK;
        } else if (o.getState() == CameraEvent.EventState.CONTROLBORAD_START_PLAY) {
            playMode = ICameraP2P.PLAYMODE.LIVE;
            mHandler.sendEmptyMessage(2055);
            startPreview();
        } else if (o.getState() == CameraEvent.EventState.CONTROLBORAD_STOP_PLAYBACK) {
            // Saved before stopping so getPlaybackMuteState returns the mute value used during
            // playback; the day cache is then cleared so later lookups query the camera again.
            playbackMuteState = muteState;
            stopPlayBack();
            timePieceCache.clear();
        }
    }

    /**
     * Only CONTROLBORAD_REQUEST_DAY is handled: message 2057 goes out first, then the event data,
     * which must be a String, is parsed as the month's days.
     */
    private void handlePlaybackData(CameraEvent o) {
        switch (o.getState()) {
            case CONTROLBORAD_REQUEST_DAY:
                mHandler.sendEmptyMessage(2057);
                String data = (String) o.getData();
                parseMonthDays(data);
                break;
        }
    }

    /**
     * Stores the parsed days under cameraP2P.getMonthKey(), so the key comes from the camera
     * object's current month, not from the JSON; 2035 tells the UI the day list is ready.
     */
    private void parseMonthDays(String data) {
        MonthDays date = JSONObject.parseObject(data, MonthDays.class);
        dayCache.put(cameraP2P.getMonthKey(), date.getDataDays());
        mHandler.sendEmptyMessage(2035);
    }

    /**
     * Opens a new CameraSettingStore on each call and returns -1 when "callmode" was never stored.
     */
    @Override
    public int getCallMode() {
        return new CameraSettingStore(mContext, mqttManager.getDevId()).getInt("callmode", -1);
    }

    /**
     * Skips the call when mqttManager is null.
     */
    @Override
    public void y() {
        if (mqttManager != null) {
            mqttManager.k();
        }
    }


    /**
     * Both callbacks are empty, so neither playbackState nor the UI is updated by a stop.
     */
    @Override
    public void stopPlayBack() {
        cameraP2P.stopPlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
            }
        });
    }

    /**
     * Casts the object to String, so a non-String value throws ClassCastException before any query
     * is made.
     */
    private void handleDayListResult(Object data) {
        queryRecordTimeSliceByDay((String) data);
    }


    /**
     * Skips the call when mqttManager is null.
     */
    @Override
    public void q() {
        if (mqttManager != null) {
            mqttManager.d();
        }
    }

    /**
     * playbackState becomes 2 and 2026 is sent only on success; failure posts the PAUSE event with
     * empty strings and sends no handler message.
     */
    @Override
    public void pausePlayBack() {
        cameraP2P.pausePlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                playbackState = 2;
                mHandler.sendEmptyMessage(2026);
                CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.PLAYBACK_DATA,
                        CameraEvent.EventState.PAUSE,
                        System.identityHashCode(TYCameraPanelPresenter.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.PLAYBACK_DATA, CameraEvent.EventState.PAUSE,
                        "", "", System.identityHashCode(TYCameraPanelPresenter.this));
            }
        });
    }

    /**
     * Mirrors pausePlayBack: success sets playbackState to 1 and sends 2030.
     */
    @Override
    public void resumePlayBack() {
        cameraP2P.resumePlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                playbackState = 1;
                mHandler.sendEmptyMessage(2030);
                CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.PLAYBACK_DATA,
                        CameraEvent.EventState.RESUME,
                        System.identityHashCode(TYCameraPanelPresenter.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.PLAYBACK_DATA, CameraEvent.EventState.RESUME,
                        "", "", System.identityHashCode(TYCameraPanelPresenter.this));
            }
        });
    }

    /**
     * Stores the date even when it is empty, so getSelectedDate and getTimePieces see it at once;
     * the camera is queried only for a non-empty date, split by CalendarManager into year, month
     * and day.
     */
    @Override
    public void queryRecordTimeSliceByDay(String calendar) {
        selectedDate = calendar;
        if (!TextUtils.isEmpty(selectedDate)) {
            int year = CalendarManager.getYear(calendar);
            int month = CalendarManager.getMonth(calendar);
            int day = CalendarManager.getDay(calendar);
            cameraP2P.queryRecordTimeSliceByDay(year, month, day, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    // parseRecordInfo sends 2045 or 2046 itself; failure here sends 2046 directly.
                    parseRecordInfo(data);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendEmptyMessage(2046);
                    CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.PLAYBACK_DATA, CameraEvent.EventState.REQUEST_DAY_DATE,
                            "", "", System.identityHashCode(TYCameraPanelPresenter.this));
                }
            });
        }
    }

    /**
     * Builds the key by joining year and month with no padding, so month 3 adds "3", not "03". A
     * hit needs a stored key from cameraP2P.getMonthKey() in parseMonthDays to equal this string.
     * Both a hit and a failed query send 2035, so the UI always gets the signal, with or without
     * new data.
     */
    @Override
    public void queryRecordDaysByMonth(int year, int month) {
        String key = String.valueOf(year) + String.valueOf(month);
        if (dayCache.containsKey(key)) {
            mHandler.sendEmptyMessage(2035);
        } else {
            cameraP2P.queryRecordDaysByMonth(year, month, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    parseMonthDays(data);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendEmptyMessage(2035);
                }
            });
        }

    }


    /**
     * Skips the call when mqttManager is null.
     */
    @Override
    public void requestSdFormatProgress() {
        if (mqttManager != null)
            mqttManager.requestSdFormatProgress();
    }

    @Override
    public String getSelectedDate() {
        return selectedDate;
    }

    /**
     * Returns the cache map itself, so callers see later additions and any change they make alters
     * the cache.
     */
    @Override
    public Map<String, List<String>> getMonthDays() {
        return dayCache;
    }

    /**
     * Static, so every presenter instance shares one current piece; startPlayBackFromStart replays
     * it when called with null.
     */
    public static TimePieceBean currentTimePiece;

    /**
     * The piece is stored as current before the call, so it stays current even if the start fails.
     * The first callback reports the start (2027 with the reply on success, or 2027 with arg 1 and
     * the error code), and the second callback's success sets playbackState to 3 and posts a STOP
     * event.
     */
    @Override
    public void startPlayBack(TimePieceBean timepiece) {
        setCurrentTimePiece(timepiece);
        cameraP2P.startPlayBack(timepiece.getStartTime(),
                timepiece.getEndTime(),
                timepiece.getPlayTime(),
                new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        playbackState = 1;
                        mHandler.sendMessage(MessageFactory.createMessageWithObj(2027, data));
                        CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.PLAYBACK_DATA,
                                CameraEvent.EventState.START,
                                System.identityHashCode(TYCameraPanelPresenter.this));

                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2027, 1, errCode));
                        CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.PLAYBACK_DATA, CameraEvent.EventState.START,
                                "", "", System.identityHashCode(TYCameraPanelPresenter.this));
                    }
                },
                new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        playbackState = 3;
                        mHandler.sendEmptyMessage(2040);
                        CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.PLAYBACK_DATA,
                                CameraEvent.EventState.STOP, System.identityHashCode(TYCameraPanelPresenter.this));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                    }
                });
    }

    /**
     * A count of 0 sends 2046. Any other count sends 2045, but pieces are sorted and cached under
     * cameraP2P.getDayKey() only when the list is non-null and non-empty. Any exception during
     * parsing ends the method with no message sent.
     */
    private void parseRecordInfo(Object result) {
        try {
            RecordInfoBean recordInfo = com.alibaba.fastjson.JSONObject.parseObject(result.toString(), RecordInfoBean.class);
            if (recordInfo.getCount() != 0) {
                List<TimePieceBean> pieces = recordInfo.getItems();
                if (pieces != null && pieces.size() != 0) {
                    Collections.sort(pieces);
                    timePieceCache.put(cameraP2P.getDayKey(), pieces);
                }
                mHandler.sendEmptyMessage(2045);
            } else {
                mHandler.sendEmptyMessage(2046);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Looks up by selectedDate, so it returns null until a cached day key equals the selected date
     * string.
     */
    @Override
    public List<TimePieceBean> getTimePieces() {
        return timePieceCache.get(selectedDate);
    }

    /**
     * With both currentTimePiece and bean null it reports error 2039 and makes no call. A non-null
     * bean replaces the shared current piece and has its play time reset to its start. Playback
     * always begins at the piece's start time, so a null bean replays the stored piece from its
     * beginning. Results go out as 2025 instead of 2027.
     */
    @Override
    public void startPlayBackFromStart(TimePieceBean bean) {
        if (currentTimePiece == null && bean == null) {
            resultError(2039, "", "play error");
        } else {
            if (bean != null) {
                setCurrentTimePiece(bean);
                currentTimePiece.setPlayTime(bean.getStartTime());
            }
            cameraP2P.startPlayBack(currentTimePiece.getStartTime(),
                    currentTimePiece.getEndTime(),
                    currentTimePiece.getStartTime(),
                    new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            playbackState = 1;
                            mHandler.sendMessage(MessageFactory.createMessageWithObj(2025, data));
                            CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.PLAYBACK_DATA,
                                    CameraEvent.EventState.START, System.identityHashCode(TYCameraPanelPresenter.this));
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                            mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2025, 1, errCode));
                            CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.PLAYBACK_DATA, CameraEvent.EventState.START,
                                    "", "", System.identityHashCode(TYCameraPanelPresenter.this));

                        }
                    },
                    new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            playbackState = 3;
                            mHandler.sendEmptyMessage(2040);
                            CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.PLAYBACK_DATA,
                                    CameraEvent.EventState.STOP, System.identityHashCode(TYCameraPanelPresenter.this));
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                        }
                    });
        }
    }


    /**
     * talking is true only after success (2022) and false after failure (2021); the TALK_RESULT
     * event carries the flag either way.
     */
    @Override
    public void startAudioTalk() {
        cameraP2P.startAudioTalk(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                talking = true;
                mHandler.sendEmptyMessage(2022);
                CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.TALK_RESULT, CameraEvent.EventState.START, talking,
                        System.identityHashCode(TYCameraPanelPresenter.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                talking = false;
                mHandler.sendEmptyMessage(2021);
                CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.TALK_RESULT, CameraEvent.EventState.START, talking,
                        System.identityHashCode(TYCameraPanelPresenter.this));
            }
        });
    }

    /**
     * Clears talking and sends 2023 on both outcomes, so a failed stop is shown to the UI as
     * stopped.
     */
    @Override
    public void stopAudioTalk() {
        cameraP2P.stopAudioTalk(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                talking = false;
                mHandler.sendEmptyMessage(2023);
                CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.TALK_RESULT, CameraEvent.EventState.STOP, talking,
                        System.identityHashCode(TYCameraPanelPresenter.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                talking = false;
                mHandler.sendEmptyMessage(2023);
                CameraOperationUtils.postEvent(getDevId(), CameraEvent.EventType.TALK_RESULT, CameraEvent.EventState.STOP, talking,
                        System.identityHashCode(TYCameraPanelPresenter.this));
            }
        });
    }


    @Override
    public boolean isPreviewing() {
        return previewing;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public ICameraP2P.PLAYMODE getPlayMode() {
        return playMode;
    }

    /**
     * Releases both helpers created in the constructor before the base class cleans up.
     */
    @Override
    public void onDestroy() {
        if (cameraBusiness != null) {
            cameraBusiness.onDestroy();
        }
        if (null != panelHelper) {
            panelHelper.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean isAudioTalking() {
        return talking;
    }

    /**
     * Writes the static field, so the change is seen by every instance.
     */
    public static void setCurrentTimePiece(TimePieceBean currentTimePiece1) {
        currentTimePiece = currentTimePiece1;
    }

}
