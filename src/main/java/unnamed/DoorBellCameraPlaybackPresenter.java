/*
 * Presents recorded playback for one doorbell camera. It builds DoorBellPlaybackModel on the
 * presenter's own handler, forwards view actions to it, and turns the numbered messages that reach
 * handleMessage into view updates. A CalendarManager drives day and month choice: month flips
 * either use the record days the model has cached or ask it to query them, and day choices ask the
 * model for that day's time slices. isLandscape is the presenter's only state; it is written by
 * onConfigurationChanged on the handler and read by toggleToolbar and isPortrait. Message 9012 is
 * the delayed auto-hide of the landscape toolbar.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import com.tuya.smart.camera.uiview.calendar.Calendar;
import com.tuya.smart.camera.uiview.calendar.CalendarManager;
import com.tuya.smart.ipc.camera.doorbellpanel.model.IDoorBellCameraPlaybackModel;
import com.tuya.smart.ipc.camera.doorbellpanel.view.IDoorBellCameraPlaybackView;

import java.util.List;
import java.util.Map;

public class DoorBellCameraPlaybackPresenter extends BasePresenter {
    private IDoorBellCameraPlaybackView view;
    private IDoorBellCameraPlaybackModel model;

    private CalendarManager calendarManager;
    private Context context;
    /**
     * Starts false, so the presenter treats the screen as portrait until the first posted
     * onConfigurationChanged run.
     */
    private boolean isLandscape = false;

    /**
     * The model gets mHandler, so its messages arrive in handleMessage. Both calendar listeners
     * are registered here, so calendar events reach loadMonthData and selectDay from construction
     * on.
     */
    public DoorBellCameraPlaybackPresenter(Context context, String devId, IDoorBellCameraPlaybackView view) {
        super(context);
        this.view = view;
        this.model = new DoorBellPlaybackModel(context, mHandler, devId);
        this.context = context;
        calendarManager = new CalendarManager(context);
        calendarManager.setOnChooseListener(chooseListener);
        calendarManager.setOnCalenderShiftListener(calendarOperateListener);
    }

    public void sendData(Object o) {
        model.generateCameraView(o);
    }

    public int getSdkProvider() {
        return model.getSdkProvider();
    }

    /**
     * Nothing is returned here; the view gets the slices only when onRecordListLoaded reads the
     * model's day-keyed pieces.
     */
    public void selectDay(int year, int month, int day) {
        model.queryRecordTimeSliceByDay(year, month, day);
    }

    public boolean isPortrait() {
        return !isLandscape;
    }

    public void stopPlayback() {
        model.stopPlayback();
    }

    public void resume() {
        model.onResume();
        model.startListening();
    }

    /**
     * Playback is stopped only if the model does not already report it stopped. The model is then
     * paused and stops listening, mirroring the two calls in resume.
     */
    public void pause() {
        if (!model.isStopped()) {
            model.stopPlayback();
        }
        model.onPause();
        model.stopListening();
    }

    /**
     * Acts only in landscape. Removing 9012 before sending it again keeps a single pending hide,
     * so each tap restarts the 3000 ms countdown instead of stacking timers.
     */
    public void toggleToolbar() {
        if (isLandscape) {
            view.setToolbarVisible(!view.isToolbarVisible());
            mHandler.removeMessages(9012);
            mHandler.sendEmptyMessageDelayed(9012, 3000);
        }
    }

    /**
     * Posting to mHandler applies the change on the handler's thread after the message being
     * handled. Landscape schedules the 9012 auto-hide; portrait cancels it so the toolbar is never
     * hidden in portrait.
     */
    public void onConfigurationChanged(final Configuration configuration) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean isVertical = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
                isLandscape = !isVertical;
                if (isLandscape) {
                    view.switchToLandscape();
                    mHandler.sendEmptyMessageDelayed(9012, 3000);
                } else {
                    view.switchToPortrait();
                    mHandler.removeMessages(9012);
                }
            }
        });
    }

    /**
     * Builds the cache key as the year followed by a two-digit month: month 3 appends "03", month
     * 11 appends "11". The model is queried when it has no cached map or no non-empty day list
     * under that key. Otherwise the whole cached map, not only this month, goes to the calendar.
     */
    private void loadMonthData(int year, int month) {
        Map<String, List<String>> usableDataMap = model.getMonthDataDays();
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        if (month < 10) {
            sb.append("0").append(month);
        } else {
            sb.append(month);
        }
        String key = sb.toString();
        if (usableDataMap == null || usableDataMap.size() == 0) {
            model.queryRecordDaysByMonth(year, month);
        } else {
            List<String> days = usableDataMap.get(key);
            if (days == null || days.size() == 0) {
                model.queryRecordDaysByMonth(year, month);
            } else {
                calendarManager.addUsableDays(usableDataMap);
            }
        }
    }

    /**
     * Unlike loadMonthData it checks no particular month. Any cached data is pushed to the
     * calendar with setQuery(false), and only an empty or null map starts a query for the
     * calendar's current year and month.
     */
    public void refreshUsableDays() {
        Map<String, List<String>> usableDataMap = model.getMonthDataDays();
        if (usableDataMap == null || usableDataMap.size() == 0) {
            model.queryRecordDaysByMonth(calendarManager.getCurYear(), calendarManager.getCurMonth());
        } else {
            calendarManager.setQuery(false);
            calendarManager.addUsableDays(usableDataMap);
        }
    }

    public String getTodayString() {
        return calendarManager.getTodayString2();
    }

    public String getDeviceName() {
        return model.getDeviceName();
    }

    /**
     * Branches on getClarity. Value 1 shows the streaming status, then loads the current day's
     * slices if connected or connects for playback first. Value 2 reports a failed play, and 4 and
     * 5 show their SD-card messages. Any other value does nothing, and the getter is read again
     * for each branch tested.
     */
    public void checkStatus() {
        if (1 == model.getClarity()) {
            view.updateStatus(0, IpcResources.StringRes.ipc_status_stream);
            if (model.isConnect()) {
                model.queryRecordTimeSliceByDay(calendarManager.getCurYear(),
                        calendarManager.getCurMonth(), calendarManager.getCurDay());
            } else {
                model.connectForPlayback();
            }
        } else if (2 == model.getClarity()) {
            String error = context.getResources().getString(IpcResources.StringRes.ipc_errmsg_record_play_failed);
            view.showMessage(error, false);
            view.onPlayFailed();
        } else if (4 == model.getClarity()) {
            String formatErr = context.getResources().getString(IpcResources.StringRes.ipc_status_sdcard_format);
            view.showMessage(formatErr, false);
        } else if (5 == model.getClarity()) {
            String noSdcard = context.getResources().getString(IpcResources.StringRes.ipc_status_nosdcard);
            view.showMessage(noSdcard, false);
        }
    }

    public void startPlayback() {
        model.resumePlayback();
    }

    /**
     * Sets the bean's play time to its start time before passing it on, so playback begins at the
     * start of the piece. The caller's bean is changed in place.
     */
    public void playTimePiece(TimePieceBean timePieceBean) {
        view.updateStatus(0, IpcResources.StringRes.ipc_status_stream);
        timePieceBean.setPlayTime(timePieceBean.getStartTime());
        model.startPlayback(timePieceBean);
    }

    @Override
    public void onDestroy() {
        model.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Both month-flip callbacks set the calendar's query flag before loadMonthData;
     * refreshUsableDays and message 2035 clear it again. cancel does nothing.
     */
    private CalendarManager.OnCalenderOperateListener calendarOperateListener = new CalendarManager.OnCalenderOperateListener() {
        @Override
        public void onPreMonthClick(int year, int month) {
            calendarManager.setQuery(true);
            loadMonthData(year, month);
        }

        @Override
        public void cancel() {

        }

        @Override
        public void onNextMonthClick(int year, int month) {
            calendarManager.setQuery(true);
            loadMonthData(year, month);
        }

        // Selects the calendar's current day, shows it and loads its slices: the same three steps
        // onSingleChoose takes for a chosen day.
        @Override
        public void onTodayClick() {
            calendarManager.setCurrentSelectedDay(calendarManager.getCurYear(), calendarManager.getCurMonth(), calendarManager.getCurDay());
            view.updateSelectedDate(calendarManager.getChooseDayString2());
            selectDay(calendarManager.getCurYear(), calendarManager.getCurMonth(), calendarManager.getCurDay());
        }
    };
    private Calendar.OnChooseListener chooseListener = new Calendar.OnChooseListener() {
        @Override
        public void onSingleChoose(int year, int month, int day, boolean isClick, int type, int oddNumbers) {
            L.d("DoorBellCameraPlaybackPresenter", "onSingleChoosee " + "year:" + year + " month" + month + " day " + day + " overdue " + isClick);
            if (!isClick) {
                calendarManager.setCurrentSelectedDay(year, month, day);
                view.updateSelectedDate(calendarManager.getChooseDayString2());
                selectDay(year, month, day);
            }
        }
    };

    @Override
    public boolean handleMessage(Message msg) {
        // Each case only updates the view or asks the model for more data; every message, handled
        // or not, then goes to the base presenter's handleMessage.
        switch (msg.what) {
            case 2045: {
                onRecordListLoaded(msg);
                break;
            }
            case 2046: {
                showLoadFailed();
                break;
            }
            case 2105: {
                showNoRecordsToday();
                break;
            }
            case 2024: {
                onStatusChanged(msg);
                break;
            }
            case 9012: {
                view.setToolbarVisible(false);
                break;
            }
            case 2033: {
                // Slices for the calendar's current day are queried only while connected.
                // Otherwise the load-failed message is shown and nothing is retried.
                if (model.isConnect()) {
                    model.queryRecordTimeSliceByDay(calendarManager.getCurYear(),
                            calendarManager.getCurMonth(), calendarManager.getCurDay());
                } else {
                    String failedMsg = context.getResources().getString(IpcResources.StringRes.ipc_errormsg_data_load_failed);
                    view.showMessage(failedMsg, false);
                }
                break;
            }
            case 2025: {
                view.onPlaybackFinished();
                model.requestPlaybackMute();
                break;
            }
            case 2035: {
                // Takes the same two steps refreshUsableDays takes when data is cached: clear the
                // query flag, then hand the model's month map to the calendar.
                calendarManager.setQuery(false);
                calendarManager.addUsableDays(model.getMonthDataDays());
                break;
            }
            // Both messages set status 1 with the no-data string.
            case 2052:
            case 2080: {
                view.updateStatus(1, IpcResources.StringRes.no_data);
                break;
            }
            case 2040: {
                view.onConnectFinish();
                break;
            }
        }
        return super.handleMessage(msg);
    }

    private void onRecordListLoaded(Message msg) {
        // Reads the pieces under the model's current day key, so the list shown is whichever day
        // that key names.
        List<TimePieceBean> items = model.getTimePieces(model.getDayKey());
        view.updateTimePieces(items);
        view.onRecordsLoaded();
    }

    private void showLoadFailed() {
        String failedMsg = context.getResources().getString(IpcResources.StringRes.ipc_errormsg_data_load_failed);
        view.showMessage(failedMsg, false);
    }

    private void showNoRecordsToday() {
        String noDataTodayMsg = context.getResources().getString(IpcResources.StringRes.ipc_playback_no_records_today);
        view.showMessage(noDataTodayMsg, false);
    }

    private void onStatusChanged(Message msg) {
        // Counts as playing only when arg1 is 0 and obj is the integer 1, giving state 2. arg1 0
        // with obj 0 gives 1, and a non-zero arg1 gives 1 without casting obj.
        boolean playing = msg.arg1 == 0 && (int) msg.obj == 1;
        int status = playing ? 2 : 1;
        view.updatePlayState(status);
    }

}
