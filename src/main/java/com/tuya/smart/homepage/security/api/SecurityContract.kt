/*
 * Splits the security entry between a view and a presenter. The presenter has the same navigation
 * calls and checks as SecurityApi; the view only shows or hides the entry and says whether its tab
 * is selected. setPresenter binds the pair, and the view's Activity and Fragment may be null, so
 * the presenter must cope without them.
 */
package com.tuya.smart.homepage.security.api

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.homearmed.protection.api.listener.OnAlarmStatusListener
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener

/**
 * The home page's security entry: the view shows or hides it, the presenter asks the home
 * security service.
 */
interface SecurityContract {
    interface View<P> {
        fun isTabSelected(): Boolean
        fun getActivity(): Activity?
        fun getFragment(): Fragment?
        fun showSecurityEntry()
        fun hideSecurityEntry()
        fun setPresenter(presenter: P)
    }

    interface Presenter {
        fun gotoHomeSecurity(context: Context)
        fun gotoHomeSecuritySos(context: Context)
        fun checkHomeSecurityEntrance(homeId: Long, listener: OnResultCallbackListener?)
        fun checkHomeSecurityAlarm(homeId: Long, listener: OnAlarmStatusListener?)
        fun isHomeSecurityAlarmMessage(homeId: Long, data: Map<String, Any>): Boolean
    }
}
