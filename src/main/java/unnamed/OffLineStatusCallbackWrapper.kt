/*
 * Forwards the loaded online flag unchanged to the wrapped offline-status callback, adding no
 * behaviour of its own.
 */
package unnamed

import com.tuya.smart.panel.base.interactor.OffLineInteractor

class OffLineStatusCallbackWrapper(private val callback: OffLineInteractor.OffLineStatusCallback) : OffLineInteractor.OffLineStatusCallback {
    override fun onStatusLoaded(isOnline: Boolean) {
        callback.onStatusLoaded(isOnline)
    }
}
