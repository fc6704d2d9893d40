/*
 * Both functions return the shared kotlinx dispatcher singletons, so every call yields the same
 * objects.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Where use cases run (background) and where their results are handed back (foreground, the main
 * thread).
 */
object CoroutineContexts {
    fun background(): CoroutineContext = Dispatchers.IO

    fun foreground(): CoroutineContext = Dispatchers.Main
}
