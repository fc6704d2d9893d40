/*
 * Every createScope() call makes a new scope with its own SupervisorJob, so cancelling one
 * repository's scope leaves the others running.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Makes the scope a repository's requests run in: on the main thread, one failed request not
 * cancelling the others.
 */
object ScopeFactory {
    @JvmStatic
    fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + CoroutineContexts.foreground())
}
