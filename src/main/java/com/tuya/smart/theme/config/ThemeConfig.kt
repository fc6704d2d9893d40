/*
 * dimenAttr builds the attribute name from the enum constant's name in lower case, so a type named
 * C2 looks up "ty_theme_dimen_c2". The lookup runs only in the application's own package.
 */
package com.tuya.smart.theme.config

import unnamed.AppServices
import unnamed.ThemeType

/** The theme attributes the app's theme sets its sizes (corner radii C1 to C3) in. */
object ThemeConfig {

    /** The attribute "ty_theme_dimen_<type>" of the app, 0 when the app declares none. */
    fun dimenAttr(type: ThemeType): Int {
        val application = AppServices.getApplication()
        return application.resources.getIdentifier(
            "ty_theme_dimen_" + type.name.lowercase(), "attr", application.packageName
        )
    }
}
