/*
 * Keeps the home tab's security checks in step with the fragment lifecycle, tab switches and
 * family changes. Construction looks up the family and trigger services and reads the initial tab
 * state from the fragment. onCreate registers a family-shift observer and, if the tab is selected,
 * asks the presenter for an entrance check on the current home. When the home id is 0, it waits
 * for the current family to be loaded first. Later family shifts run checks only while tabSelected
 * is true, and onDestroy removes the observer and this listener from the trigger service.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.api.family.OnCurrentFamilyGetter
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeObserver
import com.tuya.smart.homepage.security.api.SecurityContract
import com.tuya.smart.homepage.trigger.api.AbsHomepageTriggerService

class SecurityHomeFragmentLogic(fragment: Fragment?, presenter: SecurityContract.Presenter) : TabLifecycleListener() {

    companion object {
        private val TAG = SecurityHomeFragmentLogic::class.java.simpleName
    }
    private val presenter: SecurityContract.Presenter = presenter
    /**
     * This is assigned only in onCreate, so onDestroy requires onCreate to have run on this
     * instance first.
     */
    private lateinit var familyObserver: FamilyChangeObserver
    private var familyService: AbsFamilyService?
    private var homepageTriggerService: AbsHomepageTriggerService? = null
    /**
     * Gates every presenter call made here. It is set at construction and toggled by onTabEnter
     * and onTabLeave.
     */
    private var tabSelected = false
    private var securityView: SecurityContract.View<*>? = null

    init {
        familyService = ServiceFinder.getService(AbsFamilyService::class.java.name) as AbsFamilyService?
        homepageTriggerService = ServiceFinder.getService(AbsHomepageTriggerService::class.java.name)

        securityView = fragment as? SecurityContract.View<*>
        L.d(TAG, "securityView: ${securityView}")
        // If the fragment is null or is not a security view, securityView stays null and the tab
        // counts as selected.
        tabSelected = securityView?.isTabSelected() ?: true
    }

    inner class FamilyChangeObserver : OnFamilyChangeObserver {
        /**
         * The family name is ignored. Both the alarm check and the entrance check run with null
         * listeners, so their results reach only the presenter's own handling.
         */
        override fun onFamilyShift(familyId: Long, name: String?) {
            if (tabSelected) {
                presenter.checkHomeSecurityAlarm(familyId, null)
                presenter.checkHomeSecurityEntrance(familyId, null)
            } else {
                L.w(TAG, "onFamilyShift, home tab is not selected.")
            }
        }
    }

    override fun onCreate(activity: Activity, fragment: Fragment) {
        familyObserver = FamilyChangeObserver()
        L.d(TAG, "onFragmentOnCreate, register homeOnFamilyChangeObserve")
        familyService?.registerFamilyShiftObserver(familyObserver)
        if (tabSelected) {
            val currentHomeId = familyService?.getCurrentHomeId()
            L.d(TAG, "onFragmentOnCreate, currentHomeId is $currentHomeId")
            // currentHomeId is null only when there is no family service. In that case no check
            // runs and no getter is registered.
            if (null != currentHomeId) {
                if (0L != currentHomeId) {
                    presenter.checkHomeSecurityEntrance(currentHomeId, null)
                } else {
                    // No current home yet; wait until the current family is loaded.
                    familyService?.registerCurrentFamilyGetter(object : OnCurrentFamilyGetter {
                        override fun onCurrentFamilyInfoGet(homeId: Long, familyName: String?) {
                            // Unregistering before the check makes this getter one-shot, so later
                            // current-family callbacks do not repeat the entrance check.
                            familyService?.unregisterCurrentFamilyGetter(this)
                            presenter.checkHomeSecurityEntrance(homeId, null)
                        }
                    })
                }
            }
        } else {
            L.w(TAG, "not in current tab.")
        }
    }

    override fun onResume(activity: Activity, fragment: Fragment) {
    }

    override fun onDestroy(activity: Activity, fragment: Fragment) {
        L.d(TAG, "onFragmentOnDestroy, unRegister homeOnFamilyChangeObserver")
        familyService?.unRegisterFamilyShiftObserver(familyObserver)
        homepageTriggerService?.unregisterLifecycleListener(this)
        homepageTriggerService?.unregisterTabChangedListener(this)
    }

    override fun onTabEnter(activity: Activity?) {
        L.d(TAG, "onTabEnter")
        // A tab switch only changes the flag and does not trigger a check by itself; the next
        // family shift is the first to see it.
        tabSelected = true
    }

    override fun onTabLeave(activity: Activity?) {
        L.d(TAG, "onTabLeave")
        tabSelected = false
    }
}
