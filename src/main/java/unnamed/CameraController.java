/*
 * Process-wide singleton that hands out one lazily created cloud camera and relays calls to a P2P
 * camera and an MQTT device manager that are registered from elsewhere. Both are held only by weak
 * reference, so the controller does not keep them alive. Once either object is collected or was
 * never set, P2P calls log an error and MQTT calls do nothing. setCameraP2P and setMqttManager
 * must therefore be called, with their objects still referenced elsewhere, before the relay
 * methods have any effect.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera;
import com.tuya.smart.camera.ipccamerasdk.cloud.TYCloudCamera;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;

import java.lang.ref.WeakReference;

public final class CameraController {

    private static final String TAG = CameraController.class.getName();
    /**
     * Weak, so registering here never extends the P2P object's lifetime.
     */
    private WeakReference<ITuyaSmartCameraP2P> p2pReference;
    private WeakReference<ITuyaMqttCameraDeviceManager> mqttManagerReference;
    private ITYCloudCamera cloudCamera;

    private CameraController() {

    }

    public static CameraController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Created on the first request and reused until releaseCloudCamera is called. After a release,
     * the next call builds a fresh instance.
     */
    public ITYCloudCamera getCloudCamera() {
        if (cloudCamera == null) {
            cloudCamera = new TYCloudCamera();
        }
        return cloudCamera;
    }

    public void releaseCloudCamera() {
        if (cloudCamera != null) {
            cloudCamera.deinitCloudCamera();
        }
        // The field is reset even when it was already null, so the next getCloudCamera always
        // starts over.
        cloudCamera = null;
    }

    public void setCameraView(Object view) {
        // Logs instead of throwing when no P2P object was set or it has been collected.
        if (null != p2pReference && null != p2pReference.get()) {
            p2pReference.get().generateCameraView(view);
        } else {
            L.e(TAG, "setCameraView2CameraP2p cameraP2p no reference");
        }
    }

    public void registerP2PListener(OnP2PCameraListener onP2PCameraListener) {
        if (null != p2pReference && null != p2pReference.get()) {
            p2pReference.get().registorOnP2PCameraListener(onP2PCameraListener);
        } else {
            L.e(TAG, "registerOnP2PCameraListener, cameraP2p no reference");
        }
    }

    /**
     * Replaces any earlier reference. Passing null stores an empty reference, which sends the
     * relay methods into their no-reference branch.
     */
    public void setCameraP2P(ITuyaSmartCameraP2P cameraP2P) {
        this.p2pReference = new WeakReference<>(cameraP2P);
    }

    public void setMqttManager(ITuyaMqttCameraDeviceManager mqttManager) {
        this.mqttManagerReference = new WeakReference<>(mqttManager);
    }

    //move the camera
    public void moveDirection(CameraView view) {
        // A move is sent only when a manager was set, is still reachable and its ak() returns
        // true. Otherwise the call is ignored without logging.
        if (null != this.mqttManagerReference) {
            ITuyaMqttCameraDeviceManager manager = this.mqttManagerReference.get();
            if (null != manager && manager.ak()) {
                // The four directions are passed through unchanged, and any other CameraView value
                // is ignored.
                switch (view) {
                    case LEFT:
                        manager.a(CameraView.LEFT);
                        break;
                    case RIGHT:
                        manager.a(CameraView.RIGHT);
                        break;
                    case UP:
                        manager.a(CameraView.UP);
                        break;
                    case DOWN:
                        manager.a(CameraView.DOWN);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //stop move
    public void stopMove() {
        if (null != this.mqttManagerReference) {
            ITuyaMqttCameraDeviceManager manager = this.mqttManagerReference.get();
            // Same guard as moveDirection.
            if (null != manager && manager.ak()) {
                manager.c();
            }
        }
    }

    /**
     * Uses exactly the guard of moveDirection and stopMove, so it reports whether those calls
     * would reach the manager.
     */
    public boolean isMqttAvailable() {
        boolean available = false;

        if (null != this.mqttManagerReference) {
            ITuyaMqttCameraDeviceManager manager = this.mqttManagerReference.get();
            if (null != manager && manager.ak()) {
                available = true;
            }
        }
        return available;
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which happens on the first
     * getInstance call. The JVM's class initialization makes that creation happen once across
     * threads.
     */
    static class InstanceHolder {
        private static CameraController INSTANCE = new CameraController();
    }
}
