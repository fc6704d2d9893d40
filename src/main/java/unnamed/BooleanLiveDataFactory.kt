/*
 * Creates a new Boolean MutableLiveData with no value on each call, for use as a lazy initializer.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object BooleanLiveDataFactory : () -> MutableLiveData<Boolean> {

    override fun invoke() : MutableLiveData<Boolean> {
        return createLiveData()
    }

    private fun createLiveData() = MutableLiveData<Boolean>()

}
