/*
 * One call with no arguments and no result, through which a page's guide layer is requested.
 */
package com.tuya.smart.homepage.mask.api

/**
 * A page's guide mask: asks for the guide layer to be shown over the page.
 */
interface GuideApi {
    fun showGuideMask()
}
