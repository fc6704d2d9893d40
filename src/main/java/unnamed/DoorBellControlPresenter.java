/*
 * Routes doorbell control-panel actions between two views and a control-board model. The view or
 * the model posts messages to the handler it shares with the model, and handleMessage dispatches
 * them. The record, snapshot and talk actions first check a runtime permission and a device
 * capability, then post a start or stop operation through CameraEventTracker. The model is built
 * around this presenter's mHandler, so every result it reports comes back through handleMessage.
 * onDestroy tears the model down and nulls it, so no other method may be called afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.ipc.camera.doorbellpanel.model.IControlBoardModel;
import com.tuya.smart.ipc.camera.doorbellpanel.view.IControlBoardView;
import com.tuya.smart.ipc.camera.doorbellpanel.view.IDoorBellCameraView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DoorBellControlPresenter extends BasePresenter {
    private IControlBoardModel controlBoardModel;
    private IControlBoardView controlBoardView;
    private IDoorBellCameraView cameraView;
    private Context context;

    public DoorBellControlPresenter(Context context, IControlBoardView controlBoardView, IDoorBellCameraView cameraView, String devId) {
        super(context);
        this.context = context;
        this.controlBoardView = controlBoardView;
        // Passing mHandler to the model means the model's results arrive in handleMessage on this
        // presenter.
        this.controlBoardModel = new ControlBoardModel(context, this.mHandler, devId);
        this.cameraView = cameraView;
    }

    @Override
    public void onDestroy() {
        ((BaseModel) this.controlBoardModel).onDestroy();
        this.controlBoardModel = null;
        super.onDestroy();
    }

    public void sendCommand(String command) {
        this.controlBoardModel.sendCommand(command);
    }

    public void startRecording(Message message) {
        // Request code 10 identifies the storage-permission request. When checkPermission returns
        // false, nothing else happens here.
        if (PermissionHelper.checkPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE", 10, DoorBellRes.StringRes.pps_open_storage)) {
            // Loading is shown before the branch below, so it appears on every path once
            // permission is granted. It is hidden again when one of messages 2019 to 2023 reaches
            // handleMessage.
            this.cameraView.showLoading();
            // Recording works as a toggle: an active recording is stopped; otherwise a start is
            // attempted, but only if storage is available.
            if (this.controlBoardModel.isRecording()) {
                // System.identityHashCode(this) tags the operation with this presenter instance.
                CameraEventTracker.postOperation(this.controlBoardModel.getDevId(), CameraEvent.EventType.RECORD_OPERATION, CameraEvent.DpAction.STOP, System.identityHashCode(this));
            } else if (PermissionHelper.isStorageAvailable()) {
                // The start operation is posted from RxJava's single scheduler rather than from
                // the calling thread.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) {
                        CameraEventTracker.postOperation(DoorBellControlPresenter.this.controlBoardModel.getDevId(), CameraEvent.EventType.RECORD_OPERATION, CameraEvent.DpAction.START, System.identityHashCode(DoorBellControlPresenter.this));
                    }
                }).throttleFirst((long) 1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.single()).subscribe();
            } else {
                ToastUtils3.showToast(this.context, DoorBellRes.StringRes.pps_not_storage);
            }
        }

    }

    public void takeSnapshot(Message message) {
        if (PermissionHelper.checkPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE", 10, DoorBellRes.StringRes.pps_open_storage)) {
            if (PermissionHelper.isStorageAvailable()) {
                // message.obj must be a String holding the snapshot path, or null; any other type
                // makes the cast throw.
                CameraEventTracker.postOperationWithPath(this.controlBoardModel.getDevId(), CameraEvent.EventType.SNAP_OPERATION, CameraEvent.DpAction.START, (String) message.obj, System.identityHashCode(this));
            } else {
                ToastUtils3.showToast(this.context, DoorBellRes.StringRes.pps_not_storage);
            }
        }

    }

    public void startTalk(Message message) {
        // Request code 11 identifies the microphone-permission request.
        if (PermissionHelper.checkPermission(this.context, "android.permission.RECORD_AUDIO", 11, DoorBellRes.StringRes.pps_open_recording)) {
            // Talk toggles like recording does. An active talk is stopped without checking whether
            // recording is available.
            if (this.controlBoardModel.isTalking()) {
                CameraEventTracker.postOperation(this.controlBoardModel.getDevId(), CameraEvent.EventType.TALK_OPERATION, CameraEvent.DpAction.STOP, System.identityHashCode(this));
            } else if (PermissionHelper.isRecordingAvailable()) {
                CameraEventTracker.postOperation(this.controlBoardModel.getDevId(), CameraEvent.EventType.TALK_OPERATION, CameraEvent.DpAction.START, System.identityHashCode(this));
            } else {
                ToastUtils3.showToast(this.context, DoorBellRes.StringRes.pps_not_recording);
            }
        }

    }

    private void refreshControlBoard(Message message) {
        this.controlBoardView.refreshBoard();
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Messages 2019 to 2023 hide the loading indicator and then refresh the board.
            case 2019:
            case 2020:
            case 2021:
            case 2022:
            case 2023:
                this.cameraView.hideLoading();
                this.refreshControlBoard(message);
                break;
            // Messages 2033 and 2041 only refresh the board and leave the loading indicator as it
            // is.
            case 2033:
            case 2041:
                this.refreshControlBoard(message);
                break;
            case 91293:
                this.startTalk(message);
                break;
            // Message 91294 has no break, so it falls through to the empty cases below and ends at
            // the break after default.
            case 91294:
                this.startRecording(message);
            case 91296:
            case 91298:
            // Unknown codes, 91296 and 91298 do nothing but are still reported as handled.
            default:
                break;
            case 91295:
                this.takeSnapshot(message);
                break;
            case 91297:
                this.controlBoardView.openFunctionPage(this.controlBoardModel.getDevId());
                break;
            case 91299:
                this.refreshPanel();
                break;
            case 91300:
                this.controlBoardView.openMoreFunctionPage(this.controlBoardModel.getDevId());
        }

        // Returning true for every code marks each message as consumed.
        return true;
    }

    private void refreshPanel() {
        this.cameraView.refreshCameraPanel();
    }

    public List<ControlFuncBean> getControlFuncs() {
        return this.controlBoardModel.getControlFuncs();
    }
}
