/*
 * Function object that returns a fresh MutableLiveData for check-item lists, with no initial
 * value, on each invoke.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.tuya.smart.push.keeplive.data.CheckItem

object CheckListLiveDataFactory : () -> MutableLiveData<List<CheckItem>> {

    override fun invoke() : MutableLiveData<List<CheckItem>> {
        return createLiveData()
    }

    private fun createLiveData() = MutableLiveData<List<CheckItem>>()

}
