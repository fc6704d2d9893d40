package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * Video layout title row; visible only when the manager reports isVideoLayoutSupported(). Item building is left to the
 * base class.
 */
public class VideoLayoutFunc extends AbstractCameraFunc {

    private ITuyaMqttCameraDeviceManager manager;

    public VideoLayoutFunc(ITuyaMqttCameraDeviceManager manager, int titleRes) {
        super(titleRes);
        this.manager = manager;
    }

    @Override
    public boolean b() {
        return manager != null && manager.isVideoLayoutSupported();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        return super.a(context);
    }

    @Override
    public int c() {
        return CameraResources2.CameraStrings.ipc_settings_video_layout;
    }
}
