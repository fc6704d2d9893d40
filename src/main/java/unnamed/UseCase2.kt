package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class UseCase2<Type, in Params> {

    abstract suspend fun run(params: Params): Result2<ActiveError,Type>

    // Runs the use case in the background context and delivers the result in the foreground context
    fun execute(
        scope: CoroutineScope,
        params: Params,
        onResult: (Result2<ActiveError, Type>) -> Unit
    ) {
        // Starting the work before launching the collector lets run begin immediately instead of
        // waiting for the foreground dispatcher.
        val deferred = scope.async(CoroutineContexts.background()) {
            run(params)
        }
        scope.launch(CoroutineContexts.foreground()) {
            // Await suspends without blocking; a cancelled scope cancels both coroutines, so
            // onResult may never fire.
            onResult(deferred.await())
        }
    }

    class NoParams
}
