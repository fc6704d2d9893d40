/*
 * Presents the live preview. The constructor builds a CameraPresetPointPreviewModel on the
 * inherited mHandler, the public methods turn screen actions into model calls, and handleMessage
 * turns the model's result messages into view updates. Starting a preview follows one path: wake
 * the device if it sleeps, otherwise check that it is online, then connect if needed and start the
 * stream once connected. A connect result (2033) leads back into starting the stream, a wake
 * result (2082) back into the online check, and a preview result (2041) to the started or failed
 * state. devId is kept here as well as in the model, so preset results can be matched against it.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.ipc.presetpoint.contract.CameraPresetPointPreviewContract;

/**
 * 监控页, Presenter
 */
public class CameraPresetPointPreviewPresenter extends BasePresenter {

    private CameraPresetPointPreviewContract.ICameraPresetPointPreviewView view;
    private CameraPresetPointPreviewContract.ICameraPresetPointPreviewModel model;
    private String devId;
    private Context context;

    public CameraPresetPointPreviewPresenter(Context context, String devId, CameraPresetPointPreviewContract.ICameraPresetPointPreviewView view) {
        super(context);
        this.context = context;
        this.view = view;
        this.devId = devId;
        this.model = new CameraPresetPointPreviewModel(context, devId, mHandler);
    }

    /**
     * 设备休眠则唤醒, 否则开始预览
     */
    public void wakeOrPreview() {
        if (model.isSleeping()) {
            awakeCamera();
        } else {
            startPreviewIfOnline();
        }
    }

    /**
     * 唤醒摄像头
     */
    private void awakeCamera() {
        // When model.isShare() is true, the user gets a toast and no wake command is sent.
        if (model.isShare()) {
            ToastUtils3.showToast(context, ResIds2.StringRes.ipc_errmsg_awaken_without_permission);
            return;
        }
        // Loading is shown before the wake command is published. The reply comes back later as
        // message 2082 and is handled by handleDeviceSleepResult.
        view.showLoading(1, ResIds2.StringRes.ipc_status_awake);
        model.setSleep(false);
    }

    private void startStream() {
        // There are three outcomes. A sleeping device gets a tip with an open action, a connected
        // one starts streaming, and otherwise a connection is made first, whose result (2033) then
        // calls ensureStreamPlaying.
        if (model.isSleeping()) {
            view.showTipWithAction(ResIds2.StringRes.ipc_errmsg_device_sleep_tip, ResIds2.StringRes.ipc_panel_open_camera);
        } else if (model.isConnect()) {
            view.showLoading(1, ResIds2.StringRes.ipc_status_stream);
            model.startStream();
        } else {
            view.showLoading(1, ResIds2.StringRes.ipc_errmsg_stream_connect);
            model.connectCamera();
        }
    }

    /**
     * 如果设备在线,开始播放
     */
    public void startPreviewIfOnline() {
        // An offline device only shows the offline state, and no connection is attempted.
        if (model.inOnline()) {
            startStream();
        } else {
            view.showDeviceOffline();
        }
    }

    /**
     * 暂停播放视频
     */
    public void pausePreview() {
        // The steps run in order: stop the preview stream, let the model pause, then disconnect
        // through stopPreview, so the session is torn down while paused.
        model.pausePreview();
        model.onPause();
        stopPreview();
    }

    /**
     * 停止播放视频
     */
    public void stopPreview() {
        model.stopPreview();
    }

    public boolean isPtzAvailable() {
        return model.isPtzAvailable();
    }

    public int getPtzDirection() {
        return model.getPtzDirection();
    }

    public void setPtzDirection(CameraView cameraView) {
        model.setPtzDirection(cameraView);
    }

    public void restartStream() {
        model.restartStream();
    }

    public void applyPreviewSetting(String dpValue) {
        model.applyPreviewSetting(dpValue);
    }

    public void setDevId(String devId) {
        this.devId = devId;
        model.setDevId(devId);
    }

