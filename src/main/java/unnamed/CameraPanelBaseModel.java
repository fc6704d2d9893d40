/*
 * Adds a peer-to-peer camera session on top of DevicePanelModel. The constructor creates the P2P
 * object and the OTA manager only when the base class found a device bean, so both fields may stay
 * null and every use checks for that. The model registers itself as the P2P listener in onResume
 * and removes itself in onPause. Frame and session callbacks become handler messages. onDestroy
 * releases OTA and tears down P2P before the base destroy clears the bean.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.model.IPanelModel;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.devicecontrol.ota.IIPCOTAManager;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2PFactory;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;

import java.nio.ByteBuffer;

public abstract class CameraPanelBaseModel extends DevicePanelModel implements IPanelModel, OnP2PCameraListener, CameraNotifyEvent {

    protected ITuyaSmartCameraP2P<Object> cameraP2P;
    protected IIPCOTAManager otaManager;

    public CameraPanelBaseModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        if (deviceBean != null) {
            cameraP2P = TuyaSmartCameraP2PFactory.createCameraP2P(sdkProvider, devId);
            try {
                otaManager = IpcOtaManager.getInstance(devId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isInitCamera() {
        // True once the constructor found the device, and false again after onDestroy clears
        // cameraP2P.
        return cameraP2P != null;
    }

    @Override
    public int getSdkProvider() {
        return sdkProvider;
    }

    @Override
    public boolean isConnect() {
        // Reports false before a device is found and after destroy; otherwise it reports the P2P
        // object's isConnecting state.
        return cameraP2P != null ? cameraP2P.isConnecting() : false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraP2P != null) {
            cameraP2P.removeOnP2PCameraListener();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraP2P != null) {
            cameraP2P.registorOnP2PCameraListener(this);
        }
    }

    @Override
    public void onDestroy() {
        if (otaManager != null) {
            otaManager.release();
        }
        if (cameraP2P != null) {
            // The camera business is destroyed before the P2P layer. The field is then cleared so
            // that isInitCamera and isConnect report false afterwards.
            cameraP2P.destroyCameraBusiness();
            cameraP2P.destroyP2P();
        }
        cameraP2P = null;
        super.onDestroy();
    }

    @Override
    public void onReceiveFrameYUVData(int i, ByteBuffer byteBuffer, ByteBuffer byteBuffer1, ByteBuffer byteBuffer2, int i1, int i2, int i3, int i4, long l, long l1, long l2, Object o) {
        // Only the long l goes on, as message 2080 with 0. The YUV buffers and the other arguments
        // are not forwarded.
        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2080, 0, l));
    }

    @Override
    public void receiveFrameDataForMediaCodec(int i, byte[] bytes, int i1, int i2, byte[] bytes1, boolean b, int i3) {

    }

    @Override
    public void onSessionStatusChanged(Object o, int i, int i1) {
        // Posts message 2033 carrying 1 and the status i1. It also records a session-start
        // tracking event keyed by this model's identity hash.
        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2033, 1, i1));
        CameraOperationUtils.track(getDevId(), CameraEvent.EventType.SESSION, CameraEvent.EventState.START, System.identityHashCode(this));
    }

    @Override
    public void onReceiveAudioBufferData(int i, int i1, int i2, long l, long l1, long l2) {

    }

    @Override
    public void onReceiveSpeakerEchoData(ByteBuffer byteBuffer, int i) {

    }
}
