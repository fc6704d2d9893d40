/*
 * Drives the live doorbell camera panel. It builds DoorBellPanelModel on the presenter's handler,
 * turns view actions into model calls, and reacts in handleMessage to numbered messages. resume
 * starts the connect path through checkDeviceOnline and tryConnect; a successful stream result
 * (2033) starts preview and openOtaCheck, and a good preview result (2041) settles audio and
 * queues a state refresh (9015). Recording runs a one-second 2036 tick that 2019 starts and 2018
 * or 2020 end, and wireless wake-up is guarded by the 9018 timeout. isLandscape, isPlaybackOnly
 * and keepStreamOnPause only change how messages and pause are handled.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.ipc.camera.doorbellpanel.model.IDoorBellCameraPanelModel;
import com.tuya.smart.ipc.camera.doorbellpanel.view.IDoorBellCameraView;

/**
 * 门铃逻辑控制类
 */
public class DoorBellCameraPresenter<T> extends BasePresenter {
    private Context context;
    private IDoorBellCameraView view;
    private IDoorBellCameraPanelModel model;
    /**
     * Starts false and is written only by the runnable posted in onConfigurationChanged;
     * toggleControls and isLandscapeMode read it.
     */
    private boolean isLandscape = false;
    /**
     * Read only by onPreviewResult: when true, a started preview unmutes the model; otherwise its
     * audio is stopped.
     */
    private boolean isPlaybackOnly = false;
    /**
     * Defaults to false, so pause also calls pauseDevice unless setKeepStreamOnPause(true) ran
     * first.
     */
    private boolean keepStreamOnPause;

    public DoorBellCameraPresenter(Context context, String devId, boolean isPlaybackOnly, IDoorBellCameraView view) {
        super(context);
        this.context = context;
        this.view = view;
        this.isPlaybackOnly = isPlaybackOnly;
        model = new DoorBellPanelModel(context, mHandler, devId);
    }

    public void setKeepStreamOnPause(boolean keepStreamOnPause) {
        this.keepStreamOnPause = keepStreamOnPause;
    }

    /**
     * Skips openOtaCheck only for a shared device that is offline. A device that is not shared, or
     * any online one, always goes on to the check.
     */
    public void shareDevice() {
        if (model.isShare() && !model.inOnline()) {
            return;
        }
        OtaUpgradeHelper.openOtaCheck(context, model.getDevId());
    }

    /**
     * One hard-coded product id skips the online check and connects directly. For other products,
     * an offline device shows the offline view and then onIdle, which does nothing.
     */
    public void checkDeviceOnline() {
        L.d("TuyaCameraPlayer", "checkdeviceonline");
        if ("6XYuEoTdn7599A4x".equals(getProductId())) {
            connect();
            return;
        }
        if (model.inOnline()) {
            tryConnect();
        } else {
            view.showDeviceOffline();
            onIdle();
        }
    }

    public int getSdkProvider() {
        return model.getSdkProvider();
    }

    public boolean isInitCamera() {
        return model.isInitCamera();
    }

