/*
 * A Service2 subclass whose one job is obtain, which gives the GuideApi for a fragment or null.
 */
package com.tuya.smart.homepage.mask.api

import androidx.fragment.app.Fragment
import unnamed.Service2

/**
 * Hands out the guide mask of a fragment.
 */
abstract class AbsGuideService : Service2() {
    abstract fun obtain(fragment: Fragment): GuideApi?
}
