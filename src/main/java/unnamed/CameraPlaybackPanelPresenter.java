/*
 * Presenter for a camera playback panel. It turns user actions into calls on a playback model:
 * picking a day in a calendar, play, pause, wake, record, screenshot, download and delete. It also
 * turns the model's replies, which arrive as numbered handler messages, into view updates. The
 * model is built with this presenter's handler, and handleMessage sends each code to a private
 * handler. Shared fields link the steps. awaitingRecords ties a startPlayback request to the reply
 * that ends it. seekTime from setSeekTime is used by the next prepared piece list and then reset.
 * playbackActive decides whether seek replies reach the view. Month changes in the calendar use
 * the model's cached day map when it holds the month, and otherwise ask the model.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Message;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.base.callback.RecordCallback;
import com.tuya.smart.camera.blackpanel.model.INewUICameraPlaybackModel;
import com.tuya.smart.camera.blackpanel.view.ICameraPlaybackView;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import com.tuya.smart.camera.uiview.calendar.Calendar;
import com.tuya.smart.camera.uiview.calendar.CalendarManager;
import com.tuya.smart.uispecs.component.ProgressView;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * handleMessage runs its own switch and then passes every message on to
 * BasePresenter.handleMessage, returning that result.
 */
public class CameraPlaybackPanelPresenter extends BasePresenter {

    /**
     * Created in the constructor with mHandler, so results from the model come back to
     * handleMessage and not as return values.
     */
    private INewUICameraPlaybackModel playbackModel;
    
    private ICameraPlaybackView view;
    
    private Context context;
    
    /**
     * Kept so stopPlayback can dismiss it if it is still open when playback stops.
     */
    private Dialog downloadDialog;
    
    /**
     * Kept for the same reason as downloadDialog; stopPlayback dismisses it when it is not null.
     */
    private Dialog deleteDialog;
    
    /**
     * Seconds, as setSeekTime multiplies it by 1000 for a timestamp; zero or below means no seek.
     * handlePlayPrepared uses it only when no piece is selected, and then resets it to 0.
     */
    private int seekTime;
    
    /**
     * Updated only by applyOrientation; toggleLandscapeControl does nothing while it is true.
     */
    private boolean isPortrait = true;
    
    private CalendarManager calendarManager;
    
    /**
     * Created on the first successful progress message and set back to null at 100 or on failure,
     * so the next format starts with a new dialog.
     */
    private ProgressView formatProgress;
    
    private String deviceId;
    
    /**
     * Set to true by startCameraPlayback and stopPlayback and to false only by restartPlayback;
     * while it is true, handleSeekResult drops every seek reply.
     */
    private boolean playbackActive = false;
    
    /**
     * Set again by the startPlayback call inside handleDeleteResult, so a successful delete also
     * goes through the reply handlers.
     */
    private boolean awaitingRecords = false;
    
    /**
     * When true, stopPlayback also calls releasePlayer right after the model's onPause.
     */
    private boolean stopAfterPause;

    /**
     * Wires the model to this presenter's handler and sets up the calendar: device time zone,
     * current day selected, a day-choice listener and a month-navigation listener.
     */
    public CameraPlaybackPanelPresenter(Context context, String mDevId, ICameraPlaybackView view) {
        super(context);
        this.context = context;
        this.view = view;

        this.deviceId = mDevId;

        playbackModel = new CameraPlaybackModel(context, mHandler, mDevId);

        calendarManager = new CalendarManager(context);
        // The calendar takes the time zone that TimeZoneUtils returns for this device id, so its
        // days follow that zone.
        calendarManager.setTimeZone(TimeZoneUtils.getTimeZone(context, mDevId));
        calendarManager.resetSelectCurrentDay();
        calendarManager.setOnChooseListener(new Calendar.OnChooseListener() {
            @Override
            public void onSingleChoose(int year, int month, int day, boolean overdue, int operation, int position) {
                L.d("CameraPlaybackPanelPresenter", "onSingleChoosee year:" + year + " month" + month + " day " + day + " overdue " + overdue);
                // Operation 0 counts as a jump: the day is played and the calendar closes. Any
                // other operation plays the day and leaves the calendar open.
                boolean isJumpToPlayback = operation == 0;
                
                // An overdue day is ignored unless it is a jump; for example, overdue true with
                // operation 1 returns before the selection changes.
                if (overdue && !isJumpToPlayback) {
                    return;
                }
                
                calendarManager.setCurrentSelectedDay(year, month, day);
                
                // Two formats of the same day are used: getChooseDayString2 for the label in the
                // view and getChooseDayString for the model request.
                view.showDay(calendarManager.getChooseDayString2());

                startPlayback(calendarManager.getChooseDayString());
                
                if (isJumpToPlayback) {
                    calendarManager.dismiss();
                }
            }
        });
        calendarManager.setOnCalenderShiftListener(new CalendarManager.OnCalenderOperateListener() {
            @Override
            public void onPreMonthClick(int currentYearShow, int currentMonthShow) {
                // The query flag is set before the lookup. queryMonthRecords clears it only when
                // the month is found in the cache; otherwise message 2035 clears it later through
                // refreshCalendar.
                calendarManager.setQuery(true);
                queryMonthRecords(currentYearShow, currentMonthShow);
            }

            @Override
            public void onNextMonthClick(int currentYearShow, int currentMonthShow) {
                calendarManager.setQuery(true);
                queryMonthRecords(currentYearShow, currentMonthShow);
            }

            @Override
            public void onTodayClick() {
                // The Today button shows and plays today directly. It does not pass through
                // confirmShiftThen, so a running recording gets no prompt here.
                calendarManager.setQuery(true);
                view.showDay(calendarManager.getTodayString2());

                startPlayback(calendarManager.getTodayString());
            }

            @Override
            public void cancel() {
            }
        });
    }

