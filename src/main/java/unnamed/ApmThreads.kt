/*
 * Creates named HandlerThreads that are already started, so a Handler can use their looper as soon
 * as the call returns. The caller must quit that looper to end the thread. Also tells whether the
 * caller runs on the main looper.
 */
package unnamed

import android.os.HandlerThread

/**
 * Threads of the performance monitor.
 */
object ApmThreads {

    /** A started HandlerThread with the given name. */
    @JvmStatic
    fun newHandlerThread(name: String): HandlerThread {
        val thread = HandlerThread(name)
        thread.start()
        return thread
    }

    /**
     * Returns the same kind of started thread as newHandlerThread, under a second name that Java
     * callers can also use.
     */
    @JvmStatic
    fun createHandlerThread(name: String): HandlerThread = newHandlerThread(name)

    /** Instrumented methods are recorded on the main thread only: its looper's messages are what is measured. */
    @JvmStatic
    fun isInstrumentationAllowed(): Boolean = android.os.Looper.myLooper() == android.os.Looper.getMainLooper()
}
