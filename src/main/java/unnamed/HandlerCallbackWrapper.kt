/*
 * Intercepts each message of the wrapped handler to time Activity launch and pause work. Before
 * handling, dispatchLifecycleMessage maps the message to a lifecycle code and notifies
 * HomeSession, then the previous callback or the handler itself handles the message, then
 * postDispatch notifies HomeSession again for the same code. Transaction messages are inspected by
 * reflection to decide whether they carry a launch, resume or pause request.
 */
package unnamed

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import java.lang.reflect.InvocationTargetException

class HandlerCallbackWrapper internal constructor(
    private val targetHandler: Handler, private val callback: Handler.Callback?
) : Handler.Callback {

    /**
     * Returning true in every case stops Handler.dispatchMessage from calling the target's
     * handleMessage a second time; the wrapper calls it itself only when the previous callback is
     * absent or returns false. The code found before dispatch is reused afterwards, so each
     * before-hook pairs with its after-hook.
     */
    override fun handleMessage(msg: Message): Boolean {
        val m = dispatchLifecycleMessage(msg)
        if (callback?.handleMessage(msg) == true) {
            postDispatch(m)
        } else {
            targetHandler.handleMessage(msg)
            postDispatch(m)
        }
        return true
    }

    private fun dispatchLifecycleMessage(msg: Message): Int {
        var ret = msg.what
        when (msg.what) {
            // Activity.onCreate
            100 -> handleLaunch()
            // Activity.onPause
            101 -> handleResume()
            // Activity#handleResumeActivity
            107 -> ignoreResume()
            // ClientTransaction
            159 -> try {
                // A reflection failure falls through to the raw what value, which matches no case
                // in postDispatch, so only the message itself is handled.
                return resolveLifecycleMessage(msg)
            } catch (ignored: Exception) {
            }
        }
        return ret
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    private fun resolveLifecycleMessage(msg: Message): Int {
        val clientTransactionClass = ReflectUtils.forName(
            "android.app.servertransaction.ClientTransaction"
        )
        val getCallbacksMethod = ReflectUtils.getDeclaredMethod(
            clientTransactionClass, "getCallbacks"
        )
        val m1 = getCallbacksMethod.isAccessible
        if (!m1) {
            getCallbacksMethod.isAccessible = true
        }
        val callbacks = getCallbacksMethod.invoke(msg.obj) as List<*>?
        if (!m1) {
            getCallbacksMethod.isAccessible = m1
        }
        // A transaction whose first callback is a launch item is treated like code 100 and returns
        // before the lifecycle request is looked at.
        if (callbacks != null && callbacks.isNotEmpty()) {
            val firstTransaction = callbacks[0]
            if (TextUtils.equals(
                    firstTransaction?.javaClass?.name,
                    "android.app.servertransaction.LaunchActivityItem")
            ) {
                handleLaunch()
                return 100
            }
        }

        // ResumeActivityItem / PauseActivityItem
        val getLifecycleStateRequestMethod = ReflectUtils.getDeclaredMethod(
            clientTransactionClass, "getLifecycleStateRequest"
        )
        val m2 = getLifecycleStateRequestMethod.isAccessible
        if (!m2) {
            getLifecycleStateRequestMethod.isAccessible = true
        }
        val callback = getLifecycleStateRequestMethod.invoke(msg.obj)
        if (!m2) {
            getLifecycleStateRequestMethod.isAccessible = m2
        }
        // A resume request maps to 107, whose hooks do nothing, and a pause request to 101; for
        // example a transaction with only a PauseActivityItem calls handleResume now and
        // handlePause after dispatch.
        if (callback != null) {
            val name = callback.javaClass.canonicalName
            if (TextUtils.equals(name, "android.app.servertransaction.ResumeActivityItem")) {
                ignoreResume()
                return 107
            } else if (TextUtils.equals(name,
                        "android.app.servertransaction.PauseActivityItem")) {
                handleResume()
                return 101
            }
        }
        // Any other transaction returns its own what value, which postDispatch ignores.
        return msg.what
    }

    private fun ignoreResume() {
        // nothing to do
    }

    private fun postDispatch(what: Int) {
        when (what) {
            100 -> handleRender()
            101 -> handlePause()
            107 -> ignorePause()
        }
    }

    private fun ignorePause() {
        // nothing to do
    }

    private fun handlePause() {
        HomeSession.getInstance().onActivityPause()
    }

    private fun handleLaunch() {
        HomeSession.getInstance().onActivityStart()
    }

    private fun handleResume() {
        HomeSession.getInstance().onActivityResume()
    }

    private fun handleRender() {
        HomeSession.getInstance().onActivityRenderStart()
    }
}
