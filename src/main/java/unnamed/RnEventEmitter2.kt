/*
 * Emits a named event with a map payload to JavaScript through React Native's
 * RCTDeviceEventEmitter, using a single shared instance.
 */
package unnamed

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * 用于发送 React 事件的辅助类
 */
class RnEventEmitter2 private constructor() {
    fun emit2(reactContext: ReactContext, eventName: String, params: WritableMap) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, params)
    }

    companion object {
        @JvmField
        val instance = RnEventEmitter2()
    }
}
