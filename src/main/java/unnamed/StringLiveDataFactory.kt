/*
 * Creates a new String MutableLiveData with no value on every invocation, for use as a lazy
 * initializer.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object StringLiveDataFactory : () -> MutableLiveData<String> {

    override fun invoke() : MutableLiveData<String> {
        return createLiveData()
    }

    private fun createLiveData() = MutableLiveData<String>()

}
