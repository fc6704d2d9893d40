/*
 * Implements IDpOperator for the Wi-Fi signal without any schema. It holds a value stored through
 * setCurDpValue and reports it for WIFI_SIGNAL with state NONE. getDps always throws, so nothing
 * can be sent. isValid is always true, and the range, unit and code accessors return fixed zero or
 * empty values.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.IDpOperator;
import com.tuya.smart.sdk.bean.DeviceBean;

public class WifiSignalOperator implements IDpOperator {

    public static final String TAG = WifiSignalOperator.class.getName();

    private DeviceBean device;

    /**
     * Starts as an empty string, so dispatchValue before any setCurDpValue reports "".
     */
    private Object value = "";

    public WifiSignalOperator(DeviceBean device) {
        this.device = device;
    }

    @Override
    public void dispatchValue(int requestId) {
        CameraOperationUtils.notifyResult(getDevId(), CameraEvent.EventType.WIFI_SIGNAL, CameraEvent.EventState.NONE, value, requestId);
    }

    @Override
    public void dispatchEvent(String subCommand, String data, int requestId) {
        CameraOperationUtils.notifyError(getDevId(), CameraEvent.EventType.WIFI_SIGNAL, CameraEvent.EventState.NONE, subCommand, data, requestId);
    }


    public String getDevId() {
        // A null device given to the constructor makes this, and both dispatch methods, throw
        // NullPointerException.
        return device.getDevId();
    }

    @Override
    public String getId() {
        // The id is the fully qualified class name, the same for every instance.
        return TAG;
    }

    @Override
    public String getDps(Object data) {
        throw new RuntimeException(new Throwable("not support this function."));
    }

    @Override
    public Object getCurDpValue() {
        return value;
    }

    @Override
    public void setCurDpValue(Object value) {
        this.value = value;
    }

    @Override
    public String getCode() {
        return "";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public int getMin() {
        return 0;
    }

    @Override
    public int getMax() {
        return 0;
    }

    @Override
    public int getStep() {
        return 0;
    }

    @Override
    public String getUnit() {
        return "";
    }
}
