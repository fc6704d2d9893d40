/*
 * Presenter for a station device's storage screen that sends queries to a StationStorageModel and
 * turns the message codes coming back on its handler into view updates. A status query (9010) may
 * lead to an SD card info query (9013). A format runs as a loop: showFormatDialog starts it, 9011
 * acknowledges it and schedules a progress poll (1025), each poll answer (9012) either schedules
 * the next poll or ends the loop, and a finished format triggers a delayed SD card refresh (1026).
 * retryCount and progressView carry the state of that loop between messages.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.devicecontrol.bean.CameraSDInfoBean;
import com.tuya.smart.ipc.station.contract.CameraStationDeviceStorageContract;
import com.tuya.smart.uispecs.component.ProgressView;

/**
 * @ClassName CameraStationDeviceStoragePresenter
 */
public class CameraStationDeviceStoragePresenter extends BasePresenter {
    /**
     * Built in the constructor with this presenter's handler, so the model can post the codes that
     * handleMessage dispatches on.
     */
    private CameraStationDeviceStorageContract.ICameraStationDeviceStorageModel storageModel;
    private CameraStationDeviceStorageContract.ICameraStationDeviceStorageView storageView;
    /**
     * Numeric device id passed to every model query; it is the constructor's int argument, not the
     * String id given to the model.
     */
    private int devId;
    private Context context;
    /**
     * Format progress dialog; non-null only between showFormatDialog and the end of a format, and
     * onFormatProgress does nothing to it while it is null.
     */
    private ProgressView progressView;
    /**
     * Number of progress polls sent for the current format; reset to 0 when a format starts,
     * succeeds or gives up.
     */
    private int retryCount;

    /**
     * The String id goes only to the model, while the int id2 becomes devId for all later queries.
     */
    public CameraStationDeviceStoragePresenter(Context context, String id, CameraStationDeviceStorageContract.ICameraStationDeviceStorageView v, int id2) {
        super(context);
        this.context = context;
        storageView = v;
        devId = id2;
        storageModel = new StationStorageModel(context, id, mHandler);
    }

