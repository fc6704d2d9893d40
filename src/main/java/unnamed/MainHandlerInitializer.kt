/*
 * Provides one shared function object that builds a Handler on the main Looper, used as a lazy
 * initializer.
 */
package unnamed

import android.os.Handler
import android.os.Looper

internal class MainHandlerInitializer private constructor() : () -> Handler {

    override fun invoke() = createMainHandler()

    /**
     * Each call builds a new Handler; only the lazy property in runOnMainThread's file keeps a
     * single one.
     */
    fun createMainHandler() =
        Handler(Looper.getMainLooper())

    companion object {
        val instance: () -> Handler = MainHandlerInitializer()
    }
}
