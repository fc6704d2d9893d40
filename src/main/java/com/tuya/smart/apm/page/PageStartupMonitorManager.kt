/*
 * Wires a page-start callback into the HomeSession singleton.
 */
package com.tuya.smart.apm.page

import unnamed.HomeSession

/** Entry to the page startup monitor (HomeSession): registers it once and adds report callbacks. */
object PageStartupMonitorManager {
    @JvmStatic
    fun registerPageStartupInfoCallback(callback: IPageStartupCallback) {
        // register runs before addCallback on every call, so the session is registered before the
        // callback joins.
        HomeSession.getInstance().register()
        HomeSession.getInstance().addCallback(callback)
    }
}