    public boolean isRecordingReady() {
        // Returns true only when the device supports recording and its audio is on; if either is
        // false, the result is false.
        return model.hasRecordCapability() && model.isAudioEnabled();
    }

    public void applyPresetPoint(ZoomMode zoomMode) {
        model.applyPresetPoint(zoomMode);
    }

    public void stopPtz() {
        model.stopPtz();
    }


    public int getSdkProvider() {
        return model.getSdkProvider();
    }

    public void attachCameraView(Object displayView) {
        model.attachCameraView(displayView);
    }

    /**
     * 恢复预览
     */
    public void resumeAndPlay() {
        model.onResume();
        startPreviewIfOnline();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each case reacts to one model result, and every message is passed on to
        // super.handleMessage afterwards.
        switch (msg.what) {
            case 2033:
                // The connect result's arg1 is not read here; the current connection state decides
                // whether streaming starts.
                ensureStreamPlaying();
                break;
            case 2041:
                handlePreviewResult(msg);
                break;
            case 2082:
                handleDeviceSleepResult(msg);
                break;
            case 7200:
                if (msg.arg1 == 0) {
                    String presetId = (String) msg.obj;
                    // For a successful PTZ result, obj holds the reported value as a String. Only
                    // the calibrating and rotate values produce a toast; other values are ignored.
                    if (presetId.equals(CameraView.CALIBRATING.getDpValue())) {
                        ToastUtils3.showToast(context, ResIds2.StringRes.ipc_gambal_toast_calibrating);
                    } else if (presetId.equals(CameraView.ROTATE.getDpValue())) {
                        ToastUtils3.showToast(context, ResIds2.StringRes.ipc_gambal_toast_limit);
                    }
                }
                break;
            case 7201:
                if (msg.arg1 == 0) {
                    String presetId = (String) msg.obj;
                    // A preset result of "101" is shown as a save failure; a value equal to devId
                    // is shown as success. devId is set by the constructor and by setDevId.
                    if ("101".equals(presetId)) {
                        ToastUtils3.showToast(context, ResIds2.StringRes.ipc_settings_preset_save_failed);
                    } else if (devId.equals(presetId)) {
                        ToastUtils3.showToast(context, ResIds2.StringRes.save_success);
                    }
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * 处理设备是否休眠结果
     *
     * @param msg
     */
    private void handleDeviceSleepResult(Message msg) {
        // Does nothing when the Result or its value is missing. Otherwise false (awake) resumes
        // the online check, and true shows the sleep tip again.
        Result result = (Result) msg.obj;
        if (result == null || result.obj == null) {
            return;
        }
        if (!(Boolean) result.obj) {
            startPreviewIfOnline();
        } else {
            view.showTipWithAction(ResIds2.StringRes.ipc_errmsg_device_sleep_tip, ResIds2.StringRes.ipc_panel_open_camera);
        }
    }

    /**
     * 处理预览结果
     *
     * @param msg
     */
    private void handlePreviewResult(Message msg) {
        // arg1 0 from the model means the stream started; any other value shows the failure state
        // with a retry action.
        if (msg.arg1 == 0) {
            view.onPreviewStarted();
        } else {
            view.showPreviewFailed(ResIds2.StringRes.ipc_status_stream_failed, ResIds2.StringRes.ipc_panel_monitor_retry);
        }
    }

    private void ensureStreamPlaying() {
        // Runs after each connect result. A connected device starts the stream, a sleeping device
        // is left alone, and otherwise a connect-failed tip with retry is shown.
        if (model.isConnect()) {
            view.showLoading(1, ResIds2.StringRes.ipc_status_stream);
            model.startStream();
        } else if (!model.isSleeping()) {
            view.showTipWithAction(ResIds2.StringRes.ipc_errmsg_stream_connectfail, ResIds2.StringRes.ipc_panel_monitor_retry);
        }
    }

    @Override
    public void onDestroy() {
        // The model is destroyed first, then pending handler messages are dropped, so no late
        // result is handled after destroy.
        model.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
