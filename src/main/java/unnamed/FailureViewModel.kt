/*
 * Lets subclasses publish ActiveError values through postFailure, which observers read from the
 * read-only failures stream; setting value requires the main thread.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class FailureViewModel : BaseViewModel() {
    private val failureSource = MutableLiveData<ActiveError>()
    val failures: LiveData<ActiveError> = failureSource

    protected fun postFailure(failure: ActiveError) {
        failureSource.value = failure
    }

}
