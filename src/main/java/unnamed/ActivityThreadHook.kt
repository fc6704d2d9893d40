/*
 * Installs a HandlerCallbackWrapper as the Handler.Callback of the process's ActivityThread
 * message handler, so every message that handler processes passes through the wrapper first. Each
 * lookup goes through reflection, and accessibility is switched back off after each access
 * wherever it started off.
 */
package unnamed

import android.os.Handler
import java.lang.reflect.InvocationTargetException

object ActivityThreadHook {
    @Volatile
    private var installed = false

    /**
     * installed is set only after installHandlerCallback returns, so a failed attempt is printed,
     * leaves the flag false and lets a later call try again, while any call after a success
     * returns at once.
     */
    fun install() {
        if (installed) {
            return
        }
        try {
            installHandlerCallback()
            installed = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    private fun installHandlerCallback() {
        val activityThreadClass = ReflectUtils.forName("android.app.ActivityThread")
        val currentActivityThreadMethod = ReflectUtils.getDeclaredMethod(
            activityThreadClass, "currentActivityThread"
        )
        val m1 = currentActivityThreadMethod.isAccessible
        if (!m1) {
            currentActivityThreadMethod.isAccessible = true
        }
        // The static method is invoked with a null receiver and yields the running ActivityThread
        // instance.
        val activityThread = currentActivityThreadMethod.invoke(null)
        if (!m1) {
            currentActivityThreadMethod.isAccessible = m1
        }
        val handlerField = ReflectUtils.getDeclaredField(activityThreadClass, "mH")
        val m2 = handlerField.isAccessible
        if (!m2) {
            handlerField.isAccessible = true
        }
        val mH = handlerField[activityThread] as Handler
        if (!m2) {
            handlerField.isAccessible = m2
        }
        val handlerCallbackField = ReflectUtils.getDeclaredField(Handler::class.java, "mCallback")
        val m3 = handlerCallbackField.isAccessible
        if (!m3) {
            handlerCallbackField.isAccessible = true
        }
        // The callback already set, which may be null, is kept inside the wrapper so it still gets
        // each message before the wrapper's fallback.
        val callback = handlerCallbackField[mH] as Handler.Callback?
        handlerCallbackField[mH] = HandlerCallbackWrapper(mH, callback)
        if (!m3) {
            handlerCallbackField.isAccessible = m3
        }
    }
}
