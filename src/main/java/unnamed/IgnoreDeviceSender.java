/*
 * Sends ignore-device queries to a device as MQTT messages through TuyaHomeSdk, using a lazily
 * created singleton with no fields; ArmedModel.setArmMode calls it.
 */
package unnamed;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.UUID;

public class IgnoreDeviceSender {

    public static IgnoreDeviceSender getInstance() {
        return InstanceHolder.instance;
    }

    static class InstanceHolder {
        private static IgnoreDeviceSender instance = new IgnoreDeviceSender();
    }

    private void sendMqttMessage(String devId, HashMap<String, Object> data, IResultCallback callback) {
        // Every message goes out with protocol number 701, and the SDK reports the send result to
        // callback.
        TuyaHomeSdk.getMqttChannelInstance().sendDeviceMqttMessage(devId, data, 701, callback);
    }

    /**
     * 按当前的布防模式，通过mqtt查询忽略的设备
     */
    public void queryIgnoreDevice(String devId, String modeName, IResultCallback callback) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", "IGNORE_DEVICE_QUERY");
        data.put("value", modeName);
        data.put("tid", UUID.randomUUID().toString());
        sendMqttMessage(devId, data, callback);
    }

}
