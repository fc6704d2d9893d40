/*
 * Every method locks the manager, so tasks may be added, finished and cancelled from any thread.
 */
package unnamed

/**
 * Runs a panel's video uploads one at a time: a task added while another runs waits; each task
 * tells the manager when it has finished (done, failed or cancelled) and the next one starts.
 */
class UploadManager {
    private val waiting = ArrayList<VideoUploadTask>()
    private var running: VideoUploadTask? = null

    @Synchronized
    fun addTask(task: VideoUploadTask) {
        if (running == null) {
            running = task
            task.complete()
        } else {
            waiting.add(task)
        }
    }

    @Synchronized
    fun onTaskFinished() {
        running?.release()
        // Tasks start first in, first out: removeAt(0) takes the oldest waiting task.
        running = if (waiting.isEmpty()) null else waiting.removeAt(0)
        running?.complete()
    }

    @Synchronized
    fun cancelAll() {
        waiting.clear()
        // Only the running task is cancelled; waiting tasks are dropped without being started or
        // released.
        running?.cancel()
        running = null
    }
}
