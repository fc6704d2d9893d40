/*
 * Drives a camera panel screen: UI calls go to a model built with the inherited mHandler, and the
 * model reports back through Handler messages that handleMessage dispatches by their what code
 * into view updates. The presenter also posts its own messages on mHandler. Message 9012 hides the
 * toolbar after a delay, 2036 repeats every second as a recording timer, and 1025 polls SD format
 * progress. The landscape flag is written only inside changeOrientation's posted runnable and is
 * read by the toolbar methods. resumePlay and pausePlay follow the screen lifecycle, and onDestroy
 * releases the model before the base presenter.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import com.tuya.smart.camera.uiview.calendar.CalendarUtils;
import com.tuya.smart.camera.whitepanel.model.ITYCameraPanelModel;
import com.tuya.smart.camera.whitepanel.view.ITYCameraPanelView;
import com.tuya.smart.utils.DialogUtil;

import java.util.List;

/**
 * @Description IPC面板管理类
 */
public class CameraPanelPresenter2 extends BasePresenter {

    /**
     * Used for string resources, toasts, the day-change confirmation dialogs and the OTA check.
     */
    private Context context;

    /**
     * Receives every UI update; handleMessage and the public methods are its only callers here.
     */
    private ITYCameraPanelView view;

    /**
     * Assigned once in the constructor and never replaced, so every method can call it without a
     * null check.
     */
    private ITYCameraPanelModel model;

    /**
     * 横竖屏标志
     */
    private boolean landscape = false;

    public CameraPanelPresenter2(Context context, String devId, ITYCameraPanelView tyCameraPanelView) {
        super(context);
        this.context = context;
        this.view = tyCameraPanelView;
        // Passing mHandler lets the model deliver its results as messages, which come back into
        // handleMessage below.
        model = new TYCameraPanelPresenter(context, mHandler, devId);
    }

    public String getDevId() {
        return model.getDevId();
    }

    public String getDeviceName() {
        return model.getDeviceName();
    }

    /**
     * 检测设备在线状态
     */
    public void checkDeviceStatus() {
        // An offline device gets only view.showOffline(); the upgrade check runs only while
        // model.inOnline() is true.
        if (model.inOnline()) {
            //检测是否需要升级
            checkUpgrade();
        } else {
            view.showOffline();
        }
    }

    /**
     * 检测是否需要升级
     */
    public void checkUpgrade() {
        //分享设备
        if (model.isShare()) {
            // Shared devices return before the OTA check, so OtaUpgradeHelper.openOtaCheck runs
            // only when model.isShare() is false.
            return;
        }
        //检测是否需要升级
        OtaUpgradeHelper.openOtaCheck(context, model.getDevId());
    }

    /**
     * 检查是否支持Pps，
     *
     * @return true：支持pps
     */
    public boolean checkPpsSupport() {
        //如果是在线的，检测是否支持Pps
        if (model.inOnline()) {
            if (model.isChimeSettingsSupported()) {
                // Throws ClassCastException if model.getChimeSettings() is not a String, and
                // NumberFormatException if it is not numeric. Only the value 0 reports support and
                // calls view.i().
                if (Integer.parseInt((String) model.getChimeSettings()) == 0) {
                    view.i();
                    return true;
                }
            }
        }
        // Reached when the device is offline, when chime settings are unsupported, or when the
        // value is not 0; the view is left untouched in all three cases.
        return false;
    }

    //只有初始化了才有后续操作
    public boolean isInitCamera() {
        // Mirrors model.isInitCamera() directly.
        if (model.isInitCamera()) {
            return true;
        }
        return false;
    }

    /**
     * 启动回看
     *
     * @param timePieceBean 片段
     */
    public void startPlayback(TimePieceBean timePieceBean) {
        // The streaming status text is set before the model call, so the view shows it while the
        // playback request is pending.
        view.a(0, context.getResources().getString(ResourceIds4.StringRes.ipc_status_stream));
        model.startPlayBack(timePieceBean);
    }

