/*
 * Drives a live camera panel by forwarding connect, preview, mute, talk, record, snapshot and
 * clarity requests to the inherited cameraP2P object. Most asynchronous outcomes are reported to
 * mHandler as numbered messages, usually with arg 0 for success and 1 for failure. Feature
 * switches such as playback, sleep, cruise and session are delegated to the inherited mqttManager.
 * Boolean fields mirror the P2P state only through callbacks, and onEventMainThread reads them on
 * a SESSION event to stop an active recording or talk. Clarity, call mode and video count are read
 * from, or written to, a per-device CameraSettingStore.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.utils.CameraSettingThemeUtils;
import com.tuya.smart.camera.blackpanel.model.ITYCameraPanelModel;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;

public class CameraPanelModel3 extends CameraPanelBaseModel implements ITYCameraPanelModel, CameraNotifyEvent {


    /**
     * Set only from the local MP4 record callbacks; a SESSION event reads it to decide whether
     * stopRecordLocal must run.
     */
    private boolean recording;
    private boolean previewing;
    private boolean audioTalking;
    /**
     * Stays -1 until refreshMute or a setMute callback stores a value from the device. isMuted
     * treats -1 as muted because only 0 counts as unmuted.
     */
    private int muteState = -1;
    /**
     * Created in the constructor and keyed by device id. The null checks below fall back to -1 for
     * callmode and video_num, and to the current field for clarity.
     */
    private CameraSettingStore settingStore;

    private CameraRecordManager recordManager;

    public CameraPanelModel3(Context context, SafeHandler mHandler, String mDevId) {
        super(context, mDevId, mHandler);
        // The record manager has to exist before applyTheme receives it; onDestroy releases it
        // later.
        recordManager = new CameraRecordManager();
        CameraSettingThemeUtils.applyTheme(context, recordManager, mDevId, 2, 1);
        settingStore = new CameraSettingStore(context, mDevId);
    }

    @Override
    public boolean inOnline() {
        return super.inOnline();
    }

    @Override
    public int getSdkProvider() {
        return super.getSdkProvider();
    }

    @Override
    public void stopCruise() {
        mqttManager.stopCruise();
    }

    @Override
    public String getDeviceName() {
        return deviceBean.getName();
    }

    @Override
    public void sendCruiseState() {
       // Posts the stored call mode as the message object, or -1 when nothing was saved.
       mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2094, 0, getCallMode()));

    }

    @Override
    public int getCallMode() {
        if (settingStore != null) {
            return settingStore.getInt("callmode", -1);
        }
        return -1;
    }

    @Override
    public void refreshMute() {
        if (cameraP2P != null) {
            // Reads the mute value for the current playMode synchronously and caches it, so later
            // getMuteState, isMuted and restoreMute use this value.
            muteState = cameraP2P.getMute(playMode);
            mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2090, 0, muteState));
        }
    }

    @Override
    public int getMuteState() {
        return muteState;
    }

    @Override
    public boolean isMuted() {
        return (muteState != 0);
    }

    @Override
    public void toggleMute(ICameraP2P.PLAYMODE modeDefault) {
        // Any cached state other than 1, including the initial -1, requests 1; only a cached 1
        // flips to 0. muteState itself changes only once the device confirms.
        int newMute = muteState == 1 ? 0 : 1;
        if (cameraP2P != null) {
            cameraP2P.setMute(modeDefault, newMute, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    // The device's reply string becomes the new state; a non-numeric reply makes
                    // Integer.parseInt throw inside this callback.
                    muteState = Integer.parseInt(data);
                    mHandler.sendMessage(
                            MessageFactory.createMessageWithArgAndObj(2024, 0, muteState));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(
                            MessageFactory.createMessageWithArg(2024, 1));
                }
            });
        }
    }

    @Override
    public void muteOn() {
        if (cameraP2P != null) {
            // Requests value 0 for the current playMode, which isMuted reports as unmuted once the
            // callback stores the device's reply.
            cameraP2P.setMute(playMode, 0, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    muteState = Integer.parseInt(data);
                    mHandler.sendMessage(
                            MessageFactory.createMessageWithArgAndObj(2024, 0, muteState));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(
                            MessageFactory.createMessageWithArg(2024, 1));
                }
            });
        }
    }

    @Override
    public void muteOff() {
        if (cameraP2P != null) {
            // Always targets LIVE with value 1 and no callback, so muteState keeps its cached
            // value and restoreMute can put it back later.
            cameraP2P.setMute(ICameraP2P.PLAYMODE.LIVE, 1, null);
        }
    }

    @Override
    public void restoreMute() {
        if (cameraP2P != null) {
            // Re-sends the cached state to LIVE; if no mute value has been read yet, this sends
            // -1.
            cameraP2P.setMute(ICameraP2P.PLAYMODE.LIVE, muteState, null);
        }
    }

    @Override
    public void setVideoClarity(int clarity) {
        if (cameraP2P != null) {
            cameraP2P.setVideoClarity(clarity, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    // Clarity is persisted only after the device confirms it. Without the shared
                    // store, a temporary store for the same device id is used, and with no device
                    // id nothing is saved.
                    videoClarity = Integer.parseInt(data);
                    if (settingStore != null) {
                        settingStore.putInt("camera_video_clarity", videoClarity);
                    } else if (getDevId() != null){
                        CameraSettingStore settingStore = new CameraSettingStore(mContext, getDevId());
                        settingStore.putInt("camera_video_clarity", videoClarity);
                    }
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2054, 0, videoClarity));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2054, 1));
                }
            });
        }
    }

    @Override
    public void stopRecordLocal() {
        if (cameraP2P != null) {
            cameraP2P.stopRecordLocalMp4(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    // Both outcomes clear the flag, so recording never stays true after a stop
                    // attempt whose callback has run.
                    recording = false;
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2020, 0, data));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    recording = false;
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2020, 1));
                }
            });
        }
    }

    @Override
    public void stopRecordLocalSilently() {
        if (cameraP2P != null) {
            cameraP2P.stopRecordLocalMp4(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    recording = false;
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    recording = false;
                }
            });
        }
    }

    @Override
    public int getVideoClarity() {
        if (settingStore != null) {
            // The stored value wins, with the current field as the default. For example, with
            // nothing stored and the initial field value 4, this returns 4 and leaves the field at
            // 4.
            videoClarity = settingStore.getInt("camera_video_clarity", videoClarity);
        }
        return videoClarity;
    }

    @Override
    public boolean isPlaybackSupported() {
        return  mqttManager.isPlaybackSupported();
    }

    @Override
    public void setPlaybackEnabled(boolean value) {
        mqttManager.setPlaybackEnabled(value);
    }

    @Override
    public boolean isPlaybackEnabled() {
        return mqttManager.isPlaybackEnabled();
    }

    /**
     * Blocks overlapping connect attempts; either connect callback and disconnect clear it.
     */
    private boolean connecting;

    @Override
    public void generateCameraView(Object cameraInstance) {
        if (cameraP2P != null) {
            cameraP2P.generateCameraView(cameraInstance);
        }
    }

    @Override
    public boolean isConnect() {
        // Reports the P2P object's isConnecting state, and false when there is no P2P object.
        return cameraP2P != null && cameraP2P.isConnecting();
    }

    @Override
    public void connect() {
        // A second call while an attempt is pending is ignored until a callback or disconnect
        // resets connecting.
        if (cameraP2P != null && !connecting) {
            connecting = true;
            cameraP2P.connect(getDevId(), new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2033, 0));
                    // Events are tagged with this instance's identity hash, which the owner checks
                    // in the event handlers compare against.
                    CameraEventTracker.postEvent(getDevId(), CameraEvent.EventType.CONNECT, CameraEvent.EventState.START,
                            System.identityHashCode(CameraPanelModel3.this));
                    connecting = false;
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2033, 1, errCode));
                    CameraEventTracker.postErrorEvent(getDevId(), CameraEvent.EventType.CONNECT, CameraEvent.EventState.START,
                            String.valueOf(errCode), "", System.identityHashCode(CameraPanelModel3.this));
                    connecting = false;
                }
            });
        }
    }

    @Override
    public void disconnect() {
        if (cameraP2P != null) {
            cameraP2P.disconnect(null);
        }
        connecting = false;
    }

    @Override
    public void startPreview() {
        if (cameraP2P != null) {
            // Uses the videoClarity field as it stands. A clarity saved in the store applies here
            // only after getVideoClarity or a successful setVideoClarity has loaded it into the
            // field.
            cameraP2P.startPreview(videoClarity, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    previewing = true;
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2041, 0));
                    CameraEventTracker.postEvent(getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.EventState.START,
                            System.identityHashCode(CameraPanelModel3.this));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    previewing = false;
                    // For a session id of -1 or error -20002, the connection is torn down, which
                    // also resets connecting so the next connect() is not blocked.
                    if (sessionId == -1 || errCode == -20002) {
                        disconnect();
                    }
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2041, 1));
                    CameraEventTracker.postErrorEvent(getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.EventState.START,
                            "10004",
                            "", System.identityHashCode(CameraPanelModel3.this));
                }
            });
        }
    }

    @Override
    public void stopPreview() {
        if (cameraP2P != null) {
            // previewing is cleared before the stop request goes out and both callbacks are empty,
            // so even a failed stop leaves the flag false.
            previewing = false;
            cameraP2P.stopPreview(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {

                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {

                }
            });
        }
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        super.onEventMainThread(cameraEvent);
        // SLEEP and FIRMWARE_UPGRADE are dropped unless resumed is set; SESSION, WIFI_SIGNAL,
        // ALERT_SIREN and PTZ are handled regardless.
        switch (cameraEvent.getType()) {
            case SESSION:
                // A SESSION event stops an active recording, posting its normal 2020 message, and
                // an active talk; previewing is reset at once without waiting for any callback.
                if (recording) {
                    stopRecordLocal();
                }
                if (audioTalking) {
                    stopAudioTalk();
                }
                previewing = false;
                break;
            case WIFI_SIGNAL:
                handleWifiSignalEvent(cameraEvent);
                break;
            case SLEEP:
                if (!resumed) {
                    return;
                }
                handleSleepEvent(cameraEvent);
                break;
            case FIRMWARE_UPGRADE:
                if (!resumed) {
                    return;
                }
                handleFirmwareUpgradeEvent(cameraEvent);
                break;
            case ALERT_SIREN:
                handleAlertSirenEvent(cameraEvent);
                break;
            case PTZ:
                // PTZ falls through into default, which only breaks.
                handlePtzEvent(cameraEvent);
            default:
                break;
        }
    }

    private void handlePtzEvent(CameraEvent cameraEvent) {
        // Only PTZ replies tagged with this instance's hash are reported. Result 1 sends 7200 with
        // arg 0 and the data, result 2 sends arg 1 with the error message, and other results send
        // nothing.
        if (cameraEvent.getOwnerHash() != System.identityHashCode(this)) {
            return;
        }
        switch (cameraEvent.getResult()) {
            case 1:
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7200, 0, cameraEvent.getData()));
                break;
            case 2:
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7200, 1, cameraEvent.getErrorMsg()));
                break;
            default:
                break;
        }

    }

    private void handleAlertSirenEvent(CameraEvent cameraEvent) {
        if (cameraEvent.getOwnerHash() != System.identityHashCode(this)) {
            return;
        }
        if (cameraEvent.getResult() == 1) {
            resultSuccess(2005, cameraEvent.getData());
        } else {
            resultError(2005, cameraEvent.getErrorCode(), cameraEvent.getErrorMsg());
        }
    }

    private void handleFirmwareUpgradeEvent(CameraEvent cameraEvent) {
        // Only REQUEST_STATUS produces a result; other firmware states are ignored, and no owner
        // check applies here.
        switch (cameraEvent.getState()) {
            case REQUEST_STATUS:
                L.d("CameraPanelModel", "get a firmwareVersionDeal REQUEST_STATUS");
                resultSuccess(3010, cameraEvent.getData());
                break;
        }
    }

    private void handleSleepEvent(CameraEvent cameraEvent) {
        switch (cameraEvent.getResult()) {
            case 1:
                // The success result carries mqttManager's current sleep flag rather than the
                // event data; like firmware events, sleep events are not filtered by owner.
                resultSuccess(2082, mqttManager.isSleepEnabled());
                break;
            case 2:
                resultError(2082, cameraEvent.getErrorCode(), cameraEvent.getErrorMsg());
                break;
        }
    }

    private void handleWifiSignalEvent(CameraEvent cameraEvent) {
        if (cameraEvent.getOwnerHash() != System.identityHashCode(this)) {
            return;
        }
        switch (cameraEvent.getResult()) {
            case 1:
                // Success posts code 2000 with the data converted to a string, while failure posts
                // code 1999.
                resultSuccess(2000, String.valueOf(cameraEvent.getData()));
                break;
            case 2:
                resultError(1999, cameraEvent.getErrorCode(), cameraEvent.getErrorMsg());
                break;
        }
    }


    @Override
    public void stopCruiseSession() {
        mqttManager.stopCruiseSession();
    }

    @Override
    public void startAudioTalk() {
        if (cameraP2P != null) {
            cameraP2P.startAudioTalk(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    // audioTalking follows the device's answer; a SESSION event checks it to
                    // decide whether to stop the talk.
                    audioTalking = true;
                    mHandler.sendEmptyMessage(2022);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    audioTalking = false;
                    mHandler.sendEmptyMessage(2021);
                }
            });
        }
    }

    @Override
    public void stopAudioTalk() {
        if (cameraP2P != null) {
            cameraP2P.stopAudioTalk(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    audioTalking = false;
                    mHandler.sendEmptyMessage(2023);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    // Both outcomes clear the flag and post 2023, so the receiver gets the same
                    // message whether or not the stop succeeded.
                    audioTalking = false;
                    mHandler.sendEmptyMessage(2023);
                }
            });
        }
    }

    @Override
    public boolean isSupportSnapshot() {
        if (mqttManager != null) {
            return mqttManager.isSupportSnapshot();
        }
        return false;
    }

    @Override
    public void refreshDevice(String fileName) {
        if (cameraP2P != null) {
            // Takes a snapshot named fileName in the current playMode, then posts 2017 with the
            // callback data on success or with arg 1 on failure.
            cameraP2P.snapshot(fileName, mContext, playMode, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2017, 0, data));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2017, 1));
                }
            });
        }
    }

    @Override
    public void snapshotSilence(String filePath, String fileName) {
        if (cameraP2P != null) {
            cameraP2P.snapshotSilence(filePath, fileName);
        }
    }

    @Override
    public void startRecordLocal(String videoPath, String fileName) {
        if (cameraP2P != null) {
            cameraP2P.startRecordLocalMp4(videoPath, mContext, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    // recording turns true only after the device confirms the start; 2019 signals
                    // success and 2018 failure, both without payload.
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
    }

    @Override
    public boolean isSleepSupported() {
        return  mqttManager.isSleepEnabled();
    }

    @Override
    public void setSleepEnabled(boolean value) {
        mqttManager.setSleepEnabled(value);
    }

    @Override
    public boolean isPreviewing() {
        return previewing;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    /**
     * Defaults to LIVE. refreshMute, muteOn and refreshDevice use it, while muteOff and
     * restoreMute always target LIVE.
     */
    private ICameraP2P.PLAYMODE playMode = ICameraP2P.PLAYMODE.LIVE;

    @Override
    public ICameraP2P.PLAYMODE getPlayMode() {
        return playMode;
    }

    @Override
    public void setPlayMode(ICameraP2P.PLAYMODE playMode) {
        this.playMode = playMode;
    }

    /**
     * Default clarity used until getVideoClarity reads a stored value or setVideoClarity gets a
     * confirmed one.
     */
    private int videoClarity = 4;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the field to null makes a repeated onDestroy skip the release.
        if (recordManager != null) {
            recordManager.onDestroy();
            recordManager = null;
        }
    }

    @Override
    public boolean isAudioTalking() {
        return audioTalking;
    }

    @Override
    public boolean isFirmwareUpgrading() {
        return resumed;
    }

    @Override
    public void setViewCallback(CameraView view) {
        mqttManager.setViewCallback(view);
    }

    @Override
    public void startSession() {
        mqttManager.startSession();
    }

    @Override
    public boolean isDeviceOnline() {
        return  mqttManager.isDeviceOnline();
    }

    @Override
    public int getVideoNum() {
        if (settingStore != null) {
            return settingStore.getInt("video_num", -1);
        }
        return  -1;
    }

    @Override
    public Object getSnapshotInfo() {
        // When no snapshot info exists, this returns the boxed integer 0, whereas getRecordInfo
        // returns null in the same case.
        if (mqttManager != null && mqttManager.hasSnapshotInfo()) {
            return mqttManager.getSnapshotInfo();
        }
        return 0;
    }

    @Override
    public Object getRecordInfo() {
        if (mqttManager != null && mqttManager.hasRecordInfo()) {
            return mqttManager.getRecordInfo();
        }
        return null;
    }
}
