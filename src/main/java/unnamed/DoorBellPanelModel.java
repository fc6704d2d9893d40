/*
 * Drives a doorbell camera's live panel by passing user actions (preview, clarity, mute, talk,
 * local recording, snapshot, connect) to the P2P camera object inherited from
 * CameraPanelBaseModel. Each outcome reaches the UI as a numbered message posted on mHandler,
 * mostly with arg 0 for success and 1 for failure. Device-side state is read from mqttManager, and
 * per-device settings such as call mode and video count come from a CameraSettingStore keyed by
 * device id. Camera events enter through onEventMainThread, which lets the base class handle them
 * first and then sends each event type to a private handler; snapshot, record and talk events
 * start the same operations as the public methods. Cached clarity, mute and talk values change
 * only in SDK callbacks or requestMute, so they can lag behind the device until a reply arrives.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.utils.CameraSettingThemeUtils;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.ipc.camera.doorbellpanel.model.IDoorBellCameraPanelModel;

public class DoorBellPanelModel extends CameraPanelBaseModel implements IDoorBellCameraPanelModel {
    /**
     * start, stop and getControlState only delegate to this helper; the model adds no state of its
     * own around it.
     */
    protected CameraControlHelper controlHelper = new CameraControlHelper();
    /**
     * Last clarity the camera reported. It starts at 0, which is not 4, so the first switchClarity
     * requests 4.
     */
    private int clarity;
    /**
     * Created and initialised in the constructor and released in onDestroy, so its lifetime
     * matches this model's.
     */
    private CameraApiBusiness viewSettings;
    /**
     * Live-stream mute state as the camera reported it. isMuted treats only 1 as muted, so the
     * initial 0 reads as unmuted until a reply arrives.
     */
    private int muteState;
    /**
     * Set only inside the talk callbacks and passed to event tracking; isTalking asks the camera
     * instead of reading this field.
     */
    private boolean talkActive;
    /**
     * isPlaybackActive treats only 1 as active; stopSession puts it back to 0.
     */
    private int playbackMode;



    public DoorBellPanelModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        viewSettings = new CameraApiBusiness();
        // Settings are set up against the device id before any other call can use viewSettings.
        CameraSettingThemeUtils.initSettings(context, viewSettings, devId, 2, 2);
    }

    @Override
    public void generateCameraView(Object cameraView) {
        cameraP2P.generateCameraView(cameraView);
    }

    @Override
    public void startControl() {
        controlHelper.start();
    }

    @Override
    public String getControlState() {
        return controlHelper.getState();
    }

    @Override
    public void stopControl() {
        controlHelper.stop();
    }

    @Override
    public void startPreview() {
        // Success posts 2041 with arg 0 and failure posts it with arg 1. A PREVIEW START event
        // handled in onPreviewEvent posts the same message, so the UI handles both paths alike.
        cameraP2P.startPreview(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2041, 0));
                CameraOperationUtils.trackEvent(
                        getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.EventState.START, System.identityHashCode(DoorBellPanelModel.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2041, 1));
                CameraOperationUtils.trackEvent(getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.EventState.START, "10004", "", System.identityHashCode(DoorBellPanelModel.this));
            }
        });
    }

    @Override
    public void switchClarity() {
        // Toggles between the two values: a cached 4 requests 2, and any other cached value,
        // including the initial 0, requests 4.
        int value = clarity == 4 ? 2 : 4;
        cameraP2P.setVideoClarity(value, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // The cache takes the value the camera returns rather than the requested one.
                // Integer.parseInt throws if the reply is not numeric.
                clarity = Integer.parseInt(data);
                // The message object is a Boolean that is true only when the new clarity is 4.
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2054, 0, isClarityHd(clarity)));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2054, 1));
            }
        });
    }

    @Override
    public void switchMute() {
        // A cached 1 requests 0; any other value requests 1, so a stream not known to be muted
        // gets muted.
        int value = muteState == 1 ? 0 : 1;
        cameraP2P.setMute(ICameraP2P.PLAYMODE.LIVE, value, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // Like clarity, the cache keeps the camera's reply, and that value becomes the
                // message object.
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
    public void requestClarity() {
        // Fetches clarity asynchronously and reports it through the same 2054 message that
        // switchClarity uses.
        cameraP2P.getVideoClarity(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                clarity = Integer.parseInt(data);
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2054, 0, isCurrentClarityHd()));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2054, 1));
            }
        });
    }

    @Override
    public void requestMute() {
        // Unlike clarity, mute is read synchronously, so the 2024 message goes out before this
        // method returns.
        muteState = cameraP2P.getMute(ICameraP2P.PLAYMODE.LIVE);
        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2024, 0, muteState));
    }

    private boolean isCurrentClarityHd() {
        return clarity == 4;
    }

    @Override
    public boolean isMuted() {
        return muteState == 1;
    }

    @Override
    public void unmute() {
        // Always requests 0, whatever the cached state, and reports through the same 2024 message
        // as switchMute.
        cameraP2P.setMute(ICameraP2P.PLAYMODE.LIVE, 0, new OperationDelegateCallBack() {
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
    public int getCallMode() {
        // With no device bean, -1 is returned, the same value as a missing "callmode" key.
        if (deviceBean == null) {
            return -1;
        }
        CameraSettingStore store = new CameraSettingStore(mContext, deviceBean.getDevId());
        return store.getInt("callmode", -1);
    }

    @Override
    public int getCameraSdkProvider() {
        return sdkProvider;
    }

    @Override
    public void connectCamera() {
        // With no device bean, nothing is posted, so the UI gets no 2033 message at all.
        if (deviceBean == null) {
            return;
        }
        cameraP2P.connect(getDevId(), new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2033, 0));
                CameraOperationUtils.trackEvent(getDevId(), CameraEvent.EventType.CONNECT, CameraEvent.EventState.START, System.identityHashCode(DoorBellPanelModel.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                // On failure the message object is the integer error code; the SESSION and CONNECT
                // event paths send an error message string in the same 2033/1 message instead.
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2033, 1, errCode));
            }
        });
    }

    @Override
    public void disconnectCamera() {
        if (cameraP2P != null) {
            // A null callback means no result message is posted for the disconnect.
            cameraP2P.disconnect(null);
        }
    }

    @Override
    public boolean isDeviceOnline() {
        return mqttManager != null ? mqttManager.isOnline() : false;
    }

    @Override
    public boolean isWirelessAwake() {
        // Reads the raw status as a boolean. Any status other than Boolean.TRUE, including null,
        // gives false.
        return mqttManager != null && Boolean.TRUE.equals(mqttManager.getStatus());
    }

    @Override
    public void pauseDevice() {
        if (mqttManager != null) {
            mqttManager.pause();
        }
    }

    @Override
    public void resumeDevice() {
        if (mqttManager != null) {
            mqttManager.resume();
        }
    }

    @Override
    public int getVideoNum() {
        if (deviceBean != null) {
            CameraSettingStore cameraSettingStore = new CameraSettingStore(mContext, deviceBean.getDevId());
            int videoAmount = cameraSettingStore.getInt("video_num", -1);
            return videoAmount;
        }
        return -1;
    }

    @Override
    public boolean isTalking() {
        return cameraP2P.isTalking();
    }

    @Override
    public boolean isDeviceRecording() {
        return mqttManager != null ? mqttManager.isRecording() : false;
    }

    @Override
    public Object getStatusValue() {
        // Without a manager the result is an Integer 0, not null.
        return mqttManager != null ? mqttManager.getStatusValue() : 0;
    }

    @Override
    public int getValueAsInt() {
        // Any value that does not parse gives 0. A null object becomes the text "null" and also
        // gives 0, while "12" gives 12.
        Object object = mqttManager.getValueObject();
        try {
            return Integer.parseInt(String.valueOf(object));
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void stopPreview() {
        // A null callback means no message reports whether preview stopped.
        cameraP2P.stopPreview(null);
    }

    @Override
    public void startTalk() {
        // Success posts 2022 and failure posts 2021; both record the resulting talkActive value in
        // the tracked event.
        cameraP2P.startAudioTalk(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                talkActive = true;
                mHandler.sendEmptyMessage(2022);
                CameraOperationUtils.trackEvent(
                        getDevId(), CameraEvent.EventType.TALK_RESULT, CameraEvent.EventState.START, talkActive, System.identityHashCode(DoorBellPanelModel.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                talkActive = false;
                mHandler.sendEmptyMessage(2021);
                CameraOperationUtils.trackEvent(
                        getDevId(), CameraEvent.EventType.TALK_RESULT, CameraEvent.EventState.START, talkActive, System.identityHashCode(DoorBellPanelModel.this));
            }
        });
    }

    @Override
    public void stopTalk() {
        // Both outcomes clear talkActive and post 2023, so the UI treats a failed stop the same as
        // a successful one.
        cameraP2P.stopAudioTalk(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                talkActive = false;
                mHandler.sendEmptyMessage(2023);
                CameraOperationUtils.trackEvent(
                        getDevId(), CameraEvent.EventType.TALK_RESULT, CameraEvent.EventState.STOP, talkActive, System.identityHashCode(DoorBellPanelModel.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                talkActive = false;
                mHandler.sendEmptyMessage(2023);
                CameraOperationUtils.trackEvent(
                        getDevId(), CameraEvent.EventType.TALK_RESULT, CameraEvent.EventState.STOP, talkActive, System.identityHashCode(DoorBellPanelModel.this));
            }
        });
    }

    @Override
    public boolean isRecording() {
        return cameraP2P.isRecording();
    }

    /**
     * Success posts 2019 and failure posts 2018. The failure event is tracked with empty strings
     * where preview failure passes a code.
     */
    private void startLocalRecord(String filePath, String fileName) {
        cameraP2P.startRecordLocalMp4(filePath, mContext, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionid, int requestId, String data) {
                mHandler.sendEmptyMessage(2019);
                CameraOperationUtils.trackEvent(getDevId(), CameraEvent.EventType.RECORD_RESULT, CameraEvent.EventState.START, System.identityHashCode(DoorBellPanelModel.this));

            }

            @Override
            public void onFailure(int sessionid, int requestId, int errCode) {
                mHandler.sendEmptyMessage(2018);
                CameraOperationUtils.trackEvent(getDevId(), CameraEvent.EventType.RECORD_RESULT, CameraEvent.EventState.START, "", "", System.identityHashCode(DoorBellPanelModel.this));

            }
        });
    }


    @Override
    public void stopRecord(final int flag) {
        // On success the message object is the reply data from the camera; on failure arg 1 is
        // posted with no object.
        cameraP2P.stopRecordLocalMp4(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionid, int requestId, String data) {
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2020, 0, data));
                CameraOperationUtils.trackEvent(getDevId(), CameraEvent.EventType.RECORD_RESULT, CameraEvent.EventState.STOP, System.identityHashCode(DoorBellPanelModel.this));

            }

            @Override
            public void onFailure(int sessionid, int requestId, int errCode) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2020, 1));
                CameraOperationUtils.trackEvent(getDevId(), CameraEvent.EventType.RECORD_RESULT, CameraEvent.EventState.STOP, "", "", System.identityHashCode(DoorBellPanelModel.this));

            }
        });
    }

    @Override
    public String getDeviceName() {
        if (deviceBean != null) {
            return deviceBean.getName();
        }
        return null;
    }

    @Override
    public String getProductId() {
        if (deviceBean != null) {
            return deviceBean.getProductId();
        }
        return null;
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        L.d("DoorBellCameraPanelModel", "CameraNotifyModel " + cameraEvent.toString());
        // Base-class handling runs first for every event, before this class's own dispatch.
        super.onEventMainThread(cameraEvent);
        switch (cameraEvent.getEventType()) {
            case CONNECT:
                onConnectEvent(cameraEvent);
                break;
            case SESSION:
                // A SESSION event is reported to the UI as a connect failure that carries the
                // event's error message.
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2033, 1, cameraEvent.getErrorMessage()));
                break;
            case WIRELESS_AWAKE:
                onWirelessAwake(cameraEvent);
                break;
            case PREVIEW:
                onPreviewEvent(cameraEvent);
                break;
            case FRAME_DATA:
                mHandler.sendEmptyMessage(2052);
                break;
            case WIFI_SIGNAL:
                onWifiSignal(cameraEvent);
                break;
            case SNAP_OPERATION:
                // Snapshot events carry no state check; every SNAP_OPERATION starts a capture.
                takeSnapshot();
                break;
            case RECORD_OPERATION:
                onRecordOperation(cameraEvent);
                break;
            case TALK_OPERATION:
                onTalkOperation(cameraEvent);
                break;
            case FIRMWARE_UPGRADE:
                // Firmware events are dropped unless the inherited resumed flag is set.
                if (resumed) {
                    onFirmwareUpgrade(cameraEvent);
                }
                break;
            case CLOUD_VIDEO:
                // Among CLOUD_VIDEO events, only the VIDEO_INFO state posts 2052, the same message
                // FRAME_DATA posts.
                if (cameraEvent.getEventState() == CameraEvent.EventState.VIDEO_INFO) {
                    mHandler.sendEmptyMessage(2052);
                }
                break;
            //设备电量的观察者
            case ELECTRIC:
                //设备电量模式的观察者
            case ELECTRIC_MODE:
                // Both ELECTRIC and ELECTRIC_MODE reach this send. Control then falls into
                // default, which only breaks.
                mHandler.sendEmptyMessage(2098);
            default:
                break;
        }
    }

    private void onTalkOperation(CameraEvent cameraEvent) {
        switch (cameraEvent.getEventState()) {
            case START:
                // startTalk is asynchronous, so the mute check below runs before the talk result
                // is known.
                startTalk();

                //判断设备的呼叫模式
                if (getCallMode() == 1 && !isMuted()) {
                    // With call mode 1 and a cached state of not muted, switchMute requests 1, so
                    // starting a talk mutes the live audio.
                    switchMute();
                }
                break;
            case STOP:
                stopTalk();
                break;
            default:
                break;

        }
    }

    private void onRecordOperation(CameraEvent cameraEvent) {
        switch (cameraEvent.getEventState()) {
            case START:
                // Recording starts at the per-device record path, with the current time in
                // milliseconds as the name argument.
                startLocalRecord(DevIdUtils.getRecordPath(getDevId()), String.valueOf(System.currentTimeMillis()));
                break;
            case STOP:
                // The recording is stopped with flag 0.
                stopRecord(0);
                break;
            default:
                break;
        }
    }

    private void onFirmwareUpgrade(CameraEvent cameraEvent) {
        switch (cameraEvent.getEventState()) {
            case REQUEST_STATUS:
                L.d("DoorBellCameraPanelModel", "get a firmwareVersionDeal REQUEST_STATUS");
                // REQUEST_STATUS passes the event payload on as result 3010; every other firmware
                // state is ignored.
                resultSuccess(3010, cameraEvent.getPayload());
                break;
            default:
                break;
        }
    }

    private void takeSnapshot() {
        // With no camera object, nothing is captured and no 2017 message is posted.
        if (cameraP2P != null) {
            String url = DevIdUtils.getSnapshotPath(getDevId());
            cameraP2P.snapshot(url, mContext, ICameraP2P.PLAYMODE.LIVE, new OperationDelegateCallBack() {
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

    private void onWifiSignal(CameraEvent event) {
        // Result code 1 sends the payload as text under 2000 and code 2 sends the error under
        // 1999; any other code is ignored.
        switch (event.getResultCode()) {
            case 1:
                resultSuccess(2000, String.valueOf(event.getPayload()));
                break;
            case 2:
                resultError(1999, event.getErrorCode(), event.getErrorMessage());
                break;
        }
    }

    private void onPreviewEvent(CameraEvent event) {
        if (event.getEventState() == CameraEvent.EventState.START) {
            switch (event.getResultCode()) {
                case 1:
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2041, 0));
                    // A successful preview start also opens the playback connection on the same
                    // camera object.
                    cameraP2P.connectPlayback();
                    break;
                case 2:
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2041, 1, event.getErrorMessage()));
                    break;
            }
        }
    }

    private void onWirelessAwake(CameraEvent event) {
        // Only SET_STATUS events are handled; other wireless-awake states are ignored.
        if (event.getEventState() == CameraEvent.EventState.SET_STATUS) {
            switch (event.getResultCode()) {
                case 1:
                    // The result reports the manager's current status, not a value carried by the
                    // event.
                    resultSuccess(2050, mqttManager.getStatus());
                    break;
                case 2:
                    resultError(2051, event.getErrorCode(), event.getErrorMessage());
                    break;
            }
        }
    }

    private void onConnectEvent(CameraEvent cameraEvent) {
        // Code 0 is matched only so it is ignored on purpose; codes other than 0, 1 and 2 are
        // ignored too.
        switch (cameraEvent.getResultCode()) {
            case 1:
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2033, 0));
                break;
            case 0:
                break;
            case 2:
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2033, 1, cameraEvent.getErrorMessage()));
                break;
        }
    }

    @Override
    public boolean isConnect() {
        // Returns the camera's connecting flag, which is not necessarily the same as being
        // connected.
        return cameraP2P.isConnecting();
    }

    @Override
    public void onDestroy() {
        // View settings are released before the base class tears down the rest.
        if (viewSettings != null) {
            viewSettings.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean supportsWakeUp() {
        // True for any non-null status. isWirelessAwake needs Boolean.TRUE, so a FALSE status
        // gives true here but false there.
        return mqttManager != null && mqttManager.getStatus() != null;
    }

    @Override
    public boolean isPlaybackActive() {
        return playbackMode == 1;
    }

    @Override
    public void setPlaybackMode(int mode) {
        playbackMode = mode;
    }

    @Override
    public void stopSession() {
        if (cameraP2P != null) {
            // A null callback means no message reports the outcome of the stop.
            cameraP2P.stopPlayBack(null);
        }
        // The mode resets right away, without waiting for the stop to finish on the camera.
        playbackMode = 0;
    }

    @Override
    public void stopAudio() {
        // Muting is switchMute's request for 1; a stream already muted stays as it is.
        if (!isMuted()) {
            switchMute();
        }
    }

    @Override
    public void refreshDeviceState() {
        // Clarity is fetched asynchronously and mute synchronously, so the 2024 mute message can
        // reach the UI before the 2054 clarity message.
        requestClarity();
        requestMute();
    }

    private boolean isClarityHd(int clarity) {
        return clarity == 4;
    }
}
