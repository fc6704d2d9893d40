/*
 * Drives a cloud-storage camera playback screen: public methods take UI actions and forward them
 * to the model, and the model reports back through Message codes on the inherited mHandler, which
 * handleMessage routes to private handlers that update the view. A day loads along one path: a
 * day-list message reaches handleDayListLoaded, which picks a day and calls selectDay; selectDay
 * queries the timeline and time ranges, and their results reach the view through
 * handleTimePieceResult and handleRecordList. Fields keep state between calls: pendingCode is
 * reused for later day-list queries, the two dialog fields let clearCloudState dismiss open
 * dialogs, and portrait gates fullscreen toggling. onDestroy must come last, since it unregisters
 * and destroys the model and drops every queued message.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.base.bean.CloudDayBean;
import com.tuya.smart.camera.base.bean.TimeRangeBean;
import com.tuya.smart.camera.base.callback.RecordCallback;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import com.tuya.smart.ipc.cloud.panel.model.ICameraCloudModel;
import com.tuya.smart.ipc.cloud.panel.view.ICameraCloudView;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

/**
 * Presenter for Camera Cloud View
 */
public class CameraCloudPresenter extends BasePresenter {

    /**
     * Receives every UI update from this presenter; the model does the loading, playback,
     * recording and downloading.
     */
    private ICameraCloudView view;

    private ICameraCloudModel model;

    private Context context;

    private String devId;

    private boolean resumePending = false;

    private Dialog deleteDialog;

    private Dialog downloadDialog;

    /**
     * Holds the last code, 10010 or 10011, seen by handleErrorCode; handleDeleteResult passes it
     * to queryCloudDays again, and it is 0 if no such code arrived.
     */
    private int pendingCode;

    /**
     * Starts true and changes only in onConfigurationChanged.
     */
    private boolean portrait = true;

    public CameraCloudPresenter(Context context, String devId, ICameraCloudView cameraCloudView) {
        super(context);
        this.view = cameraCloudView;
        this.context = context;
        this.devId = devId;
        // The model gets mHandler so its callbacks come back as Messages to handleMessage;
        // mHandler comes from BasePresenter, so super(context) has to run before this line.
        this.model = new CameraCloudModel(context, devId, mHandler);
    }

    /**
     * msg.obj must be a boxed Integer, since the cast unboxes it. For 10010 or 10011 the code is
     * kept and the day list is queried again; any other code goes straight to view.showCloudDays.
     */
    private void handleErrorCode(Message msg) {
        int errorCode = (int) msg.obj;
        if (errorCode == 10010 || errorCode == 10011) {
            pendingCode = errorCode;
            model.queryCloudDays(errorCode);
        } else {
            view.showCloudDays(errorCode);
        }
    }

    /**
     * Chooses the day to open once the day list arrives. The default is the last entry; if the
     * model has a saved timestamp, the first day whose upload day matches it wins. With three days
     * and a saved point on the second, index 1 is picked; with no match, index 2 stays.
     */
    private void handleDayListLoaded(Message msg) {
        int errorCode = (int) msg.obj;
        view.showCloudDays(errorCode);
        List<CloudDayBean> bean = getCloudDays();
        if (bean != null && bean.size() > 0) {
            int selectedIndex = bean.size() - 1; //default select the last day if no playback before
            long savedPoint = model.getTimestamp();
            if (savedPoint > 0) {
                // The saved timestamp is in seconds, so it is multiplied by 1000, and it is
                // formatted in the device's time zone so it compares equal to the uploadDay
                // strings.
                String targetDay = DateUtils.format(savedPoint * 1000, "yyyy-MM-dd", TimeZoneUtils.getTimeZone(context, devId));
                for (int i = 0; i < bean.size(); i++) {
                    if (bean.get(i).getUploadDay().equals(targetDay)) {
                        selectedIndex = i;
                        break;
                    }
                }
            }

            // The current day is set before view.a() and showSelectedDay run; selectDay sets it
            // again.
            model.setCurrentDay(bean.get(selectedIndex));

            view.a();
            view.showSelectedDay(selectedIndex);
            // Only calls model.initCloudDevice, and does so before selectDay starts the day
            // queries.
            clearPendingDay();
            selectDay(bean.get(selectedIndex));
        }
    }

