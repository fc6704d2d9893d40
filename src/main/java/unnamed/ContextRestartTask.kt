/*
 * Runnable that restarts the app through AppUtils.restartApp when it runs.
 */
package unnamed

import android.content.Context

internal class ContextRestartTask(private val context: Context) : Runnable {

    override fun run() {
        AppUtils.restartApp(context)
    }

}
