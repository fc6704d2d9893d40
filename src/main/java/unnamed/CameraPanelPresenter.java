/*
 * Mediates between a camera panel view and the panel model it builds in its constructor, which is
 * given this presenter's mHandler so that model results come back as Message codes through
 * handleMessage. User actions such as play, sleep toggling, talk, recording and capture call into
 * the model, and handleMessage routes each message.what to a private handler that updates the
 * view. Several flags carry state between calls: isPortrait gates toggleAudio, pendingSave picks
 * which handler takes code 2017, isPlaying hides stream failure toasts, isFirstLoad limits the
 * first-load thumbnail to once, and skipNextResume lets one pausePreview keep the connection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Message;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.blackpanel.model.ITYCameraPanelModel;
import com.tuya.smart.camera.blackpanel.view.ICameraPanelView;
import com.tuya.smart.camera.blackpanel.view.RecordDialogConfirmCallback;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.utils.DialogUtil;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

public class CameraPanelPresenter extends BasePresenter {

    /**
     * Holds the model that owns connection, preview, talk and recording state; nearly every public
     * method delegates to it.
     */
    private ITYCameraPanelModel context;
    /**
     * Kept as the raw Context passed in; toggleRecord casts it to Activity, so that path needs an
     * Activity here.
     */
    private final Context context2;
    private ICameraPanelView view;
    /**
     * Set by onConfigurationChanged, where orientation 1 (Configuration.ORIENTATION_PORTRAIT)
     * gives true; toggleAudio does nothing while this is true.
     */
    private boolean isPortrait = true;
    /**
     * When true, the next 2017 message goes to onRecordFileSaved, otherwise to onScreenshotSaved;
     * takeScreenshotPending sets it and takeSnapshot, recordVideo and onRecordFileSaved clear it.
     */
    private boolean pendingSave;
    /**
     * Set true by startLive and pausePreview, false by resumeLive and stopLive; while true,
     * onStreamResult suppresses its failure handling.
     */
    private boolean isPlaying = false;
    /**
     * Lets message 2080 request a thumbnail only once; onDestroy sets it back to true.
     */
    private boolean isFirstLoad = true;
    /**
     * Armed by markSkipNextResume only for SDK provider 3 and cleared by the next pausePreview,
     * which then skips stopStreaming that one time.
     */
    private boolean skipNextResume;

    public CameraPanelPresenter(Context context, String str, ICameraPanelView iCameraView) {
        super(context);
        this.context2 = context;
        this.view = iCameraView;
        // The model receives mHandler here, so its results are delivered to handleMessage;
        // initOnlineDevice must follow because it reads this model.
        this.context = new CameraPanelModel3(context, this.mHandler, str);
        initOnlineDevice();
    }

    public String getDeviceName() {
        return this.context.getDeviceName();
    }

    public String getDevId() {
        return this.context.getDevId();
    }

    public boolean isCameraInited() {
        return this.context.isInitCamera();
    }

    public void initOnlineDevice() {
        // The OTA check runs only when the device is not shared and the model reports it online;
        // otherwise nothing happens.
        if (!this.context.isShare() && this.context.inOnline()) {
            OtaUpgradeHelper.openOtaCheck(this.context2, this.context.getDevId());
        }
    }

    public void startLive() {
        this.isPlaying = true;
        this.context.setPlayMode(ICameraP2P.PLAYMODE.LIVE);
        this.context.onResume();
        startPlay();
        // The call mode comes from per-device settings under "callmode", with -1 when no value is
        // stored.
        this.view.showTalkState(false, new CameraSettingStore(this.context2, getDevId()).getInt("callmode", -1));
    }

    public void onPlayClicked() {
        // When isSleepSupported is true the click goes through wakeUpDevice instead of starting
        // the stream directly.
        if (this.context.isSleepSupported()) {
            wakeUpDevice();
        } else {
            startPlay();
        }
    }

    public void pausePreview() {
        this.isPlaying = true;
        // Teardown order: local recording, mute handling and talk stop first, then a thumbnail is
        // requested, then preview and the model are paused, and finally the connection is dropped
        // unless skipNextResume was armed.
        if (this.context.isRecording()) {
            this.context.stopRecordLocal();
        }
        pauseIfNotPlaying();
        if (this.context.isAudioTalking()) {
            this.context.stopAudioTalk();
        }
        saveFileToStorage();
        if (!this.view.c(this.context.getDevId())) {
            this.context.stopPreview();
        }
        this.context.onPause();
        // skipNextResume is consumed here, so a second pausePreview without a new
        // markSkipNextResume disconnects as usual.
        if (!this.skipNextResume) {
            stopStreaming();
        } else {
            this.skipNextResume = false;
        }
    }

    public void startPlay() {
        if (this.context.inOnline()) {
            startStream();
        } else {
            this.view.showOffline();
        }
    }

    public boolean isOnline() {
        return this.context.inOnline();
    }

    public void onConfigurationChanged(Configuration configuration) {
        this.isPortrait = configuration.orientation == 1;
        this.view.a(this.isPortrait);
    }

    private void startStream() {
        // If isSleepSupported is true the view gets the sleep tip and no connection or preview is
        // attempted.
        if (this.context.isSleepSupported()) {
            this.view.b(ResourceIds3.StringIds.ipc_errmsg_device_sleep_tip, ResourceIds3.StringIds.ipc_panel_open_camera);
            return;
        }
        if (this.context.isConnect()) {
            // Already connected: preview is started only if not running, so repeated calls do not
            // restart it.
            if (!this.context.isPreviewing()) {
                this.view.a(1, ResourceIds3.StringIds.ipc_status_stream);
                this.view.e(false);
                this.context.startPreview();
                this.view.b(this.context.getVideoClarity());
                // A mute state of -1 leads to refreshMute on the model; any other value leads to
                // restoreMute via startStreamProgress.
                if (this.context.getMuteState() == -1) {
                    updateRecordState();
                } else {
                    startStreamProgress();
                }
            }
        } else {
            // Provider 3 needs startSession before connect; other providers go straight to
            // connect.
            if (this.context.getSdkProvider() == 3) {
                this.context.startSession();
            }
            connect();
        }
    }

    public void connect() {
        L.d("CameraPanelPresenter", "connect --------------");
        this.view.a(1, ResourceIds3.StringIds.ipc_errmsg_stream_connect);
        this.view.e(false);
        this.context.connect();
    }

    public void stopStreaming() {
        // The model disconnects only when view.c returns false for this device id.
        if (!this.view.c(this.context.getDevId())) {
            this.context.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        // Resetting isFirstLoad lets a later 2080 message request a thumbnail again.
        this.isFirstLoad = true;
        this.context.onDestroy();
        // Passing null removes every pending callback and message, including any delayed 2096
        // queued by scheduleDelayedCheck, so none reach handleMessage afterwards.
        this.mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public int getSdkProviderType() {
        return this.context.getSdkProvider();
    }

    public void bindData(Object obj) {
        this.context.generateCameraView(obj);
    }

    public void toggleAudio() {
        // Acts only in landscape and only while no local recording runs; toggleSpeaker below has
        // no such guards.
        if (!this.isPortrait && !this.context.isRecording()) {
            this.view.b(!this.view.isMuted());
            if (this.context.isSupportSnapshot()) {
                this.view.c(!this.view.isMuted());
            }
        }
    }

    public void toggleSpeaker() {
        this.view.b(!this.view.isMuted());
        if (this.context.isSupportSnapshot()) {
            this.view.c(!this.view.isMuted());
        }
    }

    public void cancelPendingMessage() {
        // Removes every queued message with code 2091 and leaves other codes in place.
        this.mHandler.removeMessages(2091);
    }

    public ICameraP2P.PLAYMODE getPlayMode() {
        return this.context.getPlayMode();
    }

    public boolean isPortraitMode() {
        return this.isPortrait;
    }

    public void switchStreamQuality() {
        // Alternates clarity between 4 and 2; any value other than 4, for example 2 or 0, becomes
        // 4.
        this.context.setVideoClarity(this.context.getVideoClarity() == 4 ? 2 : 4);
    }

    private void updateRecordState() {
        this.context.refreshMute();
    }

    public boolean isSpeakerEnabled() {
        return this.context.isSupportSnapshot();
    }

    public void resumeLive() {
        this.isPlaying = false;
        // In call mode 1 talk is stopped only if the model is both muted and talking; toggleMute
        // then runs in every call mode.
        if (this.context.getCallMode() == 1 && this.context.isMuted() && this.context.isAudioTalking()) {
            this.context.stopAudioTalk();
        }
        this.context.toggleMute(getPlayMode());
    }

    public void stopLive() {
        this.isPlaying = false;
        // Only call mode 1 stops talk and calls muteOn; other modes just clear isPlaying.
        if (this.context.getCallMode() == 1) {
            if (this.context.isAudioTalking()) {
                this.context.stopAudioTalk();
            }
            this.context.muteOn();
        }
    }

    public void markSkipNextResume() {
        // Only SDK provider 3 arms the skip; every other provider clears it, so the flag reflects
        // the last call.
        if (this.context.getSdkProvider() == 3) {
            this.skipNextResume = true;
        } else {
            this.skipNextResume = false;
        }
    }

    public void toggleRecord() {
        // Acts as a toggle: an active talk is stopped and the method returns without touching
        // permissions.
        if (this.context.isAudioTalking()) {
            this.context.stopAudioTalk();
            return;
        }
        // Throws ClassCastException if context2 is not an Activity.
        CheckPermissionUtils checkPermissionUtils = new CheckPermissionUtils((Activity) this.context2);
        boolean z = true;
        // z stays true below API 23, or when checkPermissionUtils.a returns true for RECORD_AUDIO;
        // only then does talk start.
        if (!(Build.VERSION.SDK_INT < 23 || checkPermissionUtils.a("android.permission.RECORD_AUDIO"))) {
            z = false;
        }
        if (!z) {
            this.view.j();
            // Request code 11 marks the audio request; the storage requests in this class use 10.
            PermissionHelper.requestPermission(this.context2, "android.permission.RECORD_AUDIO", 11, ResourceIds3.StringIds.pps_open_recording);
            return;
        }
        this.context.startAudioTalk();
        // After talk starts the mute state is adjusted by call mode: mode 1 with isMuted false
        // calls toggleMute once, mode 2 with isMuted true calls it once, and every other
        // combination, such as mode 1 already muted, leaves it alone.
        if (this.context.getCallMode() == 1 && !this.context.isMuted()) {
            this.context.toggleMute(getPlayMode());
        } else if (this.context.getCallMode() == 2 && this.context.isMuted()) {
            this.context.toggleMute(getPlayMode());
        }
    }

    public boolean isDeviceSleeping() {
        return this.context.isSleepSupported();
    }

    public boolean isNotShared() {
        return !this.context.isShare();
    }

    public boolean isRecordingVideo() {
        // True only while talking and in call mode 2; talking in mode 1 returns false.
        return this.context.isAudioTalking() && this.context.getCallMode() == 2;
    }

    public void confirmStopRecord(final RecordDialogConfirmCallback recordDialogConfirmCallback) {
        if (this.context.isRecording()) {
            DialogUtil.a(this.context2, this.context2.getString(ResourceIds3.StringIds.point_out), this.context2.getString(ResourceIds3.StringIds.pps_video_shift_tip), this.context2.getString(ResourceIds3.StringIds.Confirm), this.context2.getString(ResourceIds3.StringIds.cancel), "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ViewTrackerAgent.onClick(dialogInterface, i);
                    // The callback runs only after the user
                    // confirms, or right away when isRecording() is false.
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        CameraPanelPresenter.this.context.stopRecordLocal();
                        RecordDialogConfirmCallback callback = recordDialogConfirmCallback;
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                }
            }).show();
        } else if (recordDialogConfirmCallback != null) {
            recordDialogConfirmCallback.onConfirm();
        }
    }

    public void setDeviceListener(CameraView cameraView) {
        this.context.setViewCallback(cameraView);
    }

    public void cancelDelayedCheck() {
        this.mHandler.removeMessages(2096);
    }

    /**
     * Each call queues another 2096 after j milliseconds, which handleMessage routes to
     * onDelayedCheck; cancelDelayedCheck removes all queued copies at once.
     */
    public void scheduleDelayedCheck(long j) {
        this.mHandler.sendEmptyMessageDelayed(2096, j);
    }

    public void restartPlayback() {
        this.context.stopCruise();
    }

    public void wakeUpDevice() {
        // Despite its name this toggles sleep: shared devices only get a message, a sleeping
        // device has sleep turned off, and an awake one is torn down and put to sleep.
        if (this.context.isShare()) {
            this.view.d(ResourceIds3.StringIds.ipc_errmsg_awaken_without_permission, 2);
        } else if (this.context.isSleepSupported()) {
            this.view.a(1, ResourceIds3.StringIds.ipc_status_awake);
            this.context.setSleepEnabled(false);
        } else {
            // Talk, preview, recording and the connection are all stopped before
            // setSleepEnabled(true), so nothing keeps streaming into the sleep request.
            this.context.muteOff();
            if (this.context.isAudioTalking()) {
                this.context.stopAudioTalk();
            }
            if (this.context.isPreviewing()) {
                this.context.stopPreview();
            }
            if (this.context.isRecording()) {
                this.context.stopRecordLocal();
            }
            stopStreaming();
            this.context.setSleepEnabled(true);
        }
    }

    public void takeSnapshot() {
        // Cleared first so the 2017 result for this capture goes to onScreenshotSaved.
        this.pendingSave = false;
        // The capture proceeds only when requestPermission returns true; otherwise nothing is sent
        // to the model.
        if (PermissionHelper.requestPermission(this.context2, "android.permission.WRITE_EXTERNAL_STORAGE", 10, ResourceIds3.StringIds.pps_open_storage)) {
            String a = CameraFileHelper.getSnapshotPath(this.context.getDevId());
            this.view.d();
            this.context.refreshDevice(a);
        }
    }

    public void recordVideo() {
        this.pendingSave = false;
        if (PermissionHelper.requestPermission(this.context2, "android.permission.WRITE_EXTERNAL_STORAGE", 10, ResourceIds3.StringIds.pps_open_storage)) {
            // Toggles recording: an active recording is stopped; otherwise a new one starts at the
            // device's record path, named by the current time in milliseconds.
            if (this.context.isRecording()) {
                this.context.stopRecordLocal();
                return;
            }
            String c = CameraFileHelper.getRecordPath(this.context.getDevId());
            this.context.startRecordLocal(c, String.valueOf(System.currentTimeMillis()));
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Codes not listed fall through untouched; every code, listed or not, is still passed to
        // super.handleMessage, whose result is returned.
        switch (message.what) {
            case 2080:
                onFirstLoad(message);
                break;
            case 2096:
                onDelayedCheck();
                break;
            case 3010:
                onUpgradeInfo(message);
                break;
            case 2005:
                onPlayStatusResult(message);
                break;
            case 2017:
                // the same result message serves both capture flows
                if (this.pendingSave) {
                    onRecordFileSaved(message);
                    break;
                } else {
                    onScreenshotSaved(message);
                    break;
                }
            case 2024:
                onStreamResult(message);
                break;
            case 2018:
                onRecordFailed();
                break;
            case 2019:
                onRecordStopped();
                break;
            case 2020:
                onVideoRecorded(message);
                break;
            case 2021:
                // 2021 shows talk as off plus a failure toast, 2022 shows it on and 2023 shows it
                // off, each with the stored call mode.
                updateCallMode(false);
                this.view.d(ResourceIds3.StringIds.fail, 1);
                break;
            case 2022:
                updateCallMode(true);
                break;
            case 2023:
                updateCallMode(false);
                break;
            // 1999 and 2000 share onCaptureResult; 1999 passes null so the view gets a null
            // result.
            case 1999:
                onCaptureResult(null);
                break;
            case 2000:
                onCaptureResult(message);
                break;
            case 2033:
                onP2PConnected(message);
                break;
            case 2041:
                onMonitorPaid(message);
                break;
            case 2054:
                onSdkProviderSelected(message);
                break;
            case 2082:
                onSleepChanged(message);
                break;
            case 2070:
                showDeviceName();
                break;
            case 2090:
                onSnapshotResult(message);
                break;
            case 2094:
                onValueReceived(message);
                break;
        }
        return super.handleMessage(message);
    }

    public void checkBatteryWarning() {
        try {
            // Any cast or parse failure is swallowed, so a missing or malformed value shows no
            // warning.
            int intValue = ((Integer) this.context.getSnapshotInfo()).intValue();
            int parseInt = Integer.parseInt(String.valueOf(this.context.getRecordInfo()));
            // Warns only when the first value is 1 to 20 and the second parses to 0; for example
            // 15 and "0" warn, while 0, 21 or a non-zero second value do not.
            if (intValue > 0 && intValue <= 20 && parseInt == 0) {
                this.view.m();
            }
        } catch (Exception unused) {
        }
    }

    private void onPlayStatusResult(Message message) {
        Result result = (Result) message.obj;
        // A null Result or null payload is ignored; otherwise the payload must be a Boolean.
        if (result != null && result.obj != null) {
            this.view.f(((Boolean) result.obj).booleanValue());
        }
    }

    private void onUpgradeInfo(Message message) {
        Result result = (Result) message.obj;
        // Unlike onPlayStatusResult, the Result itself is used without a null check; only upgrade
        // status 1 reaches the view.
        UpgradeInfoBean upgradeInfoBean = (UpgradeInfoBean) result.obj;
        if (upgradeInfoBean != null && upgradeInfoBean.getUpgradeStatus() == 1) {
            this.view.a(upgradeInfoBean.getVersion(), upgradeInfoBean);
        }
    }

    private void onDelayedCheck() {
        this.view.a();
    }

    private void updateCallMode(boolean z) {
        this.view.showTalkState(z, new CameraSettingStore(this.context2, getDevId()).getInt("callmode", -1));
    }

    private void onCaptureResult(Message message) {
        // A missing message or payload sends null to the view; a Result whose getObj() is null
        // sends nothing.
        if (message == null || message.obj == null) {
            this.view.a(null);
            return;
        }
        Result result = (Result) message.obj;
        if (result.getObj() != null) {
            this.view.a(String.valueOf(result.getObj()));
        }
    }

    private void onValueReceived(Message message) {
        this.view.a(((Integer) message.obj).intValue());
    }

    private void onFirstLoad(Message message) {
        // Runs once per lifetime of the flag: the first 2080 requests a thumbnail and later ones
        // are ignored until onDestroy.
        if (this.isFirstLoad) {
            this.isFirstLoad = false;
            saveFileToStorage();
        }
    }

    private void saveFileToStorage() {
        // Silent snapshot to the device's thumbnail path, taken only when requestPermission
        // returns true.
        if (PermissionHelper.requestPermission(this.context2, "android.permission.WRITE_EXTERNAL_STORAGE", 10, ResourceIds3.StringIds.pps_open_storage)) {
            this.context.snapshotSilence(CameraFileHelper.getThumbnailPath(this.context.getDevId()), "tuya_camera");
        }
    }

    private void onSleepChanged(Message message) {
        Result result = (Result) message.obj;
        if (result != null && result.obj != null) {
            // A false payload restarts play; true shows the sleep UI, stops local recording
            // silently and disconnects only if still connected.
            if (!((Boolean) result.obj).booleanValue()) {
                startPlay();
                return;
            }
            this.view.h();
            this.view.b(ResourceIds3.StringIds.ipc_errmsg_device_sleep_tip, ResourceIds3.StringIds.ipc_panel_open_camera);
            if (this.context.isRecording()) {
                this.context.stopRecordLocalSilently();
            }
            if (this.context.isConnect()) {
                stopStreaming();
            }
        }
    }

    private void onVideoRecorded(Message message) {
        this.view.h();
        this.view.d(true);
        // arg1 0 carries the saved file path in obj; any other value shows the record failure
        // message.
        if (message.arg1 == 0) {
            String str = (String) message.obj;
            this.view.e();
            this.view.a(str, this.context2.getResources().getString(ResourceIds3.StringIds.ipc_video_saved_tips_android));
            return;
        }
        this.view.d(ResourceIds3.StringIds.ipc_errmsg_record_failed, 1);
    }

    private void onRecordFailed() {
        this.view.h();
        this.view.d(ResourceIds3.StringIds.fail, 1);
        this.view.d(true);
    }

    private void onRecordStopped() {
        this.view.g();
        this.view.d(false);
    }

    public boolean isSdCardAvailable() {
        // A video number of 1 or -1 gives false; any other value, such as 0 or 2, gives true.
        int intValue = this.context.getVideoNum();
        return (intValue == 1 || intValue == -1) ? false : true;
    }

    private void showDeviceName() {
        this.view.b(getDeviceName());
    }

    private void onP2PConnected(Message message) {
        // If the device reports sleep the connection is dropped; otherwise only LIVE play mode
        // acts on this message, so other play modes ignore it.
        if (this.context.isSleepSupported()) {
            stopStreaming();
            this.view.b(ResourceIds3.StringIds.ipc_errmsg_device_sleep_tip, ResourceIds3.StringIds.ipc_panel_open_camera);
        } else if (this.context.getPlayMode() == ICameraP2P.PLAYMODE.LIVE) {
            if (this.context.isConnect()) {
                L.d("CameraPanelPresenter", "p2p connect success");
                this.context.sendCruiseState();
                this.view.b(this.context.getVideoClarity());
                this.view.a(1, ResourceIds3.StringIds.ipc_status_stream);
                // Preview starts here only when isFirmwareUpgrading returns true; otherwise only
                // the log line runs.
                if (this.context.isFirmwareUpgrading()) {
                    this.context.startPreview();
                } else {
                    L.d("CameraPanelPresenter", "not font, do not startPlay");
                }
                // Same mute branching as startStream: -1 refreshes from the model, any other value
                // restores it.
                if (this.context.getMuteState() == -1) {
                    updateRecordState();
                } else {
                    startStreamProgress();
                }
            } else {
                L.d("CameraPanelPresenter", "p2p connect failure");
                if (!this.context.isSleepSupported()) {
                    this.view.b(ResourceIds3.StringIds.ipc_errmsg_stream_connectfail, ResourceIds3.StringIds.ipc_panel_monitor_retry);
                }
            }
        }
    }

    private void onMonitorPaid(Message message) {
        // arg1 0 counts as success and starts the session through startPaidMonitor; any other
        // value shows the retry prompt.
        if (message.arg1 == 0) {
            L.d("CameraPanelPresenter", "payMonitor success");
            this.view.showLive();
            startPaidMonitor();
            return;
        }
        L.d("CameraPanelPresenter", "payMonitor failure");
        this.view.c(ResourceIds3.StringIds.ipc_status_stream_failed, ResourceIds3.StringIds.ipc_panel_monitor_retry);
    }

    public void startPaidMonitor() {
        this.context.startSession();
    }

    private void onSdkProviderSelected(Message message) {
        // On success obj must be an Integer; on failure the portrait-only view call runs before
        // the failure toast.
        if (message.arg1 == 0) {
            this.view.b(((Integer) message.obj).intValue());
            return;
        }
        if (isPortraitMode()) {
            this.view.k();
        }
        this.view.d(ResourceIds3.StringIds.fail, 1);
    }

    private void onStreamResult(Message message) {
        // On success the view shows the reported mute value; on failure, unless isPlaying is set,
        // it falls back to the model's state as 1 for muted or 0 and shows a failure toast.
        if (message.arg1 == 0) {
            this.view.showMuteState(((Integer) message.obj).intValue());
        } else if (!this.isPlaying) {
            this.view.showMuteState(this.context.isMuted() ? 1 : 0);
            this.view.d(ResourceIds3.StringIds.fail, 1);
        }
    }

    private void onSnapshotResult(Message message) {
        // Failures are ignored here, leaving the view's mute display unchanged.
        if (message.arg1 == 0) {
            this.view.showMuteState(((Integer) message.obj).intValue());
        }
    }

    private void onScreenshotSaved(Message message) {
        if (message.arg1 == 0) {
            this.view.a((String) message.obj, this.context2.getResources().getString(ResourceIds3.StringIds.ipc_screenshot_saved_tips_android));
        } else {
            this.view.d(ResourceIds3.StringIds.fail, 1);
        }
    }

    public void takeScreenshotPending() {
        if (PermissionHelper.requestPermission(this.context2, "android.permission.WRITE_EXTERNAL_STORAGE", 10, ResourceIds3.StringIds.pps_open_storage)) {
            this.context.refreshDevice(CameraFileHelper.getSnapshotPath(this.context.getDevId()));
        }
        // Set whether or not requestPermission returned true, so the next 2017 is treated as a
        // record-file result either way.
        this.pendingSave = true;
    }

    private void onRecordFileSaved(Message message) {
        if (message.arg1 == 0) {
            this.view.d((String) message.obj);
        } else {
            this.view.d(ResourceIds3.StringIds.fail, 1);
        }
        // Cleared after either outcome so the next 2017 defaults to screenshot handling.
        this.pendingSave = false;
    }

    public boolean isAutoPlay() {
        return this.context.isPlaybackEnabled();
    }

    public void setSoundEnabled(boolean z) {
        this.context.setPlaybackEnabled(z);
    }

    public boolean isStreamAvailable() {
        return this.context.isPlaybackSupported();
    }

    public boolean isNonProviderOnline() {
        // True only when the SDK provider is not 3 and the device is not shared.
        return this.context.getSdkProvider() != 3 && isNotShared();
    }

    public void startStreamProgress() {
        this.context.restoreMute();
    }

    public void pauseIfNotPlaying() {
        // muteOff is called only when the model reports not muted; a muted model is left as is.
        if (!this.context.isMuted()) {
            this.context.muteOff();
        }
    }

    public void resumeIfNotPlaying() {
        // isMuted is read again after toggleMute by pauseIfNotPlaying, so muteOff follows only if
        // the toggle left the model unmuted.
        if (!this.context.isMuted()) {
            this.context.toggleMute(getPlayMode());
        }
        pauseIfNotPlaying();
    }
}
