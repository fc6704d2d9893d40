/*
 * Holds the two slow-method records reported for the Application's startup; each stays null until
 * set.
 */
package com.tuya.smart.apm.app

import com.tuya.smart.apm.method.MethodCostInfo

/** Slow methods of the Application's onCreate and attachBaseContext; null until that stage is reported. */
class AppStartupInfo {
    var onCreateMethod: MethodCostInfo? = null
    var attachBaseContextMethod: MethodCostInfo? = null
}
