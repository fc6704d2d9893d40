/*
 * Subscribes a lifecycle owner to a LiveData by wrapping the lambda in ObserverAdapter; failure
 * does the same, but only for ActiveError streams.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) =
    liveData.observe(
        this,
        ObserverAdapter(
            body
        )
    )

fun <L : LiveData<ActiveError>> LifecycleOwner.failure(liveData: L, body: (ActiveError) -> Unit) =
    liveData.observe(
        this,
        ObserverAdapter(
            body
        )
    )
