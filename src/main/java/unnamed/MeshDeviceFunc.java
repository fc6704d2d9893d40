/*
 * A camera settings function that passes its message code to AbstractCameraFunc; c() supplies the
 * cancel_connect camera string resource.
 */
package unnamed;

/**
 * The "remove device" entry at the end of a camera's settings; a click asks the screen (1216) to
 * confirm the removal.
 */
public class MeshDeviceFunc extends AbstractCameraFunc {

    public MeshDeviceFunc(int messageWhat) {
        super(messageWhat);
    }

    @Override
    public int c() {
        return CameraResources2.CameraStrings.cancel_connect;
    }
}