    /**
     * 视频转向
     *
     * @param direction 转向
     */
    public void startPtz(CameraView direction) {
        // Pan/tilt moves are accepted only in LIVE mode, only when model.E() is false, and only
        // when model.isPtzSupported() (also used by isPtzSupported) is true.
        if (ICameraP2P.PLAYMODE.LIVE != getPlayMode()) {
            return;
        }
        //云台控制
        if (model.E()) {
            return;
        }

        if (!model.isPtzSupported()) {
            return;
        }

        // Each of the four directions is passed to model.generateCameraView unchanged; any other
        // CameraView constant falls to default and sends nothing.
        switch (direction) {
            case LEFT:
                model.generateCameraView(CameraView.LEFT);
                break;
            case RIGHT:
                model.generateCameraView(CameraView.RIGHT);
                break;
            case UP:
                model.generateCameraView(CameraView.UP);
                break;
            case DOWN:
                model.generateCameraView(CameraView.DOWN);
                break;
            default:
                break;
        }
    }

    /**
     * 停止转向
     */
    public void stopPtz() {
        // Unlike startPtz, this is not limited by play mode or model.E(), so a stop is sent
        // whenever PTZ is supported, even if the matching start was rejected.
        if (model.isPtzSupported()) {
            model.stopPtz();
        }
    }

    /**
     * 视频触摸回调
     *
     * @param x x坐标比例
     * @param y y坐标比例
     * @param z 坐标变换
     */
    public void onVideoTouch(int x, int y, boolean z) {
        // x and y are forwarded to model.queryRecordDaysByMonth, the same model call resetDpi
        // makes; z is not passed on.
        model.queryRecordDaysByMonth(x, y);
    }

    /**
     * 重新选择日期
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    public void selectDate(int year, int month, int day) {
        view.a(0, context.getResources().getString(ResourceIds4.StringRes.ipc_status_stream));
        // The string built here must use the same format that model.getSelectedDate() returns,
        // because onP2pConnected and resumePlay pass getSelectedDate() back into
        // queryRecordTimeSliceByDay.
        String datetype = String.valueOf(year) + DateUtils.formatTwoDigits(month) + DateUtils.formatTwoDigits(day);
        model.queryRecordTimeSliceByDay(datetype);
        // Redraws the calendar from the model's day (model.getSelectedDate()) rather than from the arguments, so
        // the view shows whatever model.queryRecordTimeSliceByDay accepted.
        view.a(CalendarUtils.parseDay(model.getSelectedDate()));
    }

    public boolean isLandscape() {
        // Changes only when the runnable posted by changeOrientation runs, so a call made right
        // after changeOrientation can still see the old value.
        return landscape;
    }

    /**
     * 清除横屏隐藏工具箱的callback
     */
    public void cancelHideToolbar() {
        // Drops any pending hide, so the toolbar stays as it is until another 9012 is posted.
        mHandler.removeMessages(9012);
    }

    /**
     * 启动延迟隐藏工具箱的任务，横屏状态需要
     */
    public void delayHideToolbar() {
        // Posts a hide after 1 s only in landscape. Earlier pending 9012 messages are not removed
        // first, unlike toggleToolbar.
        if (landscape) {
            mHandler.sendEmptyMessageDelayed(9012, 1000L);
        }
    }

