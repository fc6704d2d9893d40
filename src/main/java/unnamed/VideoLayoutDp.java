/*
 * Binds the "ipc_video_layout" point to the VIDEO_LAYOUT event through BaseValueDpOperator,
 * sending a CameraLayoutParam's dp value.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class VideoLayoutDp extends BaseValueDpOperator {

    public VideoLayoutDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }


    @Override
    protected String toDpValue(Object obj) {
        // Only a CameraLayoutParam is accepted; any other object, null included, throws
        // RuntimeException.
        if (obj instanceof CameraLayoutParam) {
            return ((CameraLayoutParam) obj).getDpValue();
        }
        throw new RuntimeException(new Throwable("segment fault."));
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.VIDEO_LAYOUT;
    }

    @Override
    protected String getDpCode() {
        return "ipc_video_layout";
    }
}
