/*
 * Adapts a Kotlin lambda to the LiveData Observer interface.
 */
package unnamed

import androidx.lifecycle.Observer

internal class ObserverAdapter<T>(private val body: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) = body(t)
}
