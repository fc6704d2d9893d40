/*
 * Sends a named event with a map payload to JavaScript through React Native's
 * RCTDeviceEventEmitter module, where listeners subscribe by that name.
 */
package unnamed

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

object RnEventEmitter {
    fun emitEvent(reactContext: ReactContext,
                  eventName: String,
                  params: WritableMap) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }
}
