/*
 * Handles the "doorbell_pic" data point as DOOR_BELL_PICTURE events and presents its value as text
 * decoded from a hex string.
 */
package unnamed;

import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class DoorbellPictureOperator extends BaseDpOperator {
    public DoorbellPictureOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    public Object getCurDpValue() {
        // The constructor passes no current value for this class, so the bean may return null
        // here; that case yields an empty string.
        Object curDpValue = super.getCurDpValue();

        if (curDpValue == null) {
            return "";
        }

        // Hex digits become bytes, which are decoded with the platform default charset. A string
        // that cannot be converted gives an empty result.
        byte[] bytes = HexUtil.hexStringToBytes(String.valueOf(curDpValue));
        String image = "";
        if (bytes != null) {
            image = new String(bytes);
        }

        return image;
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.DOOR_BELL_PICTURE;
    }

    @Override
    protected String getDpCode() {
        return "doorbell_pic";
    }

}
