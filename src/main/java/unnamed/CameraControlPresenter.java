/*
 * Presenter for a camera control board that sits between a control board model, a board view and a
 * camera panel. The model is built with the presenter's handler, so its state changes come back as
 * messages to handleMessage, which routes each code to the view or panel. User actions such as
 * snapshot, record, talk and live/playback switching read the model's state and then pass the
 * matching CameraEvent, device id and this presenter's identity hash to CameraEventTracker. A mode
 * switch sets the view's switching flag, and later messages clear it and pick the live or playback
 * layout.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.uiview.calendar.CalendarManager;
import com.tuya.smart.camera.whitepanel.model.ITYControlBoardModel;
import com.tuya.smart.camera.whitepanel.view.ITYCameraPanelView;
import com.tuya.smart.camera.whitepanel.view.ITYControlBoardView;
import com.tuya.smart.utils.DialogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CameraControlPresenter extends BasePresenter {

    private ITYControlBoardView view;
    private ITYCameraPanelView panel;
    private ITYControlBoardModel model;
    private Context context;
    /**
     * Taken from the panel; it supplies the selected year, month and day when playback data is
     * requested.
     */
    private CalendarManager calendar;

    public CameraControlPresenter(Context context, ITYControlBoardView view, ITYCameraPanelView panel, String devId) {
        super(context);
        this.context = context;
        this.view = view;
        this.panel = panel;
        calendar = this.panel.getCalendarManager();
        // The model receives the inherited mHandler, which is how its posted messages reach
        // handleMessage below.
        model = new CameraControlModel(context, mHandler, devId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseModel) model).onDestroy();
        // After this the model field is null, so no other presenter method may be called once the
        // presenter is destroyed.
        model = null;
    }

    // Message codes are posted by the control board model
    @Override
    public boolean handleMessage(Message msg) {
        // Returning true marks a code as handled; any code not listed here falls through to the
        // base presenter.
        switch (msg.what) {
            case 91295:
                takeSnapshot(msg);
                return true;
            case 91294:
                toggleRecord(msg);
                return true;
            case 91293:
                toggleTalk();
                return true;

            case 91291:
                updatePanel(msg);
                return true;
            case 91296:
                resetPanel();
                return true;

            case 91300:
                view.openAlbum(model.getDevId());
                return true;
            case 91297:
                view.openMotionMonitor(model.getDevId());
                return true;


            // These codes end a pending switch and show the live layout.
            case 2033:
            case 2041:
                resetView(msg);
                return true;
            // These four codes end a pending switch and show the playback layout.
            case 2025:
            case 2046:
                view.setSwitching(false);
                view.showPlaybackMode();
                return true;
            case 2039:
            case 2040:
                view.setSwitching(false);
                view.showPlaybackMode();
                return true;

            // These codes pick the layout from the model's current play mode and leave the
            // switching flag unchanged.
            case 2018:
            case 2019:
            case 2020:
                if (model.getPlayMode() == ICameraP2P.PLAYMODE.LIVE) {
                    view.showLiveMode();
                } else {
                    view.showPlaybackMode();
                }
                return true;
            case 2021:
            case 2022:
            case 2023:
                view.showLiveMode();
                return true;

        }
        return super.handleMessage(msg);
    }

    private void resetPanel() {
        panel.j();
    }

    private void updatePanel(Message msg) {
        panel.d();
    }

    /**
     * Proceeds only when the first PermissionHelper call, given the storage permission and request
     * code 10, returns true. The second call then decides between starting the snapshot event and
     * passing pps_not_storage to ToastUtils3.
     */
    private void takeSnapshot(final Message msg) {
        if (PermissionHelper.a(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10, R.string.pps_open_storage)) {
            if (PermissionHelper.a()) {
                panel.showLoading();
                // The model is copied to a local so the background task uses the model held at tap
                // time, even if onDestroy has since nulled the field.
                final ITYControlBoardModel boardModel = model;
                Observable.create(new ObservableOnSubscribe<Object>() {

                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) {
                        // Runs on RxJava's single shared worker thread because of
                        // subscribeOn(Schedulers.single()), and passes the message's obj along
                        // with the event.
                        CameraEventTracker.a(boardModel.getDevId(), CameraEvent.EventType.SNAP_OPERATION, CameraEvent.DpAction.START, msg.obj, System.identityHashCode(CameraControlPresenter.this));

                    }
                }).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.single())
                        .subscribe();
            } else {
                ToastUtils3.b(context, R.string.pps_not_storage);

            }
        }
    }

    public void setDevice(String devId) {
        model.updateDevId(devId);
    }

    /**
     * Uses the audio permission with request code 11. Stopping is reported right away on the
     * calling thread, while starting is reported on the single background scheduler.
     */
    public void toggleTalk() {
        if (PermissionHelper.a(context, Manifest.permission.RECORD_AUDIO, 11, R.string.pps_open_recording)) {
            panel.showLoading();
            if (model.isTalking()) {
                CameraEventTracker.a(model.getDevId(), CameraEvent.EventType.TALK_OPERATION, CameraEvent.DpAction.STOP, System.identityHashCode(this));
            } else {

                final ITYControlBoardModel boardModel = model;
                Observable.create(new ObservableOnSubscribe<Object>() {

                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) {
                        CameraEventTracker.a(boardModel.getDevId(), CameraEvent.EventType.TALK_OPERATION, CameraEvent.DpAction.START, System.identityHashCode(CameraControlPresenter.this));

                    }
                }).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.single())
                        .subscribe();

            }
        }
    }

    /**
     * Works like toggleTalk, but with the storage permission and request code 10 and the model's
     * recording state. Stop runs on the caller's thread and start on Schedulers.single().
     */
    public void toggleRecord(final Message msg) {
        if (PermissionHelper.a(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10, R.string.pps_open_storage)) {
            panel.showLoading();
            if (model.isRecording()) {
                CameraEventTracker.a(model.getDevId(), CameraEvent.EventType.RECORD_OPERATION, CameraEvent.DpAction.STOP, System.identityHashCode(this));
            } else {
                final ITYControlBoardModel boardModel = model;
                Observable.create(new ObservableOnSubscribe<Object>() {

                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) {
                        CameraEventTracker.a(boardModel.getDevId(), CameraEvent.EventType.RECORD_OPERATION, CameraEvent.DpAction.START, System.identityHashCode(CameraControlPresenter.this));

                    }
                }).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.single())
                        .subscribe();

            }
        }
    }

    private void resetView(Message msg) {
        view.setSwitching(false);
        view.showLiveMode();
    }

    public boolean isRecording() {
        return model.isRecording();
    }

    /**
     * A no-op when already in playback. While recording, the user is first asked to confirm, and
     * the play mode is left unchanged on that path.
     */
    public void switchToPlayback() {
        if (model.getPlayMode() == ICameraP2P.PLAYMODE.PLAYBACK) {
            return;
        }
        if (isRecording()) {
            DialogUtil.a(context, context.getString(R.string.point_out), context.getString(R.string.pps_video_shift_tip),
                    context.getString(R.string.Confirm), context.getString(R.string.cancel), "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ViewTrackerAgent.onClick(dialog, which);
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                CameraEventTracker.a(model.getDevId(), CameraEvent.EventType.RECORD_OPERATION, CameraEvent.DpAction.STOP, System.identityHashCode(CameraControlPresenter.this));
                            }
                            // Called for either button, so the view learns the dialog closed even
                            // when the user cancels.
                            view.onSwitchToPlaybackAnswered();
                        }
                    }).show();
        } else {
            // The play mode changes before any event is sent, and it stays PLAYBACK even when the
            // SD card check below fails.
            model.setPlayMode(ICameraP2P.PLAYMODE.PLAYBACK);

            view.setSwitching(true);
            CameraEventTracker.a(model.getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.DpAction.CONTROLBORAD_STOP_PLAY, System.identityHashCode(this));

            // Only a status of 1 leads to a day-data request; any other value is reported as an SD
            // card event and the switching flag is cleared at once.
            int sdStatus = model.getSdStatus();
            if (1 == sdStatus) {
                // When the calendar's selected year reads -3, it is reset to the current day
                // before the day string is built.
                if (calendar.getSelectedYear() == -3) {
                    calendar.resetSelectCurrentDay();
                }
                String string = CalendarManager.getDayString(calendar.getSelectedYear(), calendar.getSelectedMonth(),
                        calendar.getSelectedDay());

                panel.a(0, context.getString(R.string.ipc_status_stream));
                CameraEventTracker.a(model.getDevId(), CameraEvent.EventType.PLAYBACK_DATA, CameraEvent.DpAction.CONTROLBORAD_REQUEST_DAY, string, System.identityHashCode(this));
            } else {
                CameraEventTracker.a(model.getDevId(), CameraEvent.EventType.SDCARD, CameraEvent.DpAction.SDCARD_STATUS, sdStatus, System.identityHashCode(this));
                view.setSwitching(false);
            }
        }
    }

    /**
     * Mirrors switchToPlayback: a no-op when already live, and a confirmation dialog while
     * recording. Otherwise it sets LIVE mode, then sends stop-playback before start-play.
     */
    public void switchToLive() {
        if (model.getPlayMode() == ICameraP2P.PLAYMODE.LIVE) {
            return;
        }
        if (isRecording()) {
            DialogUtil.a(context, context.getString(R.string.point_out), context.getString(R.string.pps_video_shift_tip),
                    context.getString(R.string.Confirm), context.getString(R.string.cancel), "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ViewTrackerAgent.onClick(dialog, which);
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                CameraEventTracker.a(model.getDevId(), CameraEvent.EventType.RECORD_OPERATION, CameraEvent.DpAction.STOP, System.identityHashCode(CameraControlPresenter.this));
                            }
                            view.onSwitchToLiveAnswered();
                        }
                    }).show();
        } else {
            model.setPlayMode(ICameraP2P.PLAYMODE.LIVE);

            view.setSwitching(true);
            CameraEventTracker.a(model.getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.DpAction.CONTROLBORAD_STOP_PLAYBACK, System.identityHashCode(this));
            CameraEventTracker.a(model.getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.DpAction.CONTROLBORAD_START_PLAY, System.identityHashCode(this));
        }
    }

    /** A button of the board was pressed. */
    public void onFuncClick(String funcId) {
        model.clickFunc(funcId);
    }

    public List<ControlFuncBean> getLiveFunctions() {
        return model.getLiveFuncList();
    }

    public List<ControlFuncBean> getPlaybackFunctions() {
        return model.getPlaybackFuncList();
    }
}