    /**
     * The battery is shown only while isDeviceRecording is true and hidden otherwise. A raw value
     * of 0 always shows the charging text with no number. When getBatteryState is 1, every other
     * value uses the default colour. Otherwise 1–35 uses camera_electric_2, 36–65 uses
     * camera_electric_1, and anything else, 66 up or negative, uses camera_electric_3. For
     * example, 50 picks camera_electric_1 with text built from displayEle.
     */
    public void updateBattery() {
        if (model.isDeviceRecording()) {
            int ele = (int) model.getStatusValue();
            int displayEle = TemperatureFormatter.roundToTen(ele);
            if (getBatteryState() == 1) {
                int defaultColor = IpcResources.IntRes.camera_electric_0;
                if (ele == 0) {
                    view.showBattery(IpcResources.StringRes.ipc_electric_power_charging, "", defaultColor);
                } else {
                    view.showBattery(IpcResources.StringRes.ipc_electric_percentage, displayEle + "%", defaultColor);
                }
            } else {
                String text = String.valueOf(displayEle) + "%";
                if (ele == 0) {
                    int color = IpcResources.IntRes.camera_electric_0;
                    view.showBattery(IpcResources.StringRes.ipc_electric_power_charging, "", color);
                } else if (ele > 0 && ele < 36) {
                    int color = IpcResources.IntRes.camera_electric_2;
                    view.showBattery(IpcResources.StringRes.ipc_electric_percentage, text, color);
                } else if (ele >= 36 && ele < 66) {
                    int color = IpcResources.IntRes.camera_electric_1;
                    view.showBattery(IpcResources.StringRes.ipc_electric_percentage, text, color);
                } else {
                    int color = IpcResources.IntRes.camera_electric_3;
                    view.showBattery(IpcResources.StringRes.ipc_electric_percentage, text, color);
                }
            }
        } else {
            view.hideBattery();
        }
    }

    /**
     * A connected model previews at once; otherwise this takes the same wake-or-connect path that
     * checkDeviceOnline takes for an online device.
     */
    public void startStreaming() {
        if (model.isConnect()) {
            view.updateStatus(0, context.getResources().getString(IpcResources.StringRes.ipc_status_stream));
            model.startPreview();
        } else {
            tryConnect();
        }
    }

    private void tryConnect() {
        // P2P type 2 wakes the device, when supported, before connecting. Type 1 wakes without
        // connecting and relies on message 2050 or the 15 s timeout 9018. Any other mode does
        // nothing.
        if (2 == model.getCameraSdkProvider()) {
            if (model.isConnect()) {
                view.updateStatus(0, context.getResources().getString(IpcResources.StringRes.ipc_status_stream));
                model.startPreview();
            } else {
                if (isWakeSupported()) {
                    model.resumeDevice();
                }
                connect();
            }
        } else if (1 == model.getCameraSdkProvider()) {
            // The wake branch runs only if wake-up is supported and the device is neither awake
            // nor connected. An awake but unconnected device, or one without wake support, falls
            // through to a plain connect.
            if (isWakeSupported() && !model.isWirelessAwake() && !model.isConnect()) {
                view.updateStatus(0, context.getResources().getString(IpcResources.StringRes.ipc_status_awake));
                model.resumeDevice();
                // Both 2050 and 2051 remove this pending 9018, so it fires only if neither arrives
                // within 15000 ms.
                mHandler.sendEmptyMessageDelayed(9018, 15000L);
            } else if (model.isConnect()) {
                view.updateStatus(0, context.getResources().getString(IpcResources.StringRes.ipc_status_stream));
                model.startPreview();
            } else {
                connect();
            }
        }
    }

    private boolean isWakeSupported() {
        return model.supportsWakeUp();
    }

    public void setData(Object o) {
        model.generateCameraView(o);
    }

    public void toggleControls() {
        // Toggles only in landscape with no playback active, and restarts the single 3000 ms 9012
        // hide timer.
        if (isLandscape && !model.isPlaybackActive()) {
            view.setControlsVisible(!view.isControlsVisible());
            mHandler.removeMessages(9012);
            mHandler.sendEmptyMessageDelayed(9012, 3000L);
        }
    }

    public void disconnect() {
        model.disconnectCamera();
    }

    /**
     * Rejects only getVideoNum values 1 and -1: 0 or 4 count as valid, 1 does not.
     */
    public boolean isValidState() {
        int status = model.getVideoNum();
        return status != 1 && status != -1;
    }

    /**
     * Sets the connecting status before connectCamera. onCameraInfoResult calls this again after a
     * successful camera-info result.
     */
    public void connect() {
        L.d("TuyaCameraPlayer", "connect --------------");
        view.updateStatus(0, context.getResources().getString(IpcResources.StringRes.ipc_errmsg_stream_connect));
        model.connectCamera();
    }

