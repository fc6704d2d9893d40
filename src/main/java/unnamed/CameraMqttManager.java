/*
 * Adds no behaviour: both constructors hand their arguments to CameraDeviceManager.
 */
package unnamed;

/**
 * The data-point manager under the name the panel and doorbell models use.
 */
public class CameraMqttManager extends CameraDeviceManager {

    public CameraMqttManager(String devId, Object owner) {
        super(devId, owner);
    }

    public CameraMqttManager(String devId, Object owner, int flag) {
        // An owner that is not a CameraNotifyEvent is passed on as null rather than rejected.
        super(devId, owner instanceof com.tuya.smart.camera.utils.event.CameraNotifyEvent
                ? (com.tuya.smart.camera.utils.event.CameraNotifyEvent) owner : null, flag);
    }
}