    public boolean isCameraInitialized() {
        return playbackModel.isInitCamera();
    }
    
    /**
     * Does nothing while the model reports offline. The work runs through confirmShiftThen, so a
     * running recording is stopped after the user confirms, or the load is dropped on cancel.
     */
    public void loadRecordDays() {
        if (!playbackModel.inOnline()) {
            return;
        }
        confirmShiftThen(new RecordCallback() {
            @Override
            public void onProceed() {
                Map<String, List<String>> map = playbackModel.getDayCache();
                // With an empty cache, the month shown in the calendar is requested from the
                // model. Otherwise the whole cached map goes to the calendar at once and the query
                // flag is cleared.
                if (map == null || map.size() == 0) {
                    calendarManager.setQuery(true);
                    playbackModel.requestRecordDaysByMonth(calendarManager.getCurYear(), calendarManager.getCurMonth());
                } else {
                    calendarManager.setQuery(false);
                    calendarManager.addUsableDays(map);
                }
            }
            
            @Override
            public void onCancel() {
            }
            
        });
    }

    /**
     * awaitingRecords is set before the request so whichever reply arrives (2045, 2046 or 2105)
     * calls clearSelectedTimePiece() exactly once.
     */
    public void startPlayback(String date) {
        awaitingRecords = true;
        // Shows the stream status before the request. ensureStreamReady mutes the model, and
        // handlePlayPrepared later calls refreshPlayback, which calls restoreMute.
        view.a(1, ResourceIds3.StringIds.ipc_status_stream);
        view.b(false);
        ensureStreamReady();
        int state = playbackModel.getPlayState();
        // States 0 and 3 need no stopPlayback() before the new day is requested; any other state is ended
        // first.
        if (state != 0 && state != 3) {
            playbackModel.stopPlayback();
        }

        // Requests the pieces of the given day. The result comes back as 2045
        // (handlePlayPrepared), 2046 (handleDataLoadFailed) or 2105 (handleNoRecordsToday).
        playbackModel.a(date, true);
    }

    /**
     * Only the view's muted flag is flipped here; the model is not called.
     */
    public void toggleMute() {
        view.setMuted(!view.isMuted());
    }
    
    /**
     * When isDeviceSleeping() reports sleep the camera is woken instead of played.
     */
    public void togglePlayPause() {
        boolean devSleep = playbackModel.isDeviceSleeping();
        if (devSleep) {
            wakeCamera();
        } else {
            startCameraPlayback();
        }
    }
    
    /**
     * A shared device cannot be woken: the view shows a permission error and the sleep flag is
     * left unchanged.
     */
    public void wakeCamera() {
        if (playbackModel.isShare()) {
            view.c(ResourceIds3.StringIds.ipc_errmsg_awaken_without_permission, 2);
            return;
        }
        view.a(1, ResourceIds3.StringIds.ipc_status_awake);
        playbackModel.setDeviceSleep(false);
    }
    
    /**
     * Marks playback as active, switches the model to PLAYBACK mode and resumes it before checking
     * the state. An offline device shows the offline state, and a sleeping one shows the sleep
     * prompt with an open-camera action.
     */
    public void startCameraPlayback() {
        playbackActive = true;
        playbackModel.setPlayMode(ICameraP2P.PLAYMODE.PLAYBACK);
        playbackModel.onResume();
        
        if (playbackModel.inOnline()) {
            boolean devSleep = playbackModel.isDeviceSleeping();
            if (devSleep) {
                view.b(ResourceIds3.StringIds.ipc_errmsg_device_sleep_tip, ResourceIds3.StringIds.ipc_panel_open_camera);
                return;
            }
            handleCameraMode();
        } else {
            view.showOffline();
        }
    }

    private void handleCameraMode() {
        handlePlayStatus(playbackModel.m());
    }

    /**
     * Picks the panel state from a status code. 1 or 3 with a live connection goes on to playback,
     * and 1 or 3 without a connection shows the connect error and reconnects. 4 shows the format
     * status, 5 calls view.g(), and any other value, for example 0 or 2, shows the no-SD-card
     * state.
     */
    private void handlePlayStatus(int result) {
        if (1 == result || 3 == result) {
            if (playbackModel.isConnect()) {
                view.a(1, ResourceIds3.StringIds.ipc_status_stream);
                view.b(false);
                TimePieceBean bean = playbackModel.getSelectedTimePiece();
                // A prepared current piece resumes, or shows the end state if the model is in
                // state 3. Without one, the records of the day from getSelectedDay() are fetched again.
                if (bean != null && playbackModel.hasTimePieces()) {
                    if (playbackModel.getPlayState() == 3) {
                        handleVideoEnd();
                    } else {
                        playbackModel.a(bean);
                        refreshPlayback();
                    }
                } else {
                    // Without a prepared piece, the selected day is requested again, and the reply
                    // arrives as message 2045, 2046 or 2105 as with startPlayback.
                    playbackModel.a(playbackModel.getSelectedDay(), true);
                }

            } else {
                view.a(ResourceIds3.StringIds.ipc_errmsg_stream_connectfail);
                showStreamError();
            }
        } else if (4 == result) {
            // Code 4 is also reached from handleStatusMessage, which forwards only 4 and 5.
            view.b(ResourceIds3.StringIds.ipc_status_sdcard_format);
        } else if (5 == result) {
            view.g();
        } else {
            view.b(ResourceIds3.StringIds.ipc_status_nosdcard);
            view.n();
        }
    }

