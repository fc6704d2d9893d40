/*
 * Holds two shared Handlers: one posts to the ApmWorker thread's looper and one posts to the main
 * thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object ThreadHandlers {

    private val workerHandler = Handler(ApmWorker.getWorkerThread().looper)
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getWorkerHandler(): Handler {
        return workerHandler
    }

    fun getMainHandler(): Handler {
        return mainHandler
    }
}
