/*
 * Drives the live preview for the preset point screen. Device state queries and commands are
 * forwarded to the inherited mqttManager, while connecting, streaming and disconnecting go through
 * the inherited cameraP2P. Each asynchronous outcome is posted to mHandler as a Message whose code
 * names the step (2033 connect, 2041 preview) and whose arg1 is 0 for success or 1 for failure;
 * the presenter handles these messages. Camera events delivered on the main thread become further
 * messages, but only while the model is resumed. Preset and PTZ results are handled only when the
 * event was sent by this same instance.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.ipc.presetpoint.contract.CameraPresetPointPreviewContract;

import java.util.List;

/**
 * 监控页Model
 */
public class CameraPresetPointPreviewModel extends CameraPanelBaseModel implements CameraNotifyEvent, CameraPresetPointPreviewContract.ICameraPresetPointPreviewModel {



    public CameraPresetPointPreviewModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
    }

    @Override
    public boolean isConnect() {
        // Precondition: cameraP2P must already exist, because this dereferences it without the
        // null check that isInitCamera performs.
        return cameraP2P.isConnecting();
    }

    @Override
    public boolean isInitCamera() {
        return cameraP2P != null;
    }

    @Override
    public boolean isSleeping() {
        return mqttManager.isDeviceSleeping();
    }

    @Override
    public boolean isPtzAvailable() {
        return mqttManager.isPtzSupported();
    }

    /**
     * @return 0: 上下左右均可, 1: 仅左右, 2: 仅上下, -1: 不支持
     */
    @Override
    public int getPtzDirection() {
        // An axis counts only when both of its directions are listed. For example, a list with
        // LEFT, RIGHT and UP gives hAxisValid true and vAxisValid false, so the result is 1. A
        // null list, or one with neither full pair, yields -1.
        List<String> views = mqttManager.getPtzDirectionList();
        if (views == null) {
            return -1;
        }
        boolean vAxisValid = views.contains(CameraView.UP.getDpValue()) && views.contains(CameraView.DOWN.getDpValue());
        boolean hAxisValid = views.contains(CameraView.LEFT.getDpValue()) && views.contains(CameraView.RIGHT.getDpValue());
        if (vAxisValid && hAxisValid) {
            return 0;
        } else if (hAxisValid) {
            return 1;
        } else if (vAxisValid) {
            return 2;
        }
        return -1;
    }


    @Override
    public boolean hasRecordCapability() {
        return mqttManager.supportsRecord();
    }

    @Override
    public boolean isAudioEnabled() {
        return mqttManager.isAudioOn();
    }

    @Override
    public void setSleep(boolean status) {
        mqttManager.publishSleep(status);
    }

    @Override
    public void setPtzDirection(CameraView cameraView) {
        mqttManager.publishPtzDirection(cameraView);
    }

    @Override
    public void applyPresetPoint(ZoomMode zoomMode) {
        mqttManager.publishZoom(zoomMode);
    }

    @Override
    public void stopPtz() {
        mqttManager.publishPtzStop();
    }

    @Override
    public void applyPreviewSetting(String dpValue) {
        mqttManager.publishPreviewSetting(dpValue);
    }

    @Override
    public void restartStream() {
        mqttManager.requestRestartStream();
    }

    @Override
    public void setDevId(String devId) {
        // The id is passed on only when mqttManager allows it; otherwise the call has no effect.
        if (mqttManager.canSetDevId()) {
            mqttManager.updateDevId(devId);
        }
    }

    @Override
    public void attachCameraView(Object displayView) {
        // displayView is passed through as a plain Object, and cameraP2P must already exist here.
        cameraP2P.generateCameraView(displayView);
    }

    @Override
    public void connectCamera() {
        // 已经初始化了才会创建连接
        if (cameraP2P != null) {
            // Both outcomes post message 2033: arg1 0 on success, or arg1 1 with errCode as obj on
            // failure. Each also records a CONNECT START event tagged with this instance's
            // identity hash.
            cameraP2P.connect(getDevId(), new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(CameraBase.createMessageWithArg(2033, 0));
                    CameraEventTracker.track(getDevId(), CameraEvent.EventType.CONNECT,
                            CameraEvent.DpAction.START, System.identityHashCode(CameraPresetPointPreviewModel.this));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(2033, 1, errCode));
                    CameraEventTracker.track(getDevId(), CameraEvent.EventType.CONNECT,
                            CameraEvent.DpAction.START, String.valueOf(errCode), "", System.identityHashCode(CameraPresetPointPreviewModel.this));
                }
            });
        }
    }

    @Override
    public void startStream() {
        // Success posts 2041 with arg1 0. Failure posts 2041 with arg1 1 and no error object, so
        // the presenter can only show one generic failure.
        cameraP2P.startPreview(4, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                mHandler.sendMessage(CameraBase.createMessageWithArg(2041, 0));
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.PREVIEW, CameraEvent.DpAction.START, System.identityHashCode(CameraPresetPointPreviewModel.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                // A sessionId of -1 in the failure callback makes the model also disconnect
                // through stopPreview before it reports.
                if (sessionId == -1) {
                    stopPreview();
                }
                mHandler.sendMessage(CameraBase.createMessageWithArg(2041, 1));
                CameraEventTracker.track(getDevId(), CameraEvent.EventType.PREVIEW,
                        CameraEvent.DpAction.START, "10004", "", System.identityHashCode(CameraPresetPointPreviewModel.this));
            }
        });
    }

    @Override
    public void pausePreview() {
        // Stops only the preview and keeps the connection. No callback is passed, so the outcome
        // is not reported.
        cameraP2P.stopPreview(null);
    }

    @Override
    public void stopPreview() {
        // Disconnects the whole session, and does nothing when cameraP2P was never created.
        if (cameraP2P != null) {
            cameraP2P.disconnect(null);
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        // The base class handles the event first. The cases below add messages only while resumed,
        // so events that arrive while paused produce nothing here.
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            case SESSION:
                if (resumed) {
                    // A session event is reported as a failed connect (2033, arg1 1) carrying the
                    // event's error message, so the presenter's connect handling also runs when a
                    // session drops.
                    mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(2033, 1, event.getErrorMessage()));
                }
                break;
            case SLEEP:
                if (resumed) {
                    handleSleepEvent(event);
                }
                break;
            case PRESET_SET:
                if (resumed) {
                    // The sender id must equal this instance's identity hash, so results of
                    // requests made by other instances are ignored.
                    if (event.getSenderId() == System.identityHashCode(this)) {
                        handlePresetSetEvent(event);
                    }
                }
                break;
            case PTZ:
                if (resumed) {
                    if (event.getSenderId() == System.identityHashCode(this)) {
                        handlePtzEvent(event);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void handleSleepEvent(CameraEvent event) {
        // Status 1 reports success under code 2082 with the current sleeping flag from
        // mqttManager. Status 2 reports the event's error code and message. Any other status is
        // ignored.
        switch (event.getStatus()) {
            case 1:
                resultSuccess(2082, mqttManager.isDeviceSleeping());
                break;
            case 2:
                resultError(2082, event.getErrorCode(), event.getErrorMessage());
                break;
            default:
                break;
        }
    }

    private void handlePresetSetEvent(CameraEvent event) {
        // Status 1 posts 7201 with arg1 0 and the event data as obj. Status 2 posts arg1 1 with
        // the error message. Other statuses post nothing.
        switch (event.getStatus()) {
            case 1:
                mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(7201, 0, event.getData()));
                break;
            case 2:
                mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(7201, 1, event.getErrorMessage()));
                break;
            default:
                break;
        }
    }

    private void handlePtzEvent(CameraEvent event) {
        // Returns early for events sent by any other instance.
        if (event.getSenderId() != System.identityHashCode(this)) {
            return;
        }
        // Status 1 posts 7200 with the event data and status 2 with the error message, in the same
        // way as the preset handler.
        switch (event.getStatus()) {
            case 1:
                mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(7200, 0, event.getData()));
                break;
            case 2:
                mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(7200, 1, event.getErrorMessage()));
                break;
            default:
                break;
        }
    }
}