    /**
     * Every message is dispatched by what, and super.handleMessage is always called afterwards,
     * with its result returned.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Runs for every message, including the 9012 and 2036 messages this class posts itself.
        view.hideLoading();
        // 按消息码分发模型层回调
        switch (msg.what) {
            // Polling step for SD format progress. It is reposted by 2063 and by onFormatProgress
            // until progress reaches 100 or more.
            case 1025:
                model.requestSdFormatProgress();
                break;
            case 2030:
                onLiveStarted(msg);
                break;
            case 2033:
                onP2pConnected(msg);
                break;
            case 2070:
                refreshDeviceName();
                break;
            case 2099:
                onConnectResult(msg);
                break;
            case 3010:
                onFirmwareInfo(msg);
                break;
            case 9012:
                view.a(false);
                break;
            case 2035:
                view.a(model.getMonthDays());
                break;
            case 2036:
                model.tickRecordTimer();
                view.c(model.getRecordTimeText());
                // Rescheduling makes a 1 s loop. Within this class, only cases 2018 and 2020 end
                // it, by removing 2036.
                mHandler.sendEmptyMessageDelayed(2036, 1000L);
                break;
            case 2040:
                onPlaybackEnd(msg);
                break;
            case 2041:
                onPayMonitorResult(msg);
                break;
            case 2045:
                playFirstPiece(msg);
                break;
            case 2046:
                //今天没有录像数据
                onNoRecordsToday(msg);
                break;
            case 1999:
                // A null message makes updateInfoText call view.b(null).
                updateInfoText(null);
                break;
            case 2000:
                updateInfoText(msg);
                break;
            case 2001:
            // 2001 and 2003 share one handler, as do 2002 and 2004 below.
            case 2003:
                updatePlayTime(msg);
                break;
            case 2002:
            case 2004:
                updateVoiceTime(msg);
                break;
            case 2017:
                onOperationResult(msg);
                break;
            case 2018:
                view.hideLoading();
                view.showToast(ResourceIds4.StringRes.fail);
                view.onLocalRecordStopped();
                // Removing 2036 stops the recording timer loop after a failed recording.
                mHandler.removeMessages(2036);
                break;
            case 2019:
                view.hideLoading();
                view.a(getPlayMode());
                // Starts the 2036 timer loop one second after a successful start.
                mHandler.sendEmptyMessageDelayed(2036, 1000L);
                break;
            case 2020:
                view.hideLoading();
                // The timer is reset before the view stops recording. arg1 of 0 shows the saved
                // toast, and any other value shows the failure toast.
                model.resetRecordTimer();
                view.onLocalRecordStopped();
                mHandler.removeMessages(2036);
                if (msg.arg1 == 0) {
                    view.showToast(ResourceIds4.StringRes.pps_video_saved);
                } else {
                    view.showToast(ResourceIds4.StringRes.ipc_errmsg_record_failed);
                }
                break;
            case 2021:
                view.b(false);
                view.showToast(ResourceIds4.StringRes.fail);
                break;
            case 2022:
                view.b(true);
                view.showToast(ResourceIds4.StringRes.success);
                break;
            case 2023:
                view.b(false);
                break;
            case 2024:
                onResolutionResult(msg);
                break;
            case 2025:
                onPlaybackStarted(msg);
                break;
            case 2026:
                // Passes true only when model.getPlaybackState() is exactly 1, the same test
                // toggleAudio uses.
                view.d(model.getPlaybackState() == 1);
                break;
            case 2027:
                onStreamStarted(msg);
                break;
            case 2052:
                view.a(1, "");
                break;
            case 2053:
                onCameraInfo(msg);
                break;
            case 2054:
                onDpiResult(msg);
                break;
            case 2055:
                view.a(-1, -1);
                view.a(getDeviceName());
                view.g();
                view.a(0, context.getString(ResourceIds4.StringRes.ipc_status_stream));
                break;
            case 2056:
                view.c(ResourceIds4.StringRes.ipc_status_stream_failed);
                break;
            case 2057:
                view.a(CalendarUtils.parseDay(model.getSelectedDate()));
                view.a(0, context.getString(ResourceIds4.StringRes.ipc_status_stream));
                break;
            case 2058:
                // 2058 is posted by requestStatusCheck, so model.y() runs one dispatch later than
                // the caller.
                model.y();
                break;
            case 2061:
                // msg.obj must be an Integer; null throws NullPointerException on unboxing, and
                // any other type throws ClassCastException.
                int dialog = (int) msg.obj;
                view.a(-1, dialog);
                break;
            case 2062:
                onFormatProgress(msg);
                break;
            case 2063:
                if (msg.arg1 == 1) {
                    // On arg1 of 1, msg.obj must be a String and is shown as a toast.
                    String title = (String) msg.obj;
                    ToastUtils3.showToast(context, title);
                } else {
                    // When arg1 is not 1, the 1025 step is retried after 1 s. 1025 calls
                    // model.requestSdFormatProgress(), which can post 2063 or 2062 again, so this forms a polling loop.
                    mHandler.sendEmptyMessageDelayed(1025, 1000L);
                }
                break;
            default:
                break;
        }

        return super.handleMessage(msg);
    }

    private void onConnectResult(Message msg) {
        if (model != null) {
            // arg1 of 0 means the connect result succeeded, and the connect step is then repeated
            // via model.connect(). Any other value shows the connection-failure message.
            if (msg.arg1 == 0) {
                model.connect();
            } else {
                view.c(ResourceIds4.StringRes.ipc_errmsg_stream_connectfail);
            }
        }
    }

    private void onFirmwareInfo(Message msg) {
        // msg.obj must be a Result whose obj is an UpgradeInfoBean or null. Only upgrade status 1
        // reaches the view, with the version and the bean.
        UpgradeInfoBean upgradeInfo = (UpgradeInfoBean) ((Result) msg.obj).obj;
        if (upgradeInfo != null && upgradeInfo.getUpgradeStatus() == 1) {
            view.a(upgradeInfo.getVersion(), upgradeInfo);
        }
    }

    private void onNoRecordsToday(Message msg) {
        // Playback is stopped before the no-records message is shown, so no stale stream stays
        // open for a day without records.
        model.stopPlayBack();
        view.a(ResourceIds4.StringRes.ipc_playback_no_records_today, -1);
    }

    private void updatePlayTime(Message msg) {
        //回看模式
        if (model.isRecording()) {
            return;
        }
        //如果当前playTime是空
        if (msg == null) {
            view.d(null);

        } else {
            //否则，更新playTime
            Result result = (Result) msg.obj;
            // The result object is turned into a string and passed through
            // TemperatureFormatter.formatTemperature with the context before it reaches view.d.
            String playTime = TemperatureFormatter.formatTemperature(context, String.valueOf(result.getObj()));
            view.d(playTime);
        }
    }

    /**
     * 更新录制时长
     */
    private void updateVoiceTime(Message msg) {
        // Uses the same recording guard as updatePlayTime.
        if (model.isRecording()) {
            return;
        }
        //如果当前播放时常为空
        if (msg == null) {
            view.e(null);
        } else {
            //否则，更新播放时长
            String voiceTime;
            Result result = (Result) msg.obj;
            // Only the exact text "0%" is replaced; it shows "--" in both view.d and view.e. For
            // example, "35%" is passed to view.e as it is.
            if ("0%".equals(String.valueOf(result.getObj()))) {
                voiceTime = "--";
                view.d("--");
            } else {
                voiceTime = String.valueOf(result.getObj());
            }
            view.e(voiceTime);
        }
    }

