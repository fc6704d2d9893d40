/*
 * Gives the UI a check-item list, an activation flag and a guide URL, each backed by a lazily
 * created MutableLiveData that is reached through a private getter property. Construction starts
 * loading the list and the guide URL at once, through use cases run in viewModelScope. Each result
 * is folded so that failures go to postFailure and successes go to a handler that logs them.
 * hasNoItems follows checkItems, and checkPowerState reloads the list once the app is exempt from
 * battery optimizations.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.push.keeplive.data.CheckItem
import com.tuya.smart.push.keeplive.domain.ActivateItemUseCase
import com.tuya.smart.push.keeplive.domain.GetCheckListUseCase
import com.tuya.smart.push.keeplive.domain.ObtainGuideUrlUseCase
import java.util.Locale

class CheckItemsViewModel(
    private val getCheckListUseCase: GetCheckListUseCase,
    private val activateItemUseCase: ActivateItemUseCase,
    private val obtainGuideUrlUseCase: ObtainGuideUrlUseCase
) : FailureViewModel() {

    companion object {
        private val TAG = CheckItemsViewModel::class.java.simpleName
    }

    /**
     * The lazy creates its LiveData the first time checkItemsMutable is read, which happens on the
     * next line. The public and private views therefore share one instance.
     */
    private val checkItemsLazy = lazy(CheckListLiveDataFactory)
    val checkItems: LiveData<List<CheckItem>> = checkItemsMutable

    private val activatedLazy = lazy(BooleanLiveDataFactory)
    val activated: LiveData<Boolean> = activatedMutable

    private val guideUrlLazy = lazy(StringLiveDataFactory)
    val guideUrl: LiveData<String> = guideUrlMutable

    /**
     * Recomputed on each new checkItems value; a null or empty list maps to true.
     */
    val hasNoItems = Transformations.map(checkItems, EmptyListMapper)


    /**
     * Runs after the property initializers above, so all LiveData objects exist before any load
     * can deliver a result.
     */
    init {
        loadCheckList()
        loadGuideUrl()
    }

    private fun loadCheckList() {
        activatedMutable.value = true
        getCheckListUseCase.execute(viewModelScope, UseCase2.NoParams()) {
            it.fold(::postFailure, ::handleList)
        }
        activatedMutable.value = false
    }

    fun activateItem(itemId: String, index: Int) {
        activateItemUseCase.execute(viewModelScope, ActivateItemUseCase.Params(itemId, index)) {
            it.fold(::postFailure, ::handleActivated)
        }
    }

    fun openGuideUrl() {
        val extras = Bundle()
        // guideUrl.value stays null until handleGuideUrl has run, and in that case the Uri extra
        // is stored as null.
        extras.putString("Uri", guideUrl.value)
        SchemeRouter.openRequest(
            SchemeRouter.buildRequestWithExtras(TuyaSmartSdk.getApplication(), "tuyaweb", extras)
        )
    }

    private fun loadGuideUrl() {
        // The brand is upper-cased with Locale.ROOT so that the parameter does not change with the
        // user's locale (for example, Turkish dotted i).
        obtainGuideUrlUseCase.execute(viewModelScope, Build.BRAND.toUpperCase(Locale.ROOT)) {
            it.fold(::postFailure, ::handleGuideUrl)
        }
    }

    fun checkPowerState(context: Context) {
        refreshPowerChecks(context)
    }

    private fun refreshPowerChecks(context: Context) {
        // isIgnoringBatteryOptimizations exists only from API 23, so on older releases nothing is
        // reloaded. A failed cast or a false answer also skips the reload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            // Reload the list once the app is exempt from battery optimizations
            if (powerManager?.isIgnoringBatteryOptimizations(context.packageName) == true) {
                getCheckListUseCase.execute(viewModelScope, UseCase2.NoParams()) {
                    it.fold(::postFailure, ::handleList)
                }
            }
        }
    }

    /**
     * Success branch of the list fold. It uses setValue, which LiveData allows only on the main
     * thread.
     */
    private fun handleList(list: List<CheckItem>) {
        L.v(TAG, "handleList: $list")
        checkItemsMutable.value = list
    }

    /**
     * Activation success is only logged; checkItems is not reloaded here.
     */
    private fun handleActivated(activated: Boolean) {
        L.v(TAG, "handleActivated: $activated")
    }

    private fun handleGuideUrl(url: String) {
        L.v(TAG, "handleGuideUrl: $url")
        guideUrlMutable.value = url
    }

    /**
     * Getter-only properties with no backing field. Each read returns the single instance held by
     * its lazy, which is created on first access.
     */
    private val checkItemsMutable: MutableLiveData<List<CheckItem>>
        get() = checkItemsLazy.value

    private val activatedMutable: MutableLiveData<Boolean>
        get() = activatedLazy.value

    private val guideUrlMutable: MutableLiveData<String>
        get() = guideUrlLazy.value

}