    /**
     * Plays from the range's start to its end and passes true as the last flag, where time-piece
     * playback passes false.
     */
    public void playTimeRange(TimeRangeBean item) {
        view.showStreamStatus(1, R.string.ipc_status_stream);
        view.e(false);
        model.playCloudData(item.getStartTime(), item.getEndTime(), true);
    }

    /**
     * A null item means resume: the saved point plays if it lies inside the current day, and
     * otherwise the current day is loaded again. A non-null item plays from its playTime, or from
     * its startTime when playTime is 0.
     */
    public void playTimePiece(TimePieceBean item) {
        if (item == null) {
            //null state play the saved play point
            view.showStreamStatus(1, R.string.ipc_status_stream);
            view.e(false);

            // The long timestamp is narrowed to int before it is checked against the day's bounds;
            // an end of 0 is passed when resuming.
            int lastPlayPoint = (int) model.getTimestamp();
            if (lastPlayPoint > 0 && isTimeInCurrentDay(lastPlayPoint)) {
                model.playCloudData(lastPlayPoint, 0, false);
            } else {
                selectDay(model.getCurrentDay());
            }
        } else {
            int playStartTime = item.getPlayTime() == 0 ? item.getStartTime() : item.getPlayTime();
            if (isTimeInCurrentDay(playStartTime)) {
                view.showStreamStatus(1, R.string.ipc_status_stream);
                view.e(false);
                model.playCloudData(playStartTime, item.getEndTime(), false);
            } else {
                // A piece outside the current day is not played; the shown time goes back to the
                // saved point, in seconds times 1000.
                view.c();

                view.showPlayTime(model.getTimestamp() * 1000);
            }

        }
    }

    /**
     * Both bounds are inclusive, and the result is false when no day is current. For a day from
     * 1000 to 1999, 1999 gives true and 2000 gives false.
     */
    private boolean isTimeInCurrentDay(int time) {
        CloudDayBean currentDay = model.getCurrentDay();
        return currentDay != null && time >= currentDay.getCurrentStartDayTime() && time <= currentDay.getCurrentDayEndTime();
    }

    /**
     * If recording, show a dialog to confirm
     */
    public void stopRecordingWithConfirm(final RecordCallback callback) {
        // The callback hears exactly one outcome: onProceed right away when not recording, or else
        // onProceed on confirm and onCancel on cancel or on any dismissal without an answer.
        if (model.isRecording()) {
            // A one-element array lets the anonymous listeners change a flag that they capture as
            // final.
            final boolean[] answered = {false};
            Dialog dialog = FamilyDialogUtils.a(context, context.getString(R.string.point_out),
                    context.getString(R.string.pps_video_shift_tip), context.getString(R.string.Confirm), context.getString(R.string.cancel), new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object o) {
                            answered[0] = true;
                            model.stopRecord();
                            callback.onProceed();
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object o) {
                            answered[0] = true;
                            view.c();
                            callback.onCancel();
                            return true;
                        }
                    });

