/*
 * Activity start records fix every cost at construction, while fragment records have mutable costs
 * that are filled in after the record is made.
 */
package com.tuya.smart.apm.page

/** A page start that the startup monitor recorded (an activity or a fragment). */
abstract class PageStartupInfo(val time: Long)

/** Costs in ms of one activity start, from the page left to the page shown. */
class ActivityStartupInfo(
    time: Long,
    val totalCost: Long,
    val pauseCost: Long,
    val launchCost: Long,
    val renderCost: Long,
    val otherCost: Long,
    val previousActivity: String,
    val currentActivity: String
) : PageStartupInfo(time)

/** One fragment start: attach to view created (createCost), then to its first drawn frame (renderCost). */
class FragmentStartupInfo(
    time: Long,
    val currentFragment: String,
    val fragmentTag: String?,
    val attachedActivity: String
) : PageStartupInfo(time) {
    /**
     * Both start at 0 and are var so they can be set later.
     */
    var createCost = 0L
    var renderCost = 0L
    var hasRendered = false
    /**
     * Computed on each read: createCost 120 and renderCost 80 give 200; before renderCost is set,
     * it equals createCost.
     */
    val totalCost: Long
        get() = createCost + renderCost
}