    /**
     * Also sets playbackActive, as startCameraPlayback does, so seek replies stay hidden after a
     * stop until restartPlayback runs.
     */
    public void stopPlayback() {
        playbackActive = true;
        // Recording is stopped before the stream is muted and stopped, so the recording is ended
        // ahead of the playback stop.
        if (playbackModel.isRecording()) {
            playbackModel.stopRecord();
        }
        
        ensureStreamReady();

        int state = playbackModel.getPlayState();
        // Same state rule as startPlayback: states 0 and 3 skip stopPlayback on the model.
        if (state != 0 && state != 3) {
            playbackModel.stopPlayback();
        }

        playbackModel.onPause();
        if (stopAfterPause) {
            releasePlayer();
        }

        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
        
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        
        // isDownloading() selects a full model reset; otherwise only the view state is cleared.
        if (playbackModel.isDownloading()) {
            resetModel();
        } else {
            view.a(false, false);
            view.i();
        }
    }
    
    public void stopStream() {
        playbackModel.j();
    }
    
    /**
     * The month key is the year followed by a two-digit month, so year Y with month 5 gives Y +
     * "05" and month 11 gives Y + "11"; it must match the keys the model puts into the map from
     * getDayCache().
     */
    private void queryMonthRecords(int year, int month) {
        Map<String, List<String>> monthMap = playbackModel.getDayCache();
        String key = String.valueOf(year);
        if (month < 10) {
            key = key + "0" + month;
        } else {
            key = key + month;
        }

        // The model is asked for the month when the cache is empty or when the month key has no
        // days. Otherwise the whole cached map is given to the calendar and the query flag is
        // cleared.
        if (monthMap == null || monthMap.size() == 0) {
            playbackModel.requestRecordDaysByMonth(year, month);
        } else {
            List<String> queryDays = monthMap.get(key);
            
            if (queryDays == null || queryDays.size() == 0) {
                playbackModel.requestRecordDaysByMonth(year, month);
            } else {
                calendarManager.setQuery(false);
                calendarManager.addUsableDays(monthMap);
            }
        }
        
    }
    
    public void applyOrientation(Configuration configuration) {
        // Any orientation other than ORIENTATION_PORTRAIT, including undefined, counts as not
        // portrait.
        isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
        view.h(isPortrait);
    }
    
    /**
     * State 1, which handleStreamStatus treats as playing, pauses; state 2, which
     * handleCloudVideoInfo logs as paused, resumes; states 0 and 3 do nothing.
     */
    public void togglePauseResume() {
        if (playbackModel.getPlayState() == 1) {
            pausePlayback();
        } else if (playbackModel.getPlayState() == 2) {
            resumePlayback();
        }
    }
    
    public void pausePlayback() {
        playbackModel.pausePlayback();
    }
    
    public void resumePlayback() {
        playbackModel.resumePlayback();
    }

    public void stopRecord() {
        playbackModel.switchToNextSpeed();
    }
    
    public boolean isCloudAvailable() {
        return playbackModel.C();
    }
    
    public boolean isRecording() {
        return playbackModel.D();
    }
    
    public boolean isPlaying() {
        return playbackModel.isSpeedSupported();
    }
    
