/*
 * Runs the security entry check once, when the scene tab's fragment is created, for the home the
 * family service names. With no family service, or with home id 0, nothing is checked. The check
 * passes a null listener, so no result comes back to this class. Entering and leaving the tab do
 * nothing.
 */
package com.tuya.smart.homepage.security

import android.app.Activity
import androidx.fragment.app.Fragment
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.homepage.security.api.AbsSceneSecurityLogic
import com.tuya.smart.homepage.security.api.SecurityContract
import unnamed.ServiceFinder

/**
 * The scene tab's side of the security entry: when its fragment is created, the entry is
 * checked for the current home through the shared presenter.
 */
class SecuritySceneFragmentLogic(fragment: Fragment?, private val presenter: SecurityContract.Presenter) :
    AbsSceneSecurityLogic() {

    override fun onCreate(activity: Activity, fragment: Fragment) {
        val familyService = ServiceFinder.getService<AbsFamilyService>(AbsFamilyService::class.java.name)
        val homeId = familyService?.getCurrentHomeId() ?: 0L
        if (0L != homeId) {
            presenter.checkHomeSecurityEntrance(homeId, null)
        }
    }

    override fun onTabEnter(activity: Activity?) {
    }

    override fun onTabLeave(activity: Activity?) {
    }
}
