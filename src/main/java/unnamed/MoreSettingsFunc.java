package unnamed;

public class MoreSettingsFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public MoreSettingsFunc(int p0) {
    }
}
