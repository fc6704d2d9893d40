package com.tuya.smart.homepage.security.api

import unnamed.TabLifecycleListener

/**
 * Security checks bound to the scene tab's fragment.
 */
abstract class AbsSceneSecurityLogic : TabLifecycleListener()
