/*
 * ViewModel factory that ignores the requested class and always builds a CheckItemsViewModel from
 * the three injected use cases.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tuya.smart.push.keeplive.domain.ActivateItemUseCase
import com.tuya.smart.push.keeplive.domain.GetCheckListUseCase
import com.tuya.smart.push.keeplive.domain.ObtainGuideUrlUseCase

class PushGuideViewModelFactory(
    private val getCheckListUseCase: GetCheckListUseCase,
    private val activateItemUseCase: ActivateItemUseCase,
    private val obtainGuideUrlUseCase: ObtainGuideUrlUseCase
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked under erasure, so a mismatched request fails at the caller, not
        // here.
        @Suppress("UNCHECKED_CAST")
        return CheckItemsViewModel(
            getCheckListUseCase,
            activateItemUseCase,
            obtainGuideUrlUseCase
        ) as T
    }
}