            // Runs after either button too, so the answered flag stops a second, cancelling
            // report.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!answered[0]) {
                        callback.onCancel();
                    }
                }
            });

            dialog.show();
        } else {
            callback.onProceed();
        }
    }

    /**
     * True only while the model is recording, and false when there is no model.
     */
    public boolean isPlaybackActive() {
        return model != null && model.isRecording();
    }

    /**
     * Only stops a recording that is running; playback itself is left alone.
     */
    public void pausePlayback() {
        if (model.isRecording()) {
            model.stopRecord();
        }
    }

    public void restartPlayer() {
        model.resumePlay();
    }

    /**
     * Returns model.getSdkProvider(), not the play state; getPlayStatus gives that.
     */
    public int getCurrentStatus() {
        return model.getSdkProvider();
    }

    public void togglePlayback() {
        // Status 3 (playing) pauses through model.pausePlay(true); any other status resumes.
        if (model.getPlayState() == 3) {
            model.pausePlay(true);
        } else {
            model.resumePlay();
        }
    }

    public void playIfIdle() {
        // Starts playback only when model.isPaused() is false, a source exists and status is not 5;
        // resumePlayback applies the same check after model.registerListener().
        if (!model.isPaused() && model.getCurrentPiece() != null && 5 != model.getPlayState()) {
            model.resumePlay();
        }
    }

    /**
     * Pauses with the false flag and mutes, unless the play state is 4 or 5.
     */
    public void exitPlayback() {
        if (model.getPlayState() != 4 && model.getPlayState() != 5) {
            model.pausePlay(false);
            model.mute();
        }
    }

    public void setPlaybackSource(Object source) {
        model.bindCameraView(source);
    }

    public List<CloudDayBean> getCloudDays() {
        return model.getCloudDays();
    }

    /**
     * The snapshot is taken only when requestPermission returns true for storage (request code
     * 10); its result is handled under 2017.
     */
    public void takeScreenshot() {
        if (PermissionHelper.requestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10, R.string.pps_open_storage)) {
            model.takeSnapshot();
            view.g();
        }
    }

    /**
     * Uses the same storage-permission check as takeScreenshot; outcomes of recording are handled
     * under 2020.
     */
    public void toggleRecording() {
        if (PermissionHelper.requestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10, R.string.pps_open_storage)) {
            if (model.isRecording()) {
                model.stopRecord();
            } else {
                model.startRecord();
            }
        }
    }

    /**
     * Registers the model listener again, then resumes under the same three conditions as
     * playIfIdle.
     */
    public void resumePlayback() {
        model.registerListener();
        if (!model.isPaused() && model.getCurrentPiece() != null && 5 != model.getPlayState()) {
            model.resumePlay();
        }
    }

    /**
     * Undoes resumePlayback: it unregisters the listener, stops any recording and dismisses any
     * stored dialog. A running download is stopped through stopPlayer; otherwise the view is
     * reset.
     */
    public void clearCloudState() {
        model.unregisterListener();

        if (model.isRecording()) {
            model.stopRecord();
        }

        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }

        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }

        if (model.isDownloading()) {
            stopPlayer();
        } else {
            view.a(false, false);
            view.i();
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending message, including a delayed 7105
     * timeout or 2096 refresh, so no handler runs on a destroyed presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        model.unregisterListener();
        model.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Codes not listed do nothing here, and every message, listed or not, also goes to
     * super.handleMessage, whose result is returned.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // message codes are posted by the model and by the delayed messages scheduled here
        switch (msg.what) {
            case 2072:
                handleDayListLoaded(msg);
                break;
            case 2076:
                handleStreamStarted(msg);
                break;
            case 2073:
                handleRecordList(msg);
                break;
            case 2074:
                handleTimePieceResult(msg);
                break;
            case 2019:
                handleStreamStopped();
                break;
            case 2018:
                handleStreamFailed();
                break;
            case 2080:
                handleTimestamp(msg);
                break;
            case 2020:
                handleRecordResult(msg);
                break;
            case 2017:
                handleScreenshotResult(msg);
                break;
            case 2077:
                handleVideoReady(msg);
                break;
            case 2079:
                handlePlaybackEnd(msg);
                break;
            case 7105:
                view.showStreamTimeout();
                break;
            case 2078:
                handleRefresh(msg);
                break;
            case 2075:
                seekToNearest();
                break;
            case 2100:
                handleErrorCode(msg);
                break;
            case 2092:
                handleCopyResult(msg);
                break;
            case 2210:
                handleDeleteResult(msg);
                break;
            case 2200:
                handleDownloadResult(msg);
                break;
            case 2201:
                handleDownloadProgress(msg);
                break;
            case 2202:
                handleDownloadComplete(msg);
                break;
            case 2203:
                handleDownloadCancel(msg);
                break;
            case 2096:
                onRefreshTick();
                break;
            case 2024:
                handleStatusChange(msg);
                break;
        }

        return super.handleMessage(msg);
    }

    private void clearPendingDay() {
        model.initCloudDevice();
    }

    public void selectDay(CloudDayBean day) {
        // A null day is ignored, so callers may pass model.getCurrentDay() even when no day is current.
        if (day == null) {
            return;
        }
        // A recording is stopped before the day changes.
        if (model.isRecording()) {
            model.stopRecord();
        }
        view.showStreamStatus(1, R.string.ipc_status_stream);
        view.e(false);

        view.showDay(day);

        model.setCurrentDay(day);
        // The timeline query ends one second before the day's end, while the range query uses the
        // end itself: for a day from 86400 to 172800, the timeline asks up to 172799 and the
        // ranges up to 172800.
        requestDayTimeline(String.valueOf(day.getCurrentStartDayTime()),
                String.valueOf(day.getCurrentDayEndTime() - 1));

        requestDayRecords(String.valueOf(day.getCurrentStartDayTime()),
                String.valueOf(day.getCurrentDayEndTime()));

        // handleTimePieceResult later reads model.getTimePieces() and handleRecordList reads
        // model.getTimeRanges().
        view.a();
    }

    private void requestDayTimeline(String startTime, String endTime) {
        model.queryTimeLine(startTime, endTime);
    }

    private void requestDayRecords(String startTime, String endTime) {
        model.queryTimeRanges(startTime, endTime);
    }


    /**
     * An arg1 of 0 shows the ranges; 1 shows the failed status 3; any other value calls view.b().
     */
    private void handleRecordList(Message msg) {
        if (msg.arg1 == 0) {
            view.showTimeRanges(model.getTimeRanges(), getTimeText());
        } else if (1 == msg.arg1) {
            view.showStreamStatus(3, R.string.ipc_status_stream_failed);
            view.e(false);
        } else {
            view.b();
            view.e(false);
        }
    }

    /**
     * Returns model.getEncryptKey(), which showTimeRanges receives alongside the ranges.
     */
    public String getTimeText() {
        return model.getEncryptKey();
    }

    /**
     * On success a null obj means the day has no data: status 4 is shown and the pieces are placed
     * at position 0. Otherwise the pieces are placed at that piece's start in milliseconds.
     */
    private void handleTimePieceResult(Message msg) {
        // no error
        if (msg.arg1 == 0) {
            TimePieceBean lastItem = (TimePieceBean) msg.obj;
            if (lastItem == null) {
                view.showStreamStatus(4, R.string.ipc_cloudstorage_no_data);
                view.e(false);
                view.showTimePieces(model.getTimePieces(), 0);
            } else {
                view.showTimePieces(model.getTimePieces(), lastItem.getStartTimeInMillisecond());
            }
        } else {
            view.showStreamStatus(3, R.string.ipc_status_stream_failed);
            view.e(false);
        }
    }

    /**
     * Runs on 2075; a saved point outside the current day becomes -1, and -1 is also passed as the
     * end.
     */
    private void seekToNearest() {
        int time = (int) model.getTimestamp();
        if (!isTimeInCurrentDay(time)) {
            time = -1;
        }
        model.playCloudData(time, -1, false);

    }

    /**
     * On success msg.obj is a URL string, opened with the application context; on failure a
     * no-network toast is shown.
     */
    private void handleCopyResult(Message msg) {
        if (msg.arg1 == 0) {
            String url = (String) msg.obj;
            SchemeRouter.openScheme(AppInfoUtils.getAppContext(), url);
        } else {
            ToastUtils3.showToast(context, context.getString(R.string.voice_nonetwork));
        }
    }

    private void handleVideoReady(Message msg) {
        if (msg.arg1 == 0) {
            view.k();
        }
    }

    private void handleRefresh(Message msg) {
        view.showPlaying();
        model.unmute();
    }


    /**
     * The timestamp arrives in seconds and goes to the view in milliseconds.
     */
    private void handleTimestamp(Message msg) {
        // no error
        if (msg.arg1 == 0) {
            long timestamp = NumberUtils.toLong(msg.obj);
            view.showPlayTime(timestamp * 1000);
        } else {
            view.showStreamStatus(3, R.string.ipc_status_cloudstorage_stream_failed);
            view.e(false);
        }
    }

    /**
     * A running recording is stopped whether playback ended normally or failed.
     */
    private void handlePlaybackEnd(Message msg) {
        // no error
        if (msg.arg1 == 0) {
            view.showPlaybackEnd(R.string.ipc_video_end);
        } else {
            view.showStreamStatus(3, R.string.ipc_status_cloudstorage_stream_failed);
            view.e(false);
        }
        if (model.isRecording()) {
            model.stopRecord();
        }
    }

    private void handleStreamStopped() {
        view.showRecording();
        view.d(false);
    }

    private void handleStreamFailed() {
        view.showRecordStopped();
        view.b(R.string.fail, 1);
        view.d(true);
    }

    /**
     * view.d(true) runs only when the play state is 3; on success msg.obj is the saved file name.
     */
    private void handleRecordResult(Message msg) {
        view.showRecordStopped();
        if (model.getPlayState() == 3)
            view.d(true);

        if (msg.arg1 == 0) {
            String fileName = (String) msg.obj;
            view.h();
            view.showSavedFile(fileName, context.getResources().getString(R.string.ipc_video_saved_tips_android));
        } else {
            view.b(R.string.ipc_errmsg_record_failed, 1);
        }
    }

    private void handleScreenshotResult(Message msg) {
        if (msg.arg1 == 0) {
            String fileName = (String) msg.obj;
            view.showSavedFile(fileName, context.getResources().getString(R.string.ipc_screenshot_saved_tips_android));
        } else {
            view.b(R.string.fail, 1);
        }
    }

    /**
     * msg.obj is a boxed Integer passed to showMute; a null obj on success is ignored.
     */
    private void handleStatusChange(Message msg) {
        if (msg.arg1 == 0) {
            if (msg.obj != null) {
                int curStatus = (Integer) msg.obj;
                view.showMute(curStatus);
            }
        } else {
            view.b(R.string.fail, 1);
        }
    }

    /**
     * On success, a set resumePending flag causes one restartPlayer call and is then cleared.
     */
    private void handleStreamStarted(Message msg) {
        if (msg.arg1 == 0) {
            view.showStreamStatus(2, R.string.ipc_status_stream);
            view.showPlaying();
            view.e(true);
            if (resumePending) {
                restartPlayer();
                resumePending = false;
            }
        } else {
            view.k();
            view.showStreamStatus(3, R.string.ipc_status_stream_failed);
            view.e(false);
        }
    }


    /**
     * Stores the value as the model's saved timestamp; -1 clears it, so playTimePiece(null) fails
     * its greater-than-0 check and loads the day again.
     */
    public void seekTo(int progress) {
        model.setTimestamp((long) progress);
    }

    public void resetTimeline() {
        model.loadCloudUrl();
    }

    public void scheduleStreamTimeout() {
        // Posts 7105 after 6000 ms; handleMessage then calls view.showStreamTimeout() unless the presenter is
        // destroyed first.
        mHandler.sendEmptyMessageDelayed(7105, 6000);
    }

    public List<TimeRangeBean> getTimeRanges() {
        return model.getTimeRanges();
    }

    public void switchDay(CloudDayBean day) {
        // A day switch is ignored while status is 1 or model.isLoadingTimeRange() is true; otherwise the old
        // position and piece are cleared before the new day loads.
        if (model.getPlayState() != 1 && !model.isLoadingTimeRange()) {
            model.stopPlaySilently();
            view.b(day);
            // The old position and piece are cleared so the new day does not resume from the old
            // day's point.
            seekTo(-1);
            model.setCurrentPiece((TimePieceBean) null);
            selectDay(day);
        }
    }

    public boolean isPortrait() {
        return portrait;
    }

    public int getPlayStatus() {
        return model.getPlayState();
    }

    /**
     * Any orientation other than ORIENTATION_PORTRAIT, including undefined, counts as not
     * portrait.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        view.setPortrait(portrait);
    }

    /**
     * Toggles only in landscape and while not recording; toggleFullscreenView toggles with no
     * checks.
     */
    public void toggleFullscreenIfNeeded() {
        if (!portrait && !model.isRecording()) {
            view.setFullScreen(!view.isFullScreen());
        }
    }

    public void toggleFullscreenView() {
        view.setFullScreen(!view.isFullScreen());
    }

    /**
     * The delay is in milliseconds; each call queues a separate 2096, which calls view.f(), and
     * cancelRefresh removes every pending one.
     */
    public void scheduleRefresh(int time) {
        mHandler.sendEmptyMessageDelayed(2096, time);
    }

    private void onRefreshTick() {
        view.f();
    }

    public void cancelRefresh() {
        mHandler.removeMessages(2096);
    }

    /**
     * Opens the delete confirmation for the whole current day with the today wording; it does
     * nothing when no day is current.
     */
    public void replayCurrentDay() {
        final CloudDayBean bean = model.getCurrentDay();
        if (bean == null) {
            return;
        }
        showDeleteDialog(bean.getCurrentStartDayTime(), bean.getCurrentDayEndTime(), true);
    }

    public void deleteRange(final long start, final long end) {
        showDeleteDialog(start, end, false);
    }

    /**
     * The dialog is kept in a field so clearCloudState can dismiss it. Confirming calls
     * model.syncPlayback(start, end) and shows the deleting state; the result is handled under
     * 2210. Every dismissal calls view.c(false).
     */
    private void showDeleteDialog(final long start, final long end, boolean playCurrent) {
        deleteDialog = FamilyDialogUtils.a(context, context.getString(R.string.ipc_cloud_delete_comfirm)
                , playCurrent ? context.getString(R.string.ipc_cloud_delete_comfirm_today) : context.getString(R.string.ipc_cloud_delete_comfirm_selected)
                , context.getString(R.string.ipc_cloud_delete), context.getString(R.string.cancel), new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        model.syncPlayback(start, end);
                        view.showDeleting(context.getString(R.string.ipc_cloud_delete));
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return true;


                    }
                });
        if (deleteDialog != null) {
            deleteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    view.c(false);
                }
            });
            deleteDialog.show();
        }
    }

    /**
     * On success playback stops silently, the view is reset and the day list is queried again with
     * pendingCode; on failure msg.obj must be the message String. Either way a confirm dialog
     * reports the result.
     */
    private void handleDeleteResult(Message msg) {
        view.i();

        String title = null;
        String content = null;

        if (msg.arg1 == 0) {
            model.stopPlaySilently();
            view.a(false, false);
            model.queryCloudDays(pendingCode);
            title = context.getString(R.string.ipc_cloud_delete_success);
            content = context.getString(R.string.ipc_cloud_delete_complete_message);
        } else {
            title = context.getString(R.string.ipc_cloud_delete_failure);
            content = (String) msg.obj;
        }

        FamilyDialogUtils.showConfirmDialog(context, title, content, context.getString(R.string.ipc_confirm_sure), null);
    }

    /**
     * The download starts only if the storage permission check passes at confirm time, with
     * progress shown at 0 first. Results come back as 2200 (start), 2201 (progress), 2202
     * (completion) and 2203 (cancel).
     */
    public void showDownloadDialog(final long startTime, final long endTime) {
        downloadDialog = FamilyDialogUtils.a(context, context.getString(R.string.ipc_cloud_download_start),
                context.getString(R.string.ipc_cloud_download_start_body), context.getString(R.string.Confirm), context.getString(R.string.cancel), new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        if (PermissionHelper.requestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10, R.string.pps_open_storage)) {
                            view.showDownloadProgress(0);
                            model.startDownload(startTime, endTime);
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        view.c(false);
                        return true;


                    }
                });
        downloadDialog.show();
    }

    private void handleDownloadResult(Message msg) {
        if (msg.arg1 == 0) {
            view.showDownloadStarted();
        } else {
            int errorCode = (int) msg.obj;
            String title = context.getString(R.string.ipc_cloud_download_failed);
            // An error code of -20002 selects the cant_found_video text; every other code selects
            // the network text.
            String content = errorCode == -20002 ? context.getString(R.string.ipc_errmsg_cdf_cant_found_video) : context.getString(R.string.ipc_errmsg_cdf_network);

            FamilyDialogUtils.showConfirmDialog(context, title, content,
                    context.getString(R.string.ipc_confirm_sure), null);
        }
    }

    /**
     * msg.obj must be a boxed Integer.
     */
    private void handleDownloadProgress(Message msg) {
        int progress = (int) msg.obj;
        view.showDownloadProgress(progress);
    }

    /**
     * On success a dialog offers to open the album for this devId; it is not stored, so
     * clearCloudState does not dismiss it. Failure uses the same error texts as
     * handleDownloadResult.
     */
    private void handleDownloadComplete(Message msg) {
        view.i();

        if (msg.arg1 == 0) {
            FamilyDialogUtils.a(context, context.getString(R.string.ipc_cloud_download_complete),
                    context.getString(R.string.ipc_cloud_download_complete_body),
                    context.getString(R.string.ipc_cloud_download_check_now), context.getString(R.string.cancel),
                    new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object o) {
                            ApSwitchHelper.openAlbum(context, devId, CameraThemeManager.getCurrentThemeId());
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object o) {
                            return true;
                        }
                    }).show();

            view.c(false);
        } else {
            int errorCode = (int) msg.obj;
            String title = context.getString(R.string.ipc_cloud_download_failed);
            String content = errorCode == -20002 ? context.getString(R.string.ipc_errmsg_cdf_cant_found_video) : context.getString(R.string.ipc_errmsg_cdf_network);

            FamilyDialogUtils.showConfirmDialog(context, title, content,
                    context.getString(R.string.ipc_confirm_sure), null);
        }
    }

    public void stopPlayer() {
        model.stopDownload();
    }

    private void handleDownloadCancel(Message msg) {
        view.c(false);
        view.i();
    }
}
