/*
 * Runs an action on the main thread: directly when already there, otherwise posted to a
 * main-thread Handler created lazily.
 */
package unnamed

import android.os.Handler
import android.os.Looper

private val mHandler: Handler by lazy(MainHandlerInitializer.instance)

fun runOnMainThread(action: () -> Unit) {
    when {
        Looper.myLooper() == Looper.getMainLooper() -> action()
        else -> mHandler.post(ActionRunnable(action))
    }
}