    private void onFormatProgress(Message msg) {
        if (msg.arg1 == 0) {
            // msg.obj is read through String.valueOf, so an Integer or a numeric String both
            // parse; null becomes "null" and throws NumberFormatException.
            int percentage = Integer.parseInt(String.valueOf(msg.obj));
            // For example, 45 reposts 1025 after 1 s. A value of 100 or above, or a negative
            // value, shows the success toast and stops polling.
            if (percentage >= 0 && percentage < 100) {
                mHandler.sendEmptyMessageDelayed(1025, 1000L);
            } else {
                ToastUtils3.showToast(context, ResourceIds4.StringRes.pps_format_succeed);
            }
        } else {
            // A non-zero arg1 keeps polling but waits 3 s instead of 1 s.
            mHandler.sendEmptyMessageDelayed(1025, 3000L);
        }
    }

    /**
     * 用户点击设备绑定视频流加密点
     */
    public void onBindClick() {
        // Passes straight to model.q().
        model.q();
    }

    private void updateInfoText(Message msg) {
        // If msg or msg.obj is null, the info text is cleared. A Result whose obj is null changes
        // nothing.
        if (msg != null && msg.obj != null) {
            Result result = (Result) msg.obj;
            if (result.getObj() != null) {
                view.b(String.valueOf(result.getObj()));
            }
        } else {
            view.b(null);
        }
    }

