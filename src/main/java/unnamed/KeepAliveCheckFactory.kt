/*
 * Wires the push keep-alive guide. create builds a PushGuideViewModelFactory from three use cases,
 * each constructed with the CheckItemsRepository returned by CheckItemsRepository.Impl.getInstance
 * for the given context.
 */
package unnamed

import android.content.Context

import com.tuya.smart.push.keeplive.data.source.CheckItemsRepository
import com.tuya.smart.push.keeplive.domain.ActivateItemUseCase
import com.tuya.smart.push.keeplive.domain.GetCheckListUseCase
import com.tuya.smart.push.keeplive.domain.ObtainGuideUrlUseCase

object KeepAliveCheckFactory {

    private fun getCheckItemsRepository(context: Context): CheckItemsRepository {
        return CheckItemsRepository.Impl.getInstance(context)
    }

    private fun createGetCheckListUseCase(context: Context): GetCheckListUseCase {
        return GetCheckListUseCase(
            getCheckItemsRepository(context)
        )
    }

    private fun createActivateItemUseCase(context: Context): ActivateItemUseCase {
        return ActivateItemUseCase(
            getCheckItemsRepository(context)
        )
    }

    private fun createObtainGuideUrlUseCase(context: Context): ObtainGuideUrlUseCase {
        return ObtainGuideUrlUseCase(getCheckItemsRepository(context))
    }

    /**
     * Each call builds new use case objects, in the order check list, activate item, guide URL.
     */
    fun create(context: Context): PushGuideViewModelFactory {
        return PushGuideViewModelFactory(
            createGetCheckListUseCase(context),
            createActivateItemUseCase(context),
            createObtainGuideUrlUseCase(context))
    }
}