    /**
     * query storage status
     */
    public void queryStorageStatus() {
        // The loading indicator is hidden again when the 9010 answer arrives in onStorageStatus.
        storageView.showLoading();
        storageModel.queryStorageStatus(devId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 9010:
                // Passes the field devId, which the parameter of the same name in onStorageStatus
                // shadows.
                onStorageStatus(devId, msg);
                break;
            case 1025:
                // Each poll is counted before it is sent, so onFormatProgress sees the total
                // number of polls sent so far.
                retryCount++;
                storageModel.queryFormatProgress(devId);
                break;
            case 9012:
                onFormatProgress(msg);
                break;
            case 1026:
                // Delayed refresh that onFormatProgress schedules 1 s after a format completes.
                refreshSdCardStatus();
                break;
            case 9011:
                storageView.hideLoading();
                // arg1 == 1 means the format request failed, and msg.obj holds the text to show;
                // any other value starts progress polling.
                if (msg.arg1 == 1) {
                    ToastUtils3.showToast(context, (String) msg.obj);
                } else {
                    // Removing any queued poll first keeps at most one 1025 pending, so
                    // acknowledgements and answers cannot stack up parallel poll chains.
                    if (mHandler.hasMessages(1025)) {
                        mHandler.removeMessages(1025);
                    }
                    mHandler.sendEmptyMessageDelayed(1025, 3000);
                }
                break;
            case 9021:
                onSdcardRemoved(msg);
                break;
            case 9013:
                onSdcardInfo(msg);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * handle sdcard remove event
     *
     * @param msg
     */
    private void onSdcardRemoved(Message msg) {
        // arg1 0 means the removal succeeded and the screen closes; any other value leaves it open
        // with a failure toast.
        if (msg.arg1 == 0) {
            ToastUtils3.showToast(context, R.string.ipc_sdcard_remove);
            storageView.finish();
        } else {
            ToastUtils3.showToast(context, R.string.fail);
        }
    }

    private void onSdcardInfo(Message msg) {
        storageView.hideLoading();
        CameraSDInfoBean info = (CameraSDInfoBean) msg.obj;
        // A total space of "0" is handled like a missing card, so the view gets showNoStorage
        // instead of an empty info panel.
        if (info != null && !"0".equals(info.getTotalSpace())) {
            storageView.showStorageInfo(info);
        } else {
            storageView.showNoStorage();
        }
    }

    /**
     * handle format format_progress
     *
     * @param msg
     */
    private void onFormatProgress(Message msg) {
        // A cap of 60 polls, about three minutes at the 3 s interval, ends the loop; after 60
        // polls the next answer lands here and no further poll is scheduled.
        if (retryCount >= 60) {
            if (progressView != null) {
                // Too many progress queries, treat the format as failed
                ToastUtils3.showToast(context, R.string.fail);
                progressView.dismiss();
                progressView = null;
            }
            retryCount = 0;
            return;
        }

        if (msg.arg1 == 0) {
            // msg.obj is turned into text and parsed, so it may arrive as an Integer or a String;
            // a non-numeric value throws NumberFormatException here.
            int value = Integer.parseInt(String.valueOf(msg.obj));
            if (progressView != null) {
                // Values outside 0–100 leave the bar where it is.
                if (value >= 0 && value <= 100) {
                    progressView.animateProgress(value, 150);
                }
                // Only values from 0 to 99 keep polling; for example 42 animates the bar and polls
                // again in 3 s, while 100, or any other value, takes the completion branch.
                if (value >= 0 && value < 100) {
                    if (mHandler.hasMessages(1025)) {
                        mHandler.removeMessages(1025);
                    }
                    mHandler.sendEmptyMessageDelayed(1025, 3000);
                } else {
                    ToastUtils3.showToast(context, R.string.pps_format_succeed);
                    progressView.dismiss();
                    progressView = null;

                    // The SD card info is re-read 1 s later through the 1026 case, so the view
                    // shows the space after formatting.
                    mHandler.sendEmptyMessageDelayed(1026, 1000);
                    retryCount = 0;
                }
            }
        } else {
            if (mHandler.hasMessages(1025)) {
                mHandler.removeMessages(1025);
            }
            // A failed progress answer retries after 5 s instead of 3 s, and that retry still
            // counts toward the 60-poll cap.
            mHandler.sendEmptyMessageDelayed(1025, 5000);
        }
    }

    /**
     * 处理设备相关状态
     *
     * @param devId
     * @param msg
     */
    private void onStorageStatus(int devId, Message msg) {
        storageView.hideLoading();
        switch (msg.arg1) {
            case 0:
                // Only an Integer payload is read as a status; anything else is reported as a
                // failed status query.
                if (msg.obj instanceof Integer) {
                    int status = (Integer) msg.obj;
                    if (status == 2) {
                        storageView.showStorageError();
                    } else if (status == 3) {
                        storageView.showStorageFull();
                        // Full and ready states also fetch the SD card info, which reaches the
                        // view as 9013.
                        refreshSdCardStatus();
                    } else if (status == 4) {
                        // Status 4 shows the formatting state only when no progress dialog of our
                        // own is visible, so a format started here keeps its dialog instead.
                        if (progressView == null || !progressView.isShowing()) {
                            //formatting
                            storageView.showFormatting();
                        }
                    } else if (status == 5) {
                        storageView.showNoStorage();
                    } else {
                        storageView.showStorageReady();
                        refreshSdCardStatus();
                    }
                } else {
                    storageView.showStatusFailed();
                }
                break;
            case 1:
                storageView.showStatusFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The model is torn down before the base presenter.
        storageModel.onDestroy();
        super.onDestroy();
    }

    /**
     * query sdcard status
     */
    public void refreshSdCardStatus() {
        storageView.showLoading();
        storageModel.querySdCardInfo(devId);
    }

    /**
     * show format progress and start format
     */
    public void showFormatDialog() {
        // Each call makes a new dialog and replaces the reference to any earlier one.
        progressView = new ProgressView(context);
        progressView.show();
        progressView.setSubtitle(context.getString(R.string.pps_formate_sd));
        progressView.complete();

        // start format
        storageModel.formatStorage(devId);
        // The counter is reset after the format request is sent, so the poll loop that 9011 starts
        // counts from zero.
        retryCount = 0;
    }

    public boolean isStorageReady() {
        return storageModel.isStorageReady();
    }

    public void cancelFormat() {
        storageModel.cancelFormat();
    }
}
