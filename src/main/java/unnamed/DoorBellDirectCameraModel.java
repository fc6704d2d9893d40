/*
 * Drives a doorbell camera's P2P session and its linked door lock for a panel that listens on a
 * SafeHandler. Camera calls go to the inherited cameraP2P only when it exists and report each
 * outcome as a handler message: 2033 for connection, 3001 for preview, 2021 to 2023 for talk and
 * 2024 for mute, with 0 for success and 1 for failure. fetchDoorLocks looks up the first bound
 * lock, stores its id and creates the MQTT cameraManager for it. Until that happens, the
 * remote-recording, remote-snapshot, remote-talk and local-recording queries return false.
 * Remote-unlock events from the event bus are relayed as messages 4110 to 4113.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.camera.doorbellpanel.bean.DoorLockBean;
import com.tuya.smart.ipc.camera.doorbellpanel.model.IDoorBellDirectCameraPanelModel;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class DoorBellDirectCameraModel extends CameraPanelBaseModel implements IDoorBellDirectCameraPanelModel {
    private String devId;
    /**
     * Changed only in preview callbacks. A failed start, or a failed stop, leaves the value
     * unchanged.
     */
    private boolean previewing;
    /**
     * Set by the talk callbacks. Every outcome of stopping a talk clears it.
     */
    private boolean talking;
    /**
     * Null until fetchDoorLocks finds a lock. The remote and local recording queries treat null as
     * false.
     */
    protected ITuyaMqttCameraDeviceManager cameraManager;
    /**
     * Id of the first lock returned by getBoundLocks. hasLockId checks that it is neither null nor
     * empty.
     */
    private String lockId;
    /**
     * Created lazily by either fetchDoorLocks or refreshDevice, and then shared by both.
     */
    private DoorLockBusiness doorLockBusiness;

    public DoorBellDirectCameraModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        // connectCamera uses this constructor value. getDevId instead reads deviceBean, and
        // returns null once onDestroy clears it.
        this.devId = devId;
    }

    @Override
    public void createCameraView(Object view) {
        if (this.cameraP2P != null) {
            this.cameraP2P.generateCameraView(view);
        }

    }

    @Override
    public void connectCamera() {
        if (this.cameraP2P != null) {
            this.cameraP2P.connect(this.devId, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    // A successful connection posts message 2033 with result 0. A failure posts
                    // 2033 with result 1 and the error code as obj.
                    DoorBellDirectCameraModel.this.mHandler.sendMessage(CameraBase.createMessageWithArg(2033, 0));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    DoorBellDirectCameraModel.this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(2033, 1, errCode));
                }
            });
        }
    }

    @Override
    public void disconnectCamera() {
        // A disconnect is requested only while isConnecting reports true.
        if (this.cameraP2P != null && this.cameraP2P.isConnecting()) {
            this.cameraP2P.disconnect(null);
        }

    }

    @Override
    public int getSdkProvider() {
        return this.sdkProvider;
    }

    @Override
    public boolean inOnline() {
        // A null deviceBean, as after onDestroy, reads as offline. The other device getters fall
        // back to false or null in the same way.
        return this.deviceBean != null ? this.deviceBean.getIsOnline() : false;
    }

    @Override
    public boolean isShare() {
        return this.deviceBean != null ? this.deviceBean.getIsShare() : false;
    }

    @Override
    public boolean isConnect() {
        return this.cameraP2P != null ? this.cameraP2P.isConnecting() : false;
    }

    @Override
    public boolean isInitCamera() {
        // Being initialized means only that cameraP2P exists, not that it is connected.
        return this.cameraP2P != null;
    }

    @Override
    public String getDeviceName() {
        return this.deviceBean != null ? this.deviceBean.getName() : null;
    }

    @Override
    public String getProductId() {
        return this.deviceBean != null ? this.deviceBean.getProductId() : null;
    }

    @Override
    public String getDevId() {
        return this.deviceBean != null ? this.deviceBean.getDevId() : null;
    }

    @Override
    public String getUUID() {
        return this.deviceBean != null ? this.deviceBean.getUuid() : null;
    }

    @Override
    public void startPreview() {
        if (this.cameraP2P != null) {
            this.cameraP2P.startPreview(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    // previewing becomes true only on success. A failure posts 3001 with result 1
                    // and leaves the flag unchanged.
                    DoorBellDirectCameraModel.this.previewing = true;
                    DoorBellDirectCameraModel.this.mHandler.sendMessage(CameraBase.createMessageWithArg(3001, 0));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    DoorBellDirectCameraModel.this.mHandler.sendMessage(CameraBase.createMessageWithArg(3001, 1));
                }
            });
        }
    }

    @Override
    public void stopPreview() {
        if (this.cameraP2P != null) {
            this.cameraP2P.stopPreview(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    // A failed stop leaves previewing set to whatever it was.
                    DoorBellDirectCameraModel.this.previewing = false;
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                }
            });
        }
    }

    @Override
    public void startAudioTalk() {
        if (this.cameraP2P != null) {
            this.cameraP2P.startAudioTalk(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    // A successful start sets talking and posts 2022. A failed start clears
                    // talking and posts 2021.
                    DoorBellDirectCameraModel.this.talking = true;
                    DoorBellDirectCameraModel.this.mHandler.sendEmptyMessage(2022);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    DoorBellDirectCameraModel.this.talking = false;
                    DoorBellDirectCameraModel.this.mHandler.sendEmptyMessage(2021);
                }
            });
        }
    }

    @Override
    public void stopAudioTalk() {
        if (this.cameraP2P != null) {
            this.cameraP2P.stopAudioTalk(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    // Both outcomes clear talking and post 2023, so the panel always leaves the
                    // talking state.
                    DoorBellDirectCameraModel.this.talking = false;
                    DoorBellDirectCameraModel.this.mHandler.sendEmptyMessage(2023);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    DoorBellDirectCameraModel.this.talking = false;
                    DoorBellDirectCameraModel.this.mHandler.sendEmptyMessage(2023);
                }
            });
        }
    }

    @Override
    public boolean isTalking() {
        return this.talking;
    }

    @Override
    public boolean isPreviewing() {
        return this.previewing;
    }

    @Override
    public void mute() {
        // mute passes 0 to setMute and unmute passes 1.
        this.setMute(0);
    }

    @Override
    public void unmute() {
        this.setMute(1);
    }

    private void setMute(final int muteValue) {
        if (this.cameraP2P != null) {
            this.cameraP2P.setMute(null, muteValue, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    // data must be decimal integer text, otherwise parseInt throws inside the
                    // callback. The parsed state travels as obj of message 2024 with result 0.
                    int muteState = Integer.parseInt(data);
                    DoorBellDirectCameraModel.this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(2024, 0, muteState));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    DoorBellDirectCameraModel.this.mHandler.sendMessage(CameraBase.createMessageWithArg(2024, 1));
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the lock business and the MQTT manager are released.
        // Clearing deviceBean makes the device getters return null or false afterwards.
        super.onDestroy();
        if (this.doorLockBusiness != null) {
            this.doorLockBusiness.onDestroy();
        }

        if (this.cameraManager != null) {
            this.cameraManager.release();
            this.cameraManager.destroy();
        }

        this.deviceBean = null;
    }

    @Override
    public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
        // Every session status change, whatever sessionStatus holds, is posted as 2033 with result
        // 1 and a text reason in place of an error code.
        this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(2033, 1, "connect failure"));
    }

    @Override
    public boolean isLocalRecording() {
        return this.cameraManager != null ? this.cameraManager.isLocalRecording() : false;
    }

    @Override
    public void startLocalRecording() {
        if (this.cameraManager != null) {
            this.cameraManager.startLocalRecording();
        }

    }

    @Override
    public void fetchDoorLocks() {
        if (this.doorLockBusiness == null) {
            this.doorLockBusiness = new DoorLockBusiness();
        }

        // getDevId reads deviceBean, so a call made after onDestroy passes null as the device id.
        this.doorLockBusiness.getBoundLocks(this.getDevId(), new Business.ResultListener<ArrayList<DoorLockBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<DoorLockBean> locks, String apiName) {
                this.handleFailure(response, locks, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<DoorLockBean> locks, String apiName) {
                this.handleSuccess(response, locks, apiName);
            }

            public void handleFailure(BusinessResponse response, ArrayList<DoorLockBean> locks, String apiName) {
                // Failure messages use result 10000 and carry the response's error text. Success
                // messages use result 10001.
                DoorBellDirectCameraModel.this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(4103, 10000, response.getErrorMsg()));
            }

            public void handleSuccess(BusinessResponse response, ArrayList<DoorLockBean> locks, String apiName) {
                // Only the first entry is used. A null list, an empty list or a null first entry
                // is reported as a failure with the response's error text.
                if (locks != null && locks.size() > 0 && locks.get(0) != null) {
                    DoorBellDirectCameraModel.this.lockId = ((DoorLockBean) locks.get(0)).getId();
                    // Listen to the first lock's device once its id is known
                    if (DoorBellDirectCameraModel.this.hasLockId()) {
                        DoorBellDirectCameraModel.this.cameraManager = new CameraMqttManager(DoorBellDirectCameraModel.this.lockId, this);
                        DoorBellDirectCameraModel.this.cameraManager.init();
                    }

                    // The success message carries lockId even when it is empty and no manager was
                    // created.
                    DoorBellDirectCameraModel.this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(4103, 10001, DoorBellDirectCameraModel.this.lockId));
                } else {
                    DoorBellDirectCameraModel.this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(4103, 10000, response.getErrorMsg()));
                }

            }
        });
    }

    @Override
    public void refreshDevice(String lockDevId) {
        if (this.doorLockBusiness == null) {
            this.doorLockBusiness = new DoorLockBusiness();
        }

        // Refresh results go out as message 4104. On success the Boolean result is the obj; on
        // failure the obj is the error text.
        this.doorLockBusiness.refreshLock(this.getDevId(), lockDevId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                this.handleFailure(response, result, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                this.handleSuccess(response, result, apiName);
            }

            public void handleFailure(BusinessResponse response, Boolean result, String apiName) {
                DoorBellDirectCameraModel.this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(4104, 10000, response.getErrorMsg()));
            }

            public void handleSuccess(BusinessResponse response, Boolean result, String apiName) {
                DoorBellDirectCameraModel.this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(4104, 10001, result));
            }
        });
    }

    @Override
    public boolean isRemoteRecording() {
        return this.cameraManager != null ? this.cameraManager.isRemoteRecording() : false;
    }

    @Override
    public boolean isRemoteSnapshot() {
        return this.cameraManager != null ? this.cameraManager.isRemoteSnapshot() : false;
    }

    @Override
    public boolean isRemoteTalk() {
        return this.cameraManager != null ? this.cameraManager.isRemoteTalk() : false;
    }

    public boolean hasLockId() {
        return !TextUtils.isEmpty(this.lockId);
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        // The base class handles the event first. The four remote-unlock types then map to 4110
        // (request), 4111 (result), 4112 (monitor) and 4113 (Bluetooth); any other type is ignored
        // here.
        super.onEventMainThread(event);
        if (CameraEvent.EventType.IPC_DOORBELL_REMOTE_UNLOCK_REQUEST == event.getType()) {
            this.sendUnlockEvent(event, 4110);
        } else if (CameraEvent.EventType.IPC_DOORBELL_REMOTE_UNLOCK_RESULT == event.getType()) {
            this.sendUnlockEvent(event, 4111);
        } else if (CameraEvent.EventType.IPC_DOORBELL_REMOTE_UNLOCK_MONITOR == event.getType()) {
            this.sendUnlockEvent(event, 4112);
        } else if (CameraEvent.EventType.IPC_DOORBELL_REMOTE_UNLOCK_BLUETOOTH == event.getType()) {
            this.sendUnlockEvent(event, 4113);
        }

    }

    private void sendUnlockEvent(CameraEvent event, int what) {
        // Status 1 becomes result 0 and any other status becomes result 1. The event value is the
        // obj in both cases.
        if (event.getStatus() == 1) {
            this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(what, 0, event.getValue()));
        } else {
            this.mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(what, 1, event.getValue()));
        }

    }

    /**
     * Speaker echo data is ignored.
     */
    @Override
    public void onReceiveSpeakerEchoData(ByteBuffer buffer, int sampleRate) {
    }
}
