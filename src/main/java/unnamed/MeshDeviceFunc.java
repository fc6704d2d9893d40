package unnamed;

public class MeshDeviceFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public MeshDeviceFunc(int p0) {
    }
}
