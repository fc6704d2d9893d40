/*
 * Hooks a Looper's message logging to tell listeners when each dispatched message starts and ends.
 * On construction it reads the looper's current Printer by reflection and wraps it in
 * MessagePrinter, which still forwards every line to the original. It then registers itself as an
 * idle handler on the looper's queue. While the queue is idle, at most once a minute, it re-reads
 * the logging field and wraps it again if another printer has taken its place.
 */
package unnamed

import android.os.Build
import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import android.util.Printer
import java.util.concurrent.CopyOnWriteArrayList

class LooperMonitor(private val looper: Looper) : MessageQueue.IdleHandler {

    private var printer: MessagePrinter? = null
    private var lastResetTime: Long = 0

    companion object

    private val listeners: CopyOnWriteArrayList<DispatchListener> by lazy{
        CopyOnWriteArrayList()
    }

    private inner class MessagePrinter internal constructor(private val delegate: Printer?) : Printer {

        private val ignoredTags: ArrayList<String>
        private val endMarker = "} "
        private val atMarker = "@"

        init {
            ignoredTags = arrayListOf("android.view.Choreographer\$FrameDisplayEventReceiver")
        }

        override fun println(content: String) {
            if (delegate != null) {
                delegate.println(content)
            }
            // Only lines starting with '>' or '<' reach the listeners; any other text goes to the
            // delegate alone.
            if (content[0] != '>' && content[0] != '<') {
                return
            }

            // the dispatched target sits between "} " and the following "@"
            val endIndex = content.indexOf(endMarker, 0, false)
            val atIndex = content.indexOf(atMarker, endIndex, false)
            if (endIndex < 0 || atIndex < 0) {
                return
            }
            val tag = content.substring(endIndex + endMarker.length, atIndex)
            if (ignoredTags.contains(tag)) {
                return
            }

            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                if (content[0] == '>') {
                    listener.dispatchStart(content)
                } else {
                    listener.dispatchEnd(content)
                }
            }
        }
    }

    /**
     * Runs after the property initializers above, so printer is already null when resetPrinter
     * reads it and is not cleared afterwards.
     */
    init {
        resetPrinter()
        addIdleHandler2()
    }

    @Synchronized
    private fun resetPrinter() {
        try {
            val looperClass = Looper::class.java
            val logging = ReflectUtils.getDeclaredField(looperClass, "mLogging")
            val accessible = logging.isAccessible
            if (!accessible) {
                logging.isAccessible = true
            }

            val originPrinter = logging.get(looper) as Printer?
            if (!accessible) {
                logging.isAccessible = false
            }
            // Wraps again only when no printer is installed yet or the looper now holds a
            // different one. If this printer is still installed, nothing changes, so it never ends
            // up wrapping itself.
            if (printer == null || printer != originPrinter) {
                printer = MessagePrinter(originPrinter)
                looper.setMessageLogging(printer)
            }
        } catch (e: Exception) {
            // A reflection failure is logged, and the looper keeps whatever printer it had.
            ApmLog.error("LooperMonitor", "resetPrinter %s", e)
        }

    }

    @Synchronized
    private fun addIdleHandler2() {
        // Looper.getQueue is public from API 23; earlier versions read the mQueue field instead.
        if (Build.VERSION.SDK_INT >= 23) {
            looper.queue.addIdleHandler(this)
        } else {
            try {
                val looperClass = Looper::class.java
                val queueField = ReflectUtils.getDeclaredField(looperClass, "mQueue")
                val accessible = queueField.isAccessible
                if (!accessible) {
                    queueField.isAccessible = true
                }
                val queue = queueField.get(looper) as MessageQueue
                if (!accessible) {
                    queueField.isAccessible = false
                }
                queue.addIdleHandler(this)
            } catch (e: Exception) {
                ApmLog.error("LooperMonitor", "addIdleHandler %s", e)
            }
        }

    }

    fun addListener(listener: DispatchListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: DispatchListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    override fun queueIdle(): Boolean {
        // If the last reset was at uptime 10000 ms, an idle pass at 65000 ms is skipped, and one
        // at 70001 ms re-checks the printer.
        if (SystemClock.uptimeMillis() - lastResetTime > 60 * 1000) {
            resetPrinter()
            lastResetTime = SystemClock.uptimeMillis()
        }
        // Returning true keeps this idle handler registered for later idle passes.
        return true
    }

    /**
     * Pairs starts with ends for each listener, so onMessageStart and onMessageEnd alternate. A
     * second start before an end is ignored, and so is an end without a start.
     */
    abstract class DispatchListener {

        private var dispatching: Boolean = false

        open fun dispatchStart(x: String) {
            if (!dispatching) {
                dispatching = true
                onMessageStart(x)
            }
        }

        open fun dispatchEnd(x: String) {
            if (dispatching) {
                dispatching = false
                onMessageEnd(x)
            }
        }

        open fun onMessageStart(x: String) {}

        open fun onMessageEnd(x: String) {}
    }
}
