/*
 * Gathers what the home page uses of home security: two factories for tab logic, each bound to an
 * optional fragment, two navigation calls, and listener-based checks whose listeners may be null.
 * isHomeSecurityAlarmMessage is the only call that answers directly, judging a message's data map
 * for a home.
 */
package com.tuya.smart.homepage.security.api

import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.homearmed.protection.api.listener.OnAlarmStatusListener
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener
import unnamed.TabLifecycleListener

/**
 * What the home page holds of home security: the tab logics and the checks.
 */
interface SecurityApi {
    fun getHomeLogic(fragment: Fragment?): TabLifecycleListener
    fun getSceneLogic(fragment: Fragment?): AbsSceneSecurityLogic
    fun gotoHomeSecurity(context: Context)
    fun gotoHomeSecuritySos(context: Context)
    fun checkHomeSecurityEntrance(homeId: Long, listener: OnResultCallbackListener?)
    fun checkHomeSecurityAlarm(homeId: Long, listener: OnAlarmStatusListener?)
    fun isHomeSecurityAlarmMessage(homeId: Long, data: Map<String, Any>): Boolean
}
