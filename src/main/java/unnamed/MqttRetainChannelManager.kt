/*
 * Wraps the Tuya home SDK MQTT channel to send device messages, and keeps its own set of
 * retain-channel listeners so each one is registered with the SDK once and all can be dropped
 * together.
 */
package unnamed

import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

// 保留消息管理器
object MqttRetainChannelManager {
    private val listeners = HashSet<ITuyaMqttRetainChannelListener>()

    // 通过 MQTT 向设备发送消息（协议号 801）
    fun sendRetainMessage(mDevId: String, param: HashMap<String, Any>, callback: IResultCallback) {
        TuyaHomeSdk.getMqttChannelInstance().sendDeviceMqttMessage(mDevId, param, 801, callback)
    }

    // 注册保留消息的监听器，同一个监听器只注册一次
    fun registerListener(listener: ITuyaMqttRetainChannelListener) {
        // HashSet.add returns false for an equal listener already held, which skips a second SDK
        // registration.
        if (listeners.add(listener)) {
            TuyaHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(listener)
        }
    }

    // 注销所有已注册的监听器
    fun unregisterAllListeners() {
        for (item in listeners) {
            TuyaHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(item)
        }
        listeners.clear()
    }
}
