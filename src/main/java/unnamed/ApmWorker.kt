/*
 * Keeps one handler thread, made when this object first loads, for shared use.
 */
package unnamed

import android.os.HandlerThread

object ApmWorker {

    private val workerThread = ApmThreads.newHandlerThread("ApmGlobalWorker")

    fun getWorkerThread(): HandlerThread {
        return workerThread
    }
}