    /**
     * 播放到最后时触发
     */
    private void onPlaybackEnd(Message msg) {
        // Only arg1 of 0 is handled. Local recording is stopped before the end message, so a
        // recording never runs past the end of playback.
        if (msg.arg1 == 0) {
            if (model.isRecording()) {
                model.stopRecordLocal();
            }
            view.b(ResourceIds4.StringRes.ipc_video_end);
        }
    }

    public int getSdkProvider() {
        return model.getSdkProvider();
    }

    /**
     * 获取播放模式
     *
     * @return 播放模式（LIVE：直播，BACK：回看）
     */
    public ICameraP2P.PLAYMODE getPlayMode() {
        return model.getPlayMode();
    }

    /**
     * 启动播放
     */
    public void startPlay() {
        // When not connected, playback waits for the 2033 message. onP2pConnected then repeats the
        // LIVE or playback choice made here.
        if (!model.isConnect()) {
            connectP2p();
        } else {
            view.a(0, context.getResources().getString(ResourceIds4.StringRes.ipc_status_stream));
            ICameraP2P.PLAYMODE currPlayModel = getPlayMode();
            if (currPlayModel == ICameraP2P.PLAYMODE.LIVE) {
                model.startPreview();
            } else {
                // The cast picks the TimePieceBean overload of startPlayBackFromStart when passing
                // null.
                model.startPlayBackFromStart((TimePieceBean) null);
            }
        }
    }

    public void toggleToolbar() {
        if (!landscape) {
            return;
        }
        // While recording, the toolbar is not toggled and no hide is scheduled.
        if (model.isRecording()) {
            return;
        }
        view.a(!view.isToolbarShown());
        // Removing before posting keeps at most one pending 9012, so each tap restarts the full 3
        // s delay.
        mHandler.removeMessages(9012);
        mHandler.sendEmptyMessageDelayed(9012, 3000L);
    }

    private void onLiveStarted(Message msg) {
        // onLiveStarted and onStreamStarted make the same view calls. arg1 of 0 means success, and
        // any other value shows the stream-failed message.
        if (msg.arg1 == 0) {
            view.a(1, "");
            view.e();
            view.d(true);
        } else {
            view.a(ResourceIds4.StringRes.ipc_status_stream_failed, -1);
        }
    }

    private void onPlaybackStarted(Message msg) {
        if (msg.arg1 == 0) {
            view.a(1, "");
            view.e();
            view.d(true);
            // The mute state for the current mode is restored from model.getPlaybackMuteState()
            // before the timeline is drawn.
            model.setMute(model.getPlayMode(), model.getPlaybackMuteState());
            // The static currentTimePiece must be set before a successful 2025 arrives. Its play
            // time is scaled by 1000 as a long; for example, 90 becomes 90000, and the long
            // multiply avoids int overflow.
            view.a(model.getTimePieces(), TYCameraPanelPresenter.currentTimePiece.getPlayTime() * 1000L);
        } else {
            view.a(ResourceIds4.StringRes.ipc_status_stream_failed, -1);
        }
    }

    private void onStreamStarted(Message msg) {
        if (msg.arg1 == 0) {
            view.a(1, "");
            view.e();
            view.d(true);
        } else {
            view.a(ResourceIds4.StringRes.ipc_status_stream_failed, -1);
        }
    }

    private void onOperationResult(Message msg) {
        // Also called at the top of handleMessage, so loading is hidden whatever arg1 is.
        view.hideLoading();
        if (msg.arg1 == 0) {
            view.showToast(ResourceIds4.StringRes.success);
        } else {
            view.showToast(ResourceIds4.StringRes.fail);
        }
    }

    private void playFirstPiece(Message msg) {
        // view.f gets the selected date before the first piece of that day starts playing.
        view.f(model.getSelectedDate());
        List<TimePieceBean> list = model.getTimePieces();
        // Throws IndexOutOfBoundsException if model.getTimePieces() returns an empty list. This handler relies
        // on 2045 being posted only when at least one piece exists.
        model.startPlayBackFromStart(list.get(0));
    }