    /**
     * The permission check guards only starting a talk; stopping needs none. Without permission, a
     * toast is shown and nothing else changes.
     */
    public void toggleRecord() {
        if (model.isTalking()) {
            model.stopTalk();
        } else if (PermissionHelper.hasRecordAudioPermission()) {
            model.startTalk();
            // In talk mode 1, starting to talk also unmutes: switchMute runs only when not already
            // muted. The line is read as leaving the device muted after this.
            if (model.getCallMode() == 1 && !model.isMuted()) {
                model.switchMute();
            }
        } else {
            ToastUtils3.showToast(context, IpcResources.StringRes.pps_not_recording);
        }
    }

    public void finishRecording() {
        // In talk mode 1, talking stops only while muted. switchMute always runs, so each call
        // flips the mute state.
        if (model.getCallMode() == 1 && model.isMuted() && model.isTalking()) {
            model.stopTalk();
        }
        model.switchMute();
    }

    public void setDataT(T t) {
        model.generateCameraView(t);
    }

    /**
     * Posted to mHandler so isLandscape is written on the handler thread. Landscape queues the
     * 3000 ms 9012 controls hide; portrait cancels it.
     */
    public void onConfigurationChanged(final Configuration configuration) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean isVertical = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
                isLandscape = !isVertical;
                if (isLandscape) {
                    view.switchToLandscape();
                    mHandler.sendEmptyMessageDelayed(9012, 3000L);
                } else {
                    view.switchToPortrait();
                    mHandler.removeMessages(9012);
                }
            }
        });
    }

    public boolean isLandscapeMode() {
        return isLandscape;
    }

    /**
     * A value of 1 makes updateBattery use the default colour for every level.
     */
    public int getBatteryState() {
        return model.getValueAsInt();
    }

    public boolean isPlaybackActive() {
        return model.isPlaybackActive();
    }

    /**
     * Sets playback mode 1 only while playback is active; pause sets mode 0 under the same
     * condition.
     */
    public void changeMode() {
        if (model.isPlaybackActive()) {
            model.setPlaybackMode(1);
        }
    }

    public void resume() {
        model.onResume();
        checkDeviceOnline();
    }

    /**
     * The device steps run only when online, in this order: mute if not muted, stop talking, leave
     * playback with mode 0, stop preview, then pause the device unless keepStreamOnPause is set.
     * model.onPause and onIdle run in every case.
     */
    public void pause() {
        model.onPause();
        if (model.inOnline()) {
            if (!model.isMuted()) {
                model.switchMute();
            }
            if (model.isTalking()) {
                model.stopTalk();
            }
            if (model.isPlaybackActive()) {
                model.setPlaybackMode(0);
            }
            model.stopPreview();
            if (!keepStreamOnPause) {
                model.pauseDevice();
            }
        }
        onIdle();
    }

    @Override
    public void onDestroy() {
        // Any queued 2036 tick, 9012 hide or 9018 timeout is dropped before the model is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        model.onDestroy();
        super.onDestroy();
    }

    public String getDeviceName() {
        return model.getDeviceName();
    }

    public String getProductId() {
        return model.getProductId();
    }

    public String getDevId() {
        return model.getDevId();
    }

    /**
     * Sends 9015 instead of calling refreshDeviceState directly, so the refresh runs as its own
     * handler message after the current one.
     */
    public void requestRefresh() {
        mHandler.sendEmptyMessage(9015);
    }

    private void stopSession() {
        model.stopSession();
    }

    private void stopAudio() {
        model.stopAudio();
    }

    private void onIdle() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Cases only update the view or the model; every message, handled or not, then goes to the
        // base presenter's handleMessage.
        switch (msg.what) {
            // 1999 clears the info text by passing null; 2000 passes the message so its Result
            // value is shown.
            case 1999:
                onDataResult(null);
                break;
            case 2000:
                onDataResult(msg);
                break;
            case 2014:
                onMuteChanged(msg);
                break;
            case 2033:
                onStreamResult(msg);
                break;
            case 2036:
                // One recording tick: control is started again, the control state is shown, and
                // the next tick is queued 1000 ms later. The loop keeps itself going until 2018,
                // 2020 or onDestroy removes the pending message.
                model.startControl();
                view.updateRecordTime(model.getControlState());
                mHandler.sendEmptyMessageDelayed(2036, 1000L);
                break;
            case 2041:
                onPreviewResult(msg);
                break;
            case 2070:
                showDeviceName();
                break;
            case 2098:
                updateBattery();
                break;
            case 3010:
                onUpgradeInfo(msg);
                break;
            case 9012:
                view.setControlsVisible(false);
                break;
            case 9015:
                model.refreshDeviceState();
                break;
            case 9018:
                L.d("TuyaCameraPlayer", "wakeUpTimeOutCallBack " + model.isWirelessAwake());
                onWakeUpTimeout();
                break;
            case 2017:
                onPhotoSaved(msg);
                break;
            case 2018:
                // On failure, loading and recording indicators are hidden and the 2036 tick loop
                // ends.
                view.hideLoading();
                view.showToast(IpcResources.StringRes.fail);
                view.hideRecording();
                mHandler.removeMessages(2036);
                break;
            case 2019:
                view.hideLoading();
                view.showRecording();
                // This first 2036 starts the one-second tick loop.
                mHandler.sendEmptyMessageDelayed(2036, 1000L);
                break;
            case 2020:
                // Unlike 2018, this also calls stopControl before ending the tick loop.
                view.hideLoading();
                model.stopControl();
                view.showToast(IpcResources.StringRes.pps_video_saved);
                view.hideRecording();
                mHandler.removeMessages(2036);
                break;
            case 2021:
                // Talk state is 1 on 2021 and 2023 and 2 on 2022; only 2021 and 2022 show a toast.
                view.updateTalkState(1);
                view.showToast(IpcResources.StringRes.fail);
                break;
            case 2022:
                view.updateTalkState(2);
                view.showToast(IpcResources.StringRes.success);
                break;
            case 2023:
                view.updateTalkState(1);
                break;
            case 2024:
                onToggleStatus(msg);
                break;
            case 2050:
                // Wake results only matter for P2P type 1, the only type that posts the
                // 9018 timeout.
                if (1 == model.getCameraSdkProvider()) {
                    mHandler.removeMessages(9018);
                    // A connected model shows connected. An unconnected but awake device shows
                    // waking up. Otherwise the device is paused again and wake failure is shown.
                    if (model.isConnect()) {
                        view.showConnected();
                    } else {
                        L.d("TuyaCameraPlayer", "mModel.isWirelessWake() " + model.isWirelessAwake());
                        if (model.isWirelessAwake()) {
                            view.showWakingUp();
                        } else {
                            model.pauseDevice();
                            view.showWakeUpFailed();
                        }
                    }
                }
                break;
            case 2051:
                mHandler.removeMessages(9018);
                view.showWakeUpFailed();
                break;
            case 2052:
                // 2052 is only logged.
                L.d("TuyaCameraPlayer", "MSG_FRAME_DATA ");
                break;
            case 2053:
                onCameraInfoResult(msg);
                break;
            case 2054:
                onMotionChanged(msg);
                break;
        }
        return super.handleMessage(msg);
    }

    private void onUpgradeInfo(Message msg) {
        // msg.obj must be a non-null Result. The dialog appears only when its UpgradeInfoBean is
        // present with upgrade status 1; other statuses are ignored.
        Result result = (Result) msg.obj;
        UpgradeInfoBean info = (UpgradeInfoBean) result.obj;
        if (info != null && info.getUpgradeStatus() == 1) {
            view.showUpgradeDialog(info);
        }
    }

    private void showDeviceName() {
        view.setDeviceName(getDeviceName());
    }

    private void onCameraInfoResult(Message msg) {
        // arg1 0 goes on into connect; any other value shows the connect-failed error with no
        // retry.
        if (msg.arg1 == 0) {
            L.d("DoorBellCameraPresenter", "getCameraInfo success");
            connect();
        } else {
            L.d("DoorBellCameraPresenter", "getCameraInfo failure");
            view.showError(context.getString(IpcResources.StringRes.ipc_errmsg_stream_connectfail));
        }
    }

    private void onPhotoSaved(Message msg) {
        // Loading is hidden for either outcome; only arg1 0 counts as success.
        view.hideLoading();
        if (msg.arg1 == 0) {
            view.showToast(context.getString(IpcResources.StringRes.pps_photo_saved));
        } else {
            view.showToast(IpcResources.StringRes.fail);
        }
    }

    private void onMuteChanged(Message msg) {
        // The Result's obj is unboxed as a Boolean, so a null or non-boolean value throws rather
        // than being ignored.
        boolean mute = (boolean) ((Result) msg.obj).getObj();
        view.updateMuteState(mute);
    }

    private void onMotionChanged(Message msg) {
        // Only arg1 0 is used, and its Boolean obj is passed to updateMuteState; other arg1 values
        // change nothing.
        if (msg.arg1 == 0) {
            boolean sensitivity = (boolean) msg.obj;
            view.updateMuteState(sensitivity);
        }
    }

    private void onToggleStatus(Message msg) {
        // arg1 0 with obj 1 gives state 2, and arg1 0 with obj 0 gives 1. A non-zero arg1 gives 1
        // without casting obj.
        boolean success = msg.arg1 == 0;
        boolean isOn = success && ((int) msg.obj) == 1;
        int status = isOn ? 2 : 1;
        view.updatePlayState(status);
    }

    private void onDataResult(Message msg) {
        // A null message or null obj clears the text, but a Result whose own obj is null leaves it
        // unchanged. Other values are shown through String.valueOf, so an Integer 42 becomes "42".
        if (msg != null && msg.obj != null) {
            final Result r = (Result) msg.obj;
            final Object obj = r.getObj();
            if (obj != null) {
                String value = String.valueOf(r.getObj());
                view.updateInfoText(value);
            }
        } else {
            view.updateInfoText(null);
        }
    }

    private void onPreviewResult(Message msg) {
        // Only arg1 1 counts as failure; any other value is treated as a started preview. The
        // session is then stopped, audio is unmuted for playback-only panels or stopped otherwise,
        // and 9015 is queued to refresh device state.
        if (msg.arg1 == 1) {
            view.showError(context.getString(IpcResources.StringRes.ipc_errmsg_preview_failed));
        } else {
            view.showPreviewStarted();
            stopSession();
            if (isPlaybackOnly) {
                model.unmute();
            } else {
                stopAudio();
            }
            requestRefresh();
        }
    }

    private void onStreamResult(Message msg) {
        // arg1 0 starts the status and preview, then shareDevice runs openOtaCheck, skipping it
        // for an offline shared device. Other values show the connect-failed error.
        if (msg.arg1 == 0) {
            view.updateStatus(0, context.getResources().getString(IpcResources.StringRes.ipc_status_stream));
            model.startPreview();
            shareDevice();
        } else {
            view.showError(context.getResources().getString(IpcResources.StringRes.ipc_errmsg_stream_connectfail));
        }
    }

    /**
     * Runs when 9018 fires, that is, when no 2050 or 2051 came within 15000 ms of a type-1 wake
     * request. It only shows failure; unlike the failed branch of 2050, it does not pause the
     * device.
     */
    private void onWakeUpTimeout() {
        view.showWakeUpFailed();
    }

}