    /**
     * Confirming deletes the records of the day from getSelectedDay(); closing the dialog in any way resets the
     * view through d(false).
     */
    public void showDeleteConfirm() {
        deleteDialog = FamilyDialogUtils.a(context,
                context.getString(ResourceIds3.StringIds.ipc_cloud_delete_comfirm),
                context.getString(ResourceIds3.StringIds.ipc_cloud_delete_comfirm_today),
                context.getString(ResourceIds3.StringIds.ipc_cloud_delete),
                context.getString(ResourceIds3.StringIds.cancel), new BooleanConfirmAndCancelListener() {

            @Override
            public boolean onConfirm(Object o) {
                playbackModel.deletePlaybackDataByDay(playbackModel.getSelectedDay());
                view.b(context.getString(ResourceIds3.StringIds.ipc_cloud_delete));
                return true;
            }

            @Override
            public boolean onCancel(Object o) {
                return true;
            }
        });
        // The dismiss listener is set and the dialog shown only when the dialog factory returned a
        // dialog.
        if (deleteDialog != null) {
            deleteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    view.d(false);
                }
            });
            deleteDialog.show();
        }
    }
    
    /**
     * The pieces for the day from getSelectedDay() are filtered to those that overlap [startTime, endTime]: the
     * piece starts inside the range, ends inside it, or lies fully inside it.
     */
    public void confirmDownload(long startTime, long endTime) {
        List<TimePieceBean> libSlices1 = playbackModel.getTimePieces(playbackModel.getSelectedDay());
        List<TimePieceBean> libSlices = new ArrayList<TimePieceBean>();
        for (int i = 0; i < libSlices1.size(); i++) {
            TimePieceBean displayBean = libSlices1.get(i);
            if ((displayBean.getStartTime() >= startTime && displayBean.getStartTime() <= endTime) 
                    || (displayBean.getEndTime() >= startTime && displayBean.getEndTime() <= endTime)
                    || (displayBean.getStartTime() >= startTime && displayBean.getEndTime() <= endTime)) {
                libSlices.add(displayBean);
            }
        }

        // The chosen range is narrowed to the matching pieces. Example: range 100 to 900 with
        // matches [150,300] and [500,700] in list order gives from 150 and to 700. With no match,
        // the range passes through unchanged.
        int startTime1 = (int) startTime;
        int endTime1 = (int) endTime;
        
        if (libSlices.size() > 0) {
            // The first and last matches are taken in list order, so the narrowing is only as
            // right as the list's order.
            if (startTime1 < libSlices.get(0).getStartTime()) {
                startTime1 = libSlices.get(0).getStartTime();
            }
            if (endTime1 > libSlices.get(libSlices.size() - 1).getEndTime()) {
                endTime1 = libSlices.get(libSlices.size() - 1).getEndTime();
            }
        }

        final int from = startTime1;
        final int to = endTime1;
        
        downloadDialog = FamilyDialogUtils.a(context,
                context.getString(ResourceIds3.StringIds.ipc_cloud_download_start),
                context.getString(ResourceIds3.StringIds.ipc_cloud_download_start_body),
                context.getString(ResourceIds3.StringIds.Confirm),
                context.getString(ResourceIds3.StringIds.cancel), new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object o) {
                // Storage permission is checked when the user confirms; when it is not granted, no
                // download starts from this tap.
                boolean hasPermission = PermissionHelper.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        10, ResourceIds3.StringIds.pps_open_storage);
                
                if (hasPermission) {
                    view.c(0);
                    // Outcome messages are 2200, 2202 and 2203, handled by handleDownloadResult,
                    // handleDownloadComplete and handleDownloadStop.
                    playbackModel.startPlaybackDownload(from, to);
                }
                return true;
            }
            
            @Override
            public boolean onCancel(Object o) {
                view.d(false);
                return true;
            }
        });
        downloadDialog.show();
    }
    
    /**
     * Unlike handlePlayStatus, a lost connection here only shows the error and does not reconnect.
     * With a connection and a null piece, only the stream status is shown.
     */
    public void playPiece(TimePieceBean piece) {
        view.a(1, ResourceIds3.StringIds.ipc_status_stream);
        if (!playbackModel.isConnect()) {
            L.d("CameraPlaybackPanelPresenter", "p2p connect failure");
            view.a(ResourceIds3.StringIds.ipc_errmsg_stream_connectfail);
        } else {
            if (piece != null) {
                view.b(false);
                playbackModel.b(piece);
            }
        }

    }

    public void cancelDelayedTask() {
        // Removes every pending 2096, however many scheduleDelayedTask queued.
        mHandler.removeMessages(2096);
    }
    
    private void hideLoadingIndicator() {
        view.b();
    }

    public void scheduleDelayedTask(long delayTime) {
       // Each call queues its own 2096, and each one that fires calls hideLoadingIndicator.
       mHandler.sendEmptyMessageDelayed(2096, delayTime);
    }
    
    /**
     * The view shows the connect error before the model's resetSpeed(true) and connect() are called.
     */
    public void showStreamError() {
        view.a(1, ResourceIds3.StringIds.ipc_errmsg_stream_connect);
        view.b(false);
        playbackModel.resetSpeed(true);
        playbackModel.connect();
    }

    public void releasePlayer() {
        playbackModel.c();
    }
    
    /**
     * When isRecording() is true the action waits for the user's choice. Confirm calls stopRecord() before onProceed(), and
     * any other button calls onCancel().
     */
    public void confirmShiftThen(final RecordCallback callback) {
        if (playbackModel.isRecording()) {
            TipDialog tongDialog = DialogUtil.a(context, context.getString(ResourceIds3.StringIds.point_out),
                    context.getString(ResourceIds3.StringIds.pps_video_shift_tip),
                    context.getString(ResourceIds3.StringIds.Confirm),
                    context.getString(ResourceIds3.StringIds.cancel),
                    "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ViewTrackerAgent.onClick(dialog, which);
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        playbackModel.stopRecord();
                        callback.onProceed();
                    } else {
                        // The negative button and any other button also call view.f() before
                        // onCancel.
                        view.f();
                        callback.onCancel();
                    }
                }
            });
            
            // The dismiss listener also calls onCancel(), so onCancel() can run in addition to the click branch;
            // callbacks must tolerate that.
            tongDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    callback.onCancel();
                }
            });
            tongDialog.show();
            
        } else {
            callback.onProceed();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1025:
                playbackModel.requestSdFormatProgress();
                break;
            case 2033:
                handleStreamConnected();
                break;
            case 2035:
                refreshCalendar();
                break;
            case 2040:
                handleVideoEnd();
                break;
            case 2080:
                handleCloudVideoInfo(msg);
                break;
            case 2082:
                handleWakeResult(msg);
                break;
            case 2090:
                handleTimeUpdate(msg);
                break;
            case 2096:
                hideLoadingIndicator();
                break;
            case 2210:
                handleDeleteResult(msg);
                break;
            case 2105:
                handleNoRecordsToday();
                break;
            case 2106:
                handleRecordQuality(msg);
                break;
            case 2017:
                handleScreenshotResult(msg);
                break;
            case 2018:
                handleScreenshotFail();
                break;
            case 2019:
                handleRecordStop();
                break;
            case 2020:
                handleRecordResult(msg);
                break;
            case 2024:
                handleSeekResult(msg);
                break;
            case 2025:
                handleStreamStatus(msg);
                break;
            case 2026:
                // Sends the view whether the model is in state 1, which this class treats as
                // playing.
                view.f(playbackModel.getPlayState() == 1);
                break;
            case 2044:
                checkPieceEnd((Integer) msg.obj);
                break;
            case 2045:
                handlePlayPrepared();
                break;
            case 2046:
                handleDataLoadFailed();
                break;
            case 2061:
                handleStatusMessage(msg);
                break;
            case 2062:
                handleFormatProgress(msg);
                break;
            case 2063:
                // arg1 1 shows msg.obj as a toast. Any other value polls the format progress again
                // after one second through message 1025, which calls requestSdFormatProgress.
                if (msg.arg1 == 1) {
                    ToastUtils3.showToast(context, (String) msg.obj);
                } else {
                    mHandler.sendEmptyMessageDelayed(1025, 1000L);
                }
                break;
            case 2200:
                handleDownloadResult(msg);
                break;
            case 2201:
                handleSeekTime(msg);
                break;
            case 2202:
                handleDownloadComplete(msg);
                break;
            case 2203:
                handleDownloadStop();
                break;
            default:
                break;
        }

        return super.handleMessage(msg);
    }

    /**
     * Only arg1 0 with an Integer 4 or 5 reaches handlePlayStatus; every other status message is
     * ignored.
     */
    private void handleStatusMessage(Message msg) {
        if (msg.arg1 == 0) {
            if (msg.obj instanceof Integer) {
                int result = (Integer) msg.obj;
                if (4 == result
                        || 5 == result) {
                    handlePlayStatus(result);
                }
            }
        }
    }

    private void handleRecordQuality(Message msg) {
        // The speed text is refreshed only when arg1 is 0.
        if (msg.arg1 == 0) {
            view.c(playbackModel.getSpeedText());
        }
    }

    private void handleDeleteResult(Message msg) {
        String content, title;
        view.i();
        if (msg.arg1 == 0) { //删除成功
            // The day cache is cleared, so a later month lookup in queryMonthRecords finds an
            // empty map and asks the model again.
            playbackModel.clearDayCache();
            playbackModel.stopPlayback();
            view.a(false, false);
            //获取片段列表
            startPlayback(calendarManager.getChooseDayString());
            view.a(null, 0L);
            title = context.getString(ResourceIds3.StringIds.ipc_cloud_delete_success);
            content = context.getString(ResourceIds3.StringIds.ipc_cloud_delete_complete_message);
        } else { //删除失败
            title = context.getString(ResourceIds3.StringIds.ipc_cloud_delete_failure);
            // On failure the dialog body is msg.obj, which is cast to String.
            content = (String) msg.obj;
        }
        showMessageDialog(title, content);
    }

    private void showMessageDialog(String title, String content) {
        FamilyDialogUtils.a(context, title, content,
                context.getString(ResourceIds3.StringIds.ipc_confirm_sure),
                "", new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object o) {
                return true;
            }

            @Override
            public boolean onCancel(Object o) {
                return true;
            }
        });
    }

    /**
     * arg1 0 means success. Otherwise msg.obj holds an error code: -20002 picks the
     * video-not-found text, and any other code picks the network text.
     */
    private void handleDownloadResult(Message msg) {
        int errId;
        if (msg.arg1 == 0) {
            view.j();

        } else {
            errId = (Integer) msg.obj;
            String title = context.getString(ResourceIds3.StringIds.ipc_cloud_download_failed);
            String text;

            if (errId == -20002) {
                text = context.getString(ResourceIds3.StringIds.ipc_errmsg_cdf_cant_found_video);
            } else {
                text = context.getString(ResourceIds3.StringIds.ipc_errmsg_cdf_network);
            }

            FamilyDialogUtils.a(context, title, text,
                    context.getString(ResourceIds3.StringIds.ipc_confirm_sure),
                    "", false, new BooleanConfirmAndCancelListener() {
                @Override
                public boolean onConfirm(Object o) {
                    return true;
                }

                @Override
                public boolean onCancel(Object o) {
                    return true;
                }
            });
        }
    }

    private void handleSeekTime(Message msg) {
        // msg.obj is unboxed from an Integer before it goes to the view.
        int time = (Integer)msg.obj;
        view.c(time);
    }

    /**
     * Success offers to open the downloads screen for this device with the current theme; failure
     * maps error codes as handleDownloadResult does.
     */
    private void handleDownloadComplete(Message msg) {
        view.i();
        if (msg.arg1 == 0) {
            FamilyDialogUtils.a(context,
                context.getString(ResourceIds3.StringIds.ipc_cloud_download_complete),
                context.getString(ResourceIds3.StringIds.ipc_cloud_download_complete_body),
                context.getString(ResourceIds3.StringIds.ipc_cloud_download_check_now),
                context.getString(ResourceIds3.StringIds.cancel), new BooleanConfirmAndCancelListener() {
                @Override
                public boolean onConfirm(Object o) {
                    ApSwitchHelper.openDownloads(context, deviceId, CameraThemeManager.getCurrentThemeId());
                    return true;
                }

                @Override
                public boolean onCancel(Object o) {
                    return true;
                }
            }).show();
            view.d(false);
        } else {
            int errId = (Integer)msg.obj;
            String title = context.getString(ResourceIds3.StringIds.ipc_cloud_download_failed);
            String text;

            if (errId == -20002) {
                text = context.getString(ResourceIds3.StringIds.ipc_errmsg_cdf_cant_found_video);
            } else {
                text = context.getString(ResourceIds3.StringIds.ipc_errmsg_cdf_network);
            }

            FamilyDialogUtils.a(context, title, text, context.getString(ResourceIds3.StringIds.ipc_confirm_sure),
                    "", false, new BooleanConfirmAndCancelListener() {
                @Override
                public boolean onConfirm(Object o) {
                    return true;
                }

                @Override
                public boolean onCancel(Object o) {
                    return true;
                }
            });
        }
    }
    
    /**
     * Called by stopPlayback while a download is running.
     */
    public void resetModel() {
        playbackModel.stopPlaybackDownload();
    }

    private void handleDownloadStop() {
        view.d(false);
        view.i();
    }

    private void handleFormatProgress(Message msg) {
        int ret = msg.arg1;
        if (ret == 0) {
            // String.valueOf followed by parseInt accepts either an Integer or a numeric String in
            // msg.obj.
            int progress = Integer.parseInt(String.valueOf(msg.obj));
            if (formatProgress == null) {
                formatProgress = new ProgressView(context);
                formatProgress.show();
                formatProgress.setSubtitle(context.getString(ResourceIds3.StringIds.pps_formate_sd));
                formatProgress.complete();
            }
            
            // Example: 40 animates and polls again in one second; 100 animates, closes the dialog
            // and reports success. Any other value, such as -1 or 120, closes the dialog and
            // reports failure. A nonzero arg1 retries after six seconds.
            if (progress >= 0 && progress < 100) {
                formatProgress.animateProgress(progress, 150L);
                mHandler.sendEmptyMessageDelayed(1025, 1000);
            } else if (progress == 100) {
                formatProgress.animateProgress(progress, 150L);
                formatProgress.dismiss();
                formatProgress = null;
                ToastUtils3.showToast(context, ResourceIds3.StringIds.pps_format_succeed);
                view.a(4, ResourceIds3.StringIds.pps_format_succeed);
            } else {
                formatProgress.dismiss();
                formatProgress = null;
                ToastUtils3.showToast(context, ResourceIds3.StringIds.fail);
            }
        } else {
            mHandler.sendEmptyMessageDelayed(1025, 6000);
        }
    }

    /**
     * Ends a running recording, shows the end state and moves the time display to the end of the
     * current piece in milliseconds. It expects a selected piece, which handlePlayStatus checks
     * before calling it.
     */
    private void handleVideoEnd() {
        if (playbackModel.isRecording()) {
            playbackModel.stopRecord();
        }
        
        view.a(4, ResourceIds3.StringIds.ipc_video_end);
        view.f(false);
        view.g(false);

        view.h();
        view.a(playbackModel.getSelectedTimePiece().getEndTime() * 1000L);
    }

    private void checkPieceEnd(int time) {
        // The reported second must equal the piece's end exactly; any other time leaves playback
        // as it is.
        if (time == playbackModel.getSelectedTimePiece().getEndTime()) {
            playNextPiece();
        }
    }

    /**
     * Nothing happens unless isResumed() holds. The reported time is in seconds: the view gets
     * milliseconds, and the current piece stores seconds.
     */
    private void handleCloudVideoInfo(Message msg) {
        if (!playbackModel.isResumed()) {
            return;
        }
        long time = (Long) msg.obj;
        view.a(time * 1000);
        TimePieceBean bean = playbackModel.getSelectedTimePiece();
        if (bean == null) {
            return;
        }
        // Example: with a piece ending at 500, a time of 500 or more moves to the next piece
        // unless the model is paused (state 2). A time of 499 stores 499 as the piece's play time.
        if (time >= bean.getEndTime()) {
            if (playbackModel.getPlayState() == 2) {
                L.i("CameraPlaybackPanelPresenter", "handleCloudVideoInfo playNextPiece fail ,playback state is pause");
                return;
            }
            playNextPiece();
        } else {
            bean.setPlayTime((int) time);
        }
        
    }

    /**
     * getNextTimePieceIndex() returning -1 means there is no next piece, which shows the end-of-video state. An index
     * equal to the list size stops silently. Otherwise the next piece is started from its own
     * start time.
     */
    private void playNextPiece() {
        int index = playbackModel.getNextTimePieceIndex();
        if (index != -1) {
            List<TimePieceBean> pieceList = playbackModel.getTimePieces(playbackModel.getSelectedDay());
            if (pieceList == null || pieceList.size() == 0) {
                return;
            }

            if (index == pieceList.size()) {
                return;
            } else {
                TimePieceBean bean = pieceList.get(index);
                // The next piece always starts from its own start time, not from an earlier play
                // time.
                bean.setPlayTime(bean.getStartTime());
                playbackModel.b(bean);
            }
        } else {
            view.a(4, ResourceIds3.StringIds.ipc_video_end);
        }
    }

    private void refreshCalendar() {
        // The map is passed on even when null; the query flag is cleared either way.
        Map<String, List<String>> recordMap = playbackModel.getDayCache();
        if (calendarManager != null) {
            calendarManager.setQuery(false);
            calendarManager.addUsableDays(recordMap);
        }

    }

    /**
     * The loading state is always hidden. arg1 0 marks a started stream, and any other value ends
     * a running recording and shows the failure.
     */
    private void handleStreamStatus(Message msg) {
        view.hideLoading();
        view.c(false);
        if (msg.arg1 == 0) {
            // While recording, the playing state and play button are left as they are.
            if (!playbackModel.isRecording()) {
                view.showPlaying();
                boolean playing = playbackModel.getPlayState() == 1;
                view.f(playing);
            }

            List<TimePieceBean> clips = playbackModel.getTimePieces(playbackModel.getSelectedDay());
            TimePieceBean piece = playbackModel.getSelectedTimePiece();
            
            if (clips == null || piece == null) {
                return;
            }
            
            // The timeline gets all pieces of the selected day and is placed at the start of the
            // current piece.
            view.a(playbackModel.getTimePieces(playbackModel.getSelectedDay()), piece.getStartTimeInMillisecond());
            
        } else {// 码流开启失败
            if (playbackModel.isRecording()) {
                playbackModel.stopRecord();
            }
            view.a(ResourceIds3.StringIds.ipc_status_stream_failed);
        }
    }

    /**
     * clearSelectedTimePiece() is called only for a reply to a pending startPlayback. The flag is cleared in every case
     * so a repeated message does nothing more.
     */
    private void handleNoRecordsToday() {
        if (awaitingRecords) {
            playbackModel.clearSelectedTimePiece();
        }
        awaitingRecords = false;
        view.hideLoading();
        view.b(ResourceIds3.StringIds.ipc_playback_no_records_today);
        // A null list with time 0 clears the timeline.
        view.a(null, 0L);
    }

    private void handleDataLoadFailed() {
        if (awaitingRecords) {
            playbackModel.clearSelectedTimePiece();
        }
        awaitingRecords = false;
        view.hideLoading();
        // Unlike handleNoRecordsToday, the message comes with a retry action.
        view.b(ResourceIds3.StringIds.ipc_errormsg_data_load_failed, ResourceIds3.StringIds.ipc_panel_monitor_retry);
        view.a(null, 0L);
    }

    /**
     * awaitingRecords is cleared here only if it was set, so clearSelectedTimePiece() runs once per startPlayback
     * request.
     */
    private void handlePlayPrepared() {
        if (awaitingRecords) {
            // The selection is cleared first, so the branch below picks the piece whenever the
            // model then reports none selected.
            playbackModel.clearSelectedTimePiece();
            awaitingRecords = false;
        }
        
        List<TimePieceBean> list = playbackModel.getTimePieces(playbackModel.getSelectedDay());

        TimePieceBean pieceBean;

        if (list != null && list.size() > 0) {
            pieceBean = playbackModel.getSelectedTimePiece();
            
            if (pieceBean == null) {
                // Example: seekTime 620 with pieces [100,300] and [600,900] plays the second piece
                // from 620; both bounds are inclusive. With no containing piece, or with no seek,
                // the first piece plays from its start.
                if (seekTime > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        TimePieceBean piece = list.get(i);
                        if (seekTime >= piece.getStartTime() && seekTime <= piece.getEndTime()) {
                            pieceBean = piece;
                            pieceBean.setPlayTime(seekTime);
                            break;
                        }
                    }
                    
                    if (pieceBean == null) {
                        pieceBean = list.get(0);
                        pieceBean.setPlayTime(pieceBean.getStartTime());
                    }
                } else {
                    pieceBean = list.get(0);
                    pieceBean.setPlayTime(pieceBean.getStartTime());
                }
                // Reset only on this branch, so one seek applies to one load.
                seekTime = 0;
            }
            playbackModel.a(pieceBean);
            view.a(list, pieceBean.getStartTimeInMillisecond());
            // Restores the mute state that startPlayback set through ensureStreamReady.
            refreshPlayback();
        }
    }

    private void handleRecordResult(Message msg) {
        view.m();
        // Controls are enabled again unless the model is in state 3, the state handlePlayStatus
        // treats as ended.
        if (playbackModel.getPlayState() != 3) {
            view.g(true);
            view.e(true);
        }
        if (msg.arg1 == 0) {
            String path = (String) msg.obj;
            view.d();
            // On success msg.obj is the path of the saved file, shown with the saved-video tip.
            view.a(path, context.getResources().getString(ResourceIds3.StringIds.ipc_video_saved_tips_android));
        } else {
            view.c(ResourceIds3.StringIds.ipc_errmsg_record_failed, 1);
        }
        
    }

    /**
     * Restores the same two controls that handleRecordResult enables and that handleRecordStop
     * disables.
     */
    private void handleScreenshotFail() {
        view.m();
        view.c(ResourceIds3.StringIds.fail, 1);
        view.g(true);
        view.e(true);
    }

    private void handleRecordStop() {
        view.l();
        view.g(false);
        view.e(false);
    }

    private void handleStreamConnected() {
        // Ignored outside PLAYBACK mode. On success handleCameraMode runs again. On failure the
        // error is shown only when the device is not sleeping, because a sleeping device already
        // shows the sleep prompt.
        if (playbackModel.getPlayMode() == ICameraP2P.PLAYMODE.PLAYBACK) {
            if (playbackModel.isConnect()) {
                L.d("CameraPlaybackPanelPresenter", "p2p connect success");
                handleCameraMode();
            } else {
                L.d("CameraPlaybackPanelPresenter", "p2p connect failure");
                if (!playbackModel.isDeviceSleeping()) {
                    view.a(ResourceIds3.StringIds.ipc_errmsg_stream_connectfail);
                }
            }
        }
    }

    private void handleSeekResult(Message msg) {
        // Dropped while playbackActive is true; only after restartPlayback do seek times reach the
        // view.
        if (playbackActive) {
            return;
        }
        if (msg.arg1 == 0) {
            int time = (Integer) msg.obj;
            view.d(time);
        } else {
            view.c(ResourceIds3.StringIds.fail, 1);
        }

    }
    
    private void handleTimeUpdate(Message msg) {
        // Only arg1 0 updates the time; failures are silent, unlike handleSeekResult.
        if (msg.arg1 == 0) {
            int time = (Integer) msg.obj;
            view.d(time);
        }
    }

    private void handleScreenshotResult(Message msg) {
        if (msg.arg1 == 0) {
            String path = (String) msg.obj;
            view.a(path, context.getResources().getString(ResourceIds3.StringIds.ipc_screenshot_saved_tips_android));
        } else {
            view.c(ResourceIds3.StringIds.fail, 1);
        }
    }

    private void handleWakeResult(Message msg) {
        // Acts only when m() returns 1. result.obj holds the sleep flag; a null result or a null
        // flag ends the handler.
        if (1 == playbackModel.m()) {
            Result result = (Result) msg.obj;
            if (result == null || result.obj == null) return;
            boolean sleep = (boolean) result.obj;
            view.c(sleep);
            if (sleep) {
                view.b(ResourceIds3.StringIds.ipc_errmsg_device_sleep_tip, ResourceIds3.StringIds.ipc_panel_open_camera);
                // Calls c() on the model, the same call releasePlayer makes.
                playbackModel.c();
            } else {
                // 唤醒成功，检查连接
                if (!playbackModel.isConnect()) {
                    showStreamError();
                }
            }
        }
    }

    public void setStopAfterPause(boolean stopAfterPause) {
        this.stopAfterPause = stopAfterPause;
    }

    /**
     * Both mute methods are synchronized on the presenter, so a mute and a restore cannot
     * interleave.
     */
    public synchronized void refreshPlayback() {
        playbackModel.restoreMute();
    }

    /**
     * mutePlayback() is called only when isMuted() reports false, so repeated calls do not repeat it.
     */
    public synchronized void ensureStreamReady() {
        if (!playbackModel.isMuted()) {
            playbackModel.mutePlayback();
        }
    }

    /**
     * The value is seconds: 1000L makes the product a long, because a value near 1.6 billion times
     * 1000 would overflow an int. A value of zero or below is stored but changes neither the day
     * nor the view.
     */
    public void setSeekTime(int seekTime) {
        this.seekTime = seekTime;
        if (this.seekTime > 0) {
            long timeStamp = this.seekTime * 1000L;
            
            // The day goes to the model in yyyyMMdd form and to the view in yyyy-MM-dd form.
            String timeString = DateUtils.format(timeStamp, "yyyyMMdd");
            playbackModel.setSelectedDay(timeString);
            
            String displayTime = DateUtils.format(timeStamp, "yyyy-MM-dd");
            view.showDay(displayTime);
        }
    }

    @Override
    public void onDestroy() {
        playbackModel.onDestroy();
        // Handler messages are removed after the model is destroyed, including queued 1025 polls
        // and 2096 timers, so none runs after teardown.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public int getSdkProvider() {
        return playbackModel.getSdkProvider();
    }
    
    public void setCameraParam(Object param) {
        playbackModel.generateCameraView(param);
    }
    
    public String getChooseDayString() {
        return calendarManager.getChooseDayString2();
    }
    
    /**
     * The landscape controls toggle only in landscape and when isRecording() is false.
     */
    public void toggleLandscapeControl() {
        if (isPortrait 
                || playbackModel.isRecording()) {
            return;
        }
        
        // Performs the same muted-flag flip as toggleMute, but behind the orientation and
        // recording checks.
        view.setMuted(!view.isMuted());
    }
    
    public ICameraP2P.PLAYMODE getPlayMode() {
        return playbackModel.getPlayMode();
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    public void restartPlayback() {
        // Clears playbackActive, so seek replies reach the view again.
        playbackActive = false;
        playbackModel.toggleMute(getPlayMode());
    }
    
    /**
     * Does nothing without storage permission. The snapshot path is built per device id, and
     * message 2017 or 2018 later reports the outcome.
     */
    public void takeScreenshot() {
        boolean hasPermission = PermissionHelper.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                10, ResourceIds3.StringIds.pps_open_storage);
        
        if (hasPermission) {
            String path = CameraFileHelper.getSnapshotPath(playbackModel.getDevId());
            view.c();
            playbackModel.snapshot(path);
        }
    }
    
    /**
     * The same call starts or stops recording: when isRecording() is true stopRecord() is called, otherwise a new
     * file named by the current time in milliseconds is started.
     */
    public void startRecording() {
        boolean hasPermission = PermissionHelper.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                10, ResourceIds3.StringIds.pps_open_storage);

        if (hasPermission) {
            if (playbackModel.isRecording()) {
                playbackModel.stopRecord();
            } else {
                String filePath = CameraFileHelper.getRecordPath(playbackModel.getDevId());
                // The current time in milliseconds is passed as the file name; the outcome comes
                // back as message 2020 to handleRecordResult.
                playbackModel.startRecord(filePath, String.valueOf(System.currentTimeMillis()));
            }
        }
    }

}