    private void onP2pConnected(Message msg) {
        // Success is decided by model.isConnect() at the time the message is handled, not by the
        // message's fields.
        if (model.isConnect()) {
            L.d("TYCameraPanelPresenter", "p2p connect success");
            view.a(0, context.getResources().getString(ResourceIds4.StringRes.ipc_status_stream));
            ICameraP2P.PLAYMODE currPlayModel = getPlayMode();
            if (currPlayModel == ICameraP2P.PLAYMODE.LIVE) {
                model.startPreview();
            } else {
                // Outside LIVE mode, playback is resumed for the day held in model.getSelectedDate().
                model.queryRecordTimeSliceByDay(model.getSelectedDate());
            }
        } else {
            L.d("TYCameraPanelPresenter", "p2p connect failure");
            view.c(ResourceIds4.StringRes.ipc_errmsg_stream_connectfail);
        }
    }

    private void onResolutionResult(Message msg) {
        if (msg.arg1 == 0) {
            // msg.obj must be an Integer. The second view argument is true only in LIVE mode.
            int defaultResolution = (int) msg.obj;
            if (getPlayMode() == ICameraP2P.PLAYMODE.LIVE) {
                view.a(defaultResolution, true);
            } else {
                view.a(defaultResolution, false);
            }
        } else {
            view.showToast(ResourceIds4.StringRes.fail);
        }
    }

    private void onDpiResult(Message msg) {
        if (msg.arg1 == 0) {
            // msg.obj must be an Integer. Any non-zero arg1 shows the failure toast instead.
            int dpi = (int) msg.obj;
            view.a(dpi);
        } else {
            view.showToast(ResourceIds4.StringRes.fail);
        }
    }

    public void toggleRecord() {
        // Acts as a toggle: if talking, it only stops; otherwise it starts talking, but only when
        // the record permission is present.
        if (model.isAudioTalking()) {
            //暂停录制
            model.stopAudioTalk();
        } else {
            if (PermissionHelper.hasRecordPermission()) {
                model.startAudioTalk();
                //监控时不录制，需要开启监控
                if (model.getCallMode() == 1) {
                    // In call mode 1, toggleMute runs only when model.isMuted() is false, so
                    // starting talk always leaves playback audio in the muted state.
                    if (!model.isMuted()) {
                        model.toggleMute(getPlayMode());
                    }
                }
            } else {
                ToastUtils3.showToast(context, ResourceIds4.StringRes.pps_not_recording);
            }
        }
    }

    private void refreshDeviceName() {
        // The 2070 name refresh reaches the view only in LIVE mode.
        if (getPlayMode() == ICameraP2P.PLAYMODE.LIVE) {
            view.a(getDeviceName());
        }
    }

    /**
     * 重置需要显示的dpi
     */
    public void resetDpi(int dpi, int dpiPosition) {
        // Forwards both values to model.queryRecordDaysByMonth, the same model method onVideoTouch
        // uses.
        model.queryRecordDaysByMonth(dpi, dpiPosition);
    }

    /**
     * 添加云存储中一个或多个图像片段到相册
     */
    public void addToAlbum() {
        // Calls model.toggleVideoClarity() and nothing else.
        model.toggleVideoClarity();
    }

    private void preparePlay() {
        // Called only from onPayMonitorResult, after the status check has been posted.
        model.requestVideoClarity();
    }

    private void onPayMonitorResult(Message msg) {
        if (msg.arg1 == 0) {
            L.d("TYCameraPanelPresenter", "payMonitor success");
            view.a(1, "");
            view.g();
            // The check is only posted here, so model.y() runs after this whole branch has
            // finished, including the mute and refresh calls.
            requestStatusCheck();
            preparePlay();
            // On a successful result, the status check is posted as 2058, preparation runs,
            // playback is started with model.getSavedMuteState(), and then model.refreshTemperature() and model.refreshHumidity() are applied, in
            // that order.
            model.setMute(getPlayMode(), model.getSavedMuteState());
            enableCompatMode();
        } else {
            L.d("TYCameraPanelPresenter", "payMonitor failure");
            view.c(ResourceIds4.StringRes.ipc_status_stream_failed);
        }
    }

    /**
     * 是否开启兼容模式
     */
    private void enableCompatMode() {
        // Temperature is always refreshed before humidity.
        model.refreshTemperature();
        model.refreshHumidity();
    }

    public void toggleAudio() {
        // A playback state of 1 pauses playback; any other state resumes it.
        if (model.getPlaybackState() == 1) {
            model.pausePlayBack();
        } else {
            model.resumePlayBack();
        }
    }

    /**
     * 上一天
     */
    public void showPreviousDay() {
        if (model.isRecording()) {
            // While model.isRecording() is true, changing day requires confirmation. Only the positive
            // button calls model.stopRecordLocal(); the day itself is not changed here.
            DialogUtil.a(context, context.getString(ResourceIds4.StringRes.point_out),
                    context.getString(ResourceIds4.StringRes.pps_video_shift_tip),
                    context.getString(ResourceIds4.StringRes.Confirm),
                    context.getString(ResourceIds4.StringRes.cancel), "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ViewTrackerAgent.onClick(dialog, which);
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                model.stopRecordLocal();
                            }
                        }
                    }).show();
        } else {
            // The previous day is computed from the model's current day, not from any value the
            // view holds.
            String preDay = CalendarUtils.preDay(model.getSelectedDate());
            // An empty or null previous day leaves the model unchanged. The calendar is still
            // refreshed from model.getSelectedDate() below.
            if (!TextUtils.isEmpty(preDay)) {
                //设置播放参数
                model.queryRecordTimeSliceByDay(preDay);
                //更新选中日期
                int[] date = CalendarUtils.getCurrentDateArray(preDay);
                // The three array entries are passed to the view in index order 0, 1, 2.
                view.a(date[0], date[1], date[2]);
            }
            view.a(CalendarUtils.parseDay(model.getSelectedDate()));
        }
    }

    /**
     * 下一天
     */
    public void showNextDay() {
        if (model.isRecording()) {
            // Same confirmation as showPreviousDay: the positive button only stops local recording
            // and the day stays as it is.
            DialogUtil.a(context, context.getString(ResourceIds4.StringRes.point_out),
                    context.getString(ResourceIds4.StringRes.pps_video_shift_tip),
                    context.getString(ResourceIds4.StringRes.Confirm),
                    context.getString(ResourceIds4.StringRes.cancel), "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ViewTrackerAgent.onClick(dialog, which);
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                model.stopRecordLocal();
                            }
                        }
                    }).show();
        } else {
            String nextDay = CalendarUtils.nextDay(model.getSelectedDate());
            // Only null counts as having no next day here, while showPreviousDay also skips an
            // empty string.
            if (nextDay != null) {
                //设置播放参数
                model.queryRecordTimeSliceByDay(nextDay);
                //更新选中日期
                int[] date = CalendarUtils.getCurrentDateArray(nextDay);
                view.a(date[0], date[1], date[2]);
                // Unlike showPreviousDay, the calendar is redrawn only when a next day exists;
                // otherwise only the over-date toast is shown.
                view.a(CalendarUtils.parseDay(model.getSelectedDate()));
            } else {
                // 超过当前日期时提示
                view.showToast(ResourceIds4.StringRes.ipc_errmsg_overdate);
            }
        }
    }

    /**
     * 手机上停止播放回看
     */
    public void stopPlayback() {
        // Calls model.stopAudioTalk() only when all three checks hold. model.toggleMute(getPlayMode()) then always
        // runs.
        if (model.getCallMode() == 1 && model.isMuted() && model.isAudioTalking()) {
            model.stopAudioTalk();
        }
        model.toggleMute(getPlayMode());
    }

    private void onCameraInfo(Message msg) {
        // Success makes no view call; only a non-zero arg1 shows the connect-failure message.
        if (msg.arg1 != 0) {
            L.d("TYCameraPanelPresenter", "getCameraInfo failure");
            view.c(ResourceIds4.StringRes.ipc_errmsg_stream_connectfail);
        }
    }

    /**
     * 启动p2p连接
     */
    public void connectP2p() {
        // The connecting status is set before model.connect(), so it is visible during the
        // attempt.
        view.a(0, context.getResources().getString(ResourceIds4.StringRes.ipc_errmsg_stream_connect));
        model.connect();
    }

    public void requestStatusCheck() {
        // Sent without delay but still handled asynchronously through handleMessage case 2058.
        mHandler.sendEmptyMessage(2058);
    }

    public void updateModel(Object obj) {
        // Hands any object to model.generateCameraView, the same method startPtz uses with
        // CameraView constants, without the play mode or PTZ checks.
        model.generateCameraView(obj);
    }

    public void stopStream() {
        // Called last by pausePlay, after every stop step.
        model.disconnect();
    }

    /**
     * 注册P2P 连接、音视频回调
     */
    public void startLive() {
        // Starts the preview directly, without the online or connection checks that resumePlay
        // makes first.
        model.startPreview();
    }

    /**
     * 横竖屏切换处理
     */
    public void changeOrientation(final Configuration config) {
        // Posting to mHandler runs the change after the current message, on the handler's thread,
        // which is also where landscape is read by handleMessage.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only ORIENTATION_PORTRAIT counts as portrait, so landscape, square and undefined
                // orientations all set landscape to true.
                boolean portriat = config.orientation == Configuration.ORIENTATION_PORTRAIT;
                view.c(portriat);
                //除了竖屏，其他为横屏
                landscape = !portriat;
                if (landscape) {
                    // Entering landscape schedules a hide in 3 s; returning to portrait cancels
                    // any pending hide.
                    mHandler.sendEmptyMessageDelayed(9012, 3000L);
                } else {
                    mHandler.removeMessages(9012);
                }
            }
        });
    }

    public void resumePlay() {
        // model.onResume() runs before the online check, even when the device is offline.
        model.onResume();

        if (model.inOnline()) {
            if (getPlayMode() == ICameraP2P.PLAYMODE.LIVE) {
                //如果设备已经与手机建立P2P
                if (model.isConnect()) {
                    //注册P2P 连接、音视频回调
                    startLive();
                } else {
                    view.a(0, context.getResources().getString(ResourceIds4.StringRes.ipc_errmsg_stream_connect));
                    model.connect();
                }
            } else {
                if (model.isConnect()) {
                    // model.v() is always passed to the view, but only a value of 1 starts the
                    // playback query for the selected day.
                    int mode = model.v();
                    view.a(-1, mode);
                    // 已经绑定，则开始回放
                    if (1 == mode) {
                        view.a(0, context.getResources().getString(ResourceIds4.StringRes.ipc_status_stream));
                        model.queryRecordTimeSliceByDay(model.getSelectedDate());
                    }
                } else {
                    // Unlike the LIVE branch, no connect is attempted here; only the failure
                    // message is shown.
                    view.a(ResourceIds4.StringRes.ipc_errmsg_stream_connectfail, -1);
                }
            }
        } else {
            view.showOffline();
        }
    }

    public void pausePlay() {
        // Steps run in a fixed order: recording, mute, talk, preview and playback are stopped
        // before stopStream disconnects.
        model.onPause();

        if (model.isRecording()) {
            model.stopRecordLocal();
        }

        // Leaves the model muted, using the same toggle-if-unmuted test as toggleRecord.
        if (!model.isMuted()) {
            model.toggleMute(getPlayMode());
        }

        if (model.isAudioTalking()) {
            model.stopAudioTalk();
        }
        if (model.isPreviewing()) {
            model.stopPreview();
        }

        // Any value other than 0 triggers model.stopPlayBack(), matching toggleAudio, which treats 1 as the
        // on state.
        if (model.getPlaybackState() != 0) {
            model.stopPlayBack();
        }

        stopStream();
    }

    @Override
    public void onDestroy() {
        // The model is released before the base presenter's onDestroy.
        model.onDestroy();
        super.onDestroy();
    }

    public boolean isPtzSupported() {
        // Same check startPtz and stopPtz use.
        return model.isPtzSupported();
    }

    public boolean isSessionActive() {
        // Reports model.isRecording(), the same flag that guards the toolbar, time updates and day
        // changes.
        return model.isRecording();
    }

    public void stopSession() {
        // Stops local recording directly, without the confirmation that the day-change methods
        // show.
        model.stopRecordLocal();
    }
}
