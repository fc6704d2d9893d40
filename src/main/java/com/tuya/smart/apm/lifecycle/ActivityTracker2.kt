/*
 * Tracks activity and fragment lifecycles across the app and passes each event on to registered
 * listeners. One shared instance registers a single ActivityLifecycleCallbacks on the Application.
 * That observer keeps a most-recent-first stack of created activities, counts started activities
 * to decide whether the app is in the foreground, and sends a rendered event after each resume.
 * For every BaseFragmentActivity it also attaches a fragment callback adapter, keyed by
 * PageNames.getActivityKey, which forwards fragment events together with a weakly held host
 * activity. registerLifecycle must be called before any events arrive; listener lists are
 * copy-on-write, so listeners may add or remove listeners while a dispatch loop is running.
 */
package com.tuya.smart.apm.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.BaseFragmentActivity
import unnamed.PageNames

/**
 * The private constructor leaves the companion's instance as the only one, so all of the tracking
 * state below is shared app-wide.
 */
class ActivityTracker2 private constructor() {
    companion object {
        val instance = ActivityTracker2()
    }

    /** common **/
    private var foreground: Boolean = false
    /**
     * These getters read lazy holders declared further down, so each collection is built on its
     * first access rather than when the object is constructed.
     */
    private val activityStack
        get() = activityStackLazy.value
    private val fragmentRefMap
        get() = fragmentRefMapLazy.value
    private val activityCallbacks
        get() = activityCallbacksLazy.value
    private val fragmentCallbacks
        get() = fragmentCallbacksLazy.value

    /**
     * Set by the first registerLifecycle call, so that later calls do not attach a second observer
     * that would deliver every event twice.
     */
    @Volatile
    private var initialized: Boolean = false

    /**
     * Stays false until the first activity start is seen after registration, and after that
     * follows the started-count logic in the observer.
     */
    fun isForeground(): Boolean {
        return foreground
    }

    /**
     * The head of the stack is the most recently created activity that has not been destroyed,
     * which may differ from the one that is resumed. For example, if A and then B are created and
     * B is later destroyed, this returns A.
     */
    fun getTopActivity(): Activity? {
        return if (activityStack.size == 0) {
            null
        } else {
            activityStack.first
        }
    }

    /**
     * Only lifecycle events that happen after this call are seen, so activities created earlier
     * are missing from the stack and from the started count.
     */
    fun registerLifecycle(application: Application) {
        if (!initialized) {
            initialized = true
            application.registerActivityLifecycleCallbacks(ActivityLifecycleObserver())
        }
    }

    /**
     * Adding a listener that is already present is ignored, so each listener receives each event
     * only once.
     */
    fun addActivityListener(callback: ActivityListener) {
        if (!activityCallbacks.contains(callback)) {
            activityCallbacks.add(callback)
        }
    }

    fun removeActivityListener(callback: ActivityListener) {
        if (activityCallbacks.contains(callback)) {
            activityCallbacks.remove(callback)
        }
    }

    /**
     * Works like the activity listener methods: a duplicate add is ignored, and removing a
     * listener that is not present does nothing.
     */
    fun addFragmentListener(callback: FragmentListener) {
        if (!fragmentCallbacks.contains(callback)) {
            fragmentCallbacks.add(callback)
        }
    }

    fun removeFragmentListener(callback: FragmentListener) {
        if (fragmentCallbacks.contains(callback)) {
            fragmentCallbacks.remove(callback)
        }
    }

    /** activity **/
    private val activityStackLazy = lazy { LinkedList<Activity>() }
    private val activityCallbacksLazy = lazy { CopyOnWriteArrayList<ActivityListener>() }

    /**
     * Calls [rendered] once the decor view has worked through its pending messages,
     * or right away when the activity has no window or decor view.
     **/
    fun whenRendered(activity: Activity, rendered: (Activity) -> Unit) {
        // The posted callback holds only a weak reference, so a pending post does not keep a
        // finished activity alive, and the callback is skipped if the activity has been collected.
        val reference = WeakReference(activity)
        val window: Window? = activity.window
        val decorView: View? = window?.decorView
        if (decorView != null) {
            // The nested post runs after the messages queued ahead of the first post, and then
            // after anything those messages queued in turn.
            decorView.post {
                decorView.post {
                    reference.get()?.let { rendered(it) }
                }
            }
            return
        }
        // When there is no decor view to post to, the callback runs synchronously, before this
        // method returns.
        rendered(activity)
    }

    /**
     * On the first start, onForegroundChanged(true) arrives before onActivityStarted2. On the last
     * stop, onForegroundChanged(false) arrives before onActivityStopped2. onActivityRendered
     * always follows onActivityResumed2.
     */
    interface ActivityListener {
        fun onForegroundChanged(inForeground: Boolean)
        fun onActivityCreated2(activity: Activity)
        fun onActivityDestroyed2(activity: Activity)
        fun onActivityStarted2(activity: Activity)
        fun onActivityStopped2(activity: Activity)
        fun onActivityPaused2(activity: Activity)
        fun onActivityResumed2(activity: Activity)
        fun onActivityRendered(activity: Activity)
    }

    private inner class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {
        /**
         * startedCount is the number of activities between onStart and onStop.
         * changingConfigurations holds whether the most recently stopped activity stopped because
         * of a configuration change.
         */
        private var startedCount = 0
        private var changingConfigurations = false

        /**
         * Holds one adapter per activity key, so that unregisterFragmentCallbacks can hand the
         * same instance back to the fragment manager.
         */
        private val fragmentObservers = HashMap<String, FragmentCallbackAdapter>()

        /** activity lifecycle **/
        override fun onActivityPaused(activity: Activity) {
            activityCallbacks.forEach { it.onActivityPaused2(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            activityCallbacks.forEach { it.onActivityResumed2(activity) }
            whenRendered(activity, ::rendered)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // The newest activity goes to the front, and the stack is trimmed at 100 entries. When
            // the 101st activity is created, the oldest entry is dropped and is no longer tracked.
            activityStack.addFirst(activity)
            if (activityStack.size > 100) {
                activityStack.removeLast()
            }
            activityCallbacks.forEach { it.onActivityCreated2(activity) }
            registerFragmentCallbacks(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removal is by equality; an activity that was trimmed or never added is simply not
            // found.
            activityStack.remove(activity)
            activityCallbacks.forEach { it.onActivityDestroyed2(activity) }
            unregisterFragmentCallbacks(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            ++startedCount
            // During a rotation, A stops with the flag true, so reaching zero raises no event. The
            // new A then starts with the flag still true, so reaching one raises none either.
            // Going home afterwards stops A with the flag false, and the count of zero reports
            // background.
            if (!changingConfigurations && startedCount == 1) {
                foreground = true
                activityCallbacks.forEach { it.onForegroundChanged(true) }
            }
            activityCallbacks.forEach { it.onActivityStarted2(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            // Read before decrementing, so the check just below and the next onActivityStarted
            // both see this stop's reason.
            changingConfigurations = activity.isChangingConfigurations
            --startedCount
            if (!changingConfigurations && startedCount == 0) {
                foreground = false
                activityCallbacks.forEach { it.onForegroundChanged(false) }
            }
            activityCallbacks.forEach { it.onActivityStopped2(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        /** helper **/
        private fun rendered(activity: Activity) {
            activityCallbacks.forEach { it.onActivityRendered(activity) }
        }

        /**
         * fragment lifecycle
         **/
        private fun registerFragmentCallbacks(activity: Activity) {
            // Only BaseFragmentActivity hosts get fragment tracking. Passing true registers the
            // adapter recursively, so child fragments are reported as well.
            if (activity is BaseFragmentActivity) {
                val key = PageNames.getActivityKey(activity)
                // If another live activity already holds this key, this activity gets no adapter
                // of its own.
                if (!fragmentObservers.containsKey(key)) {
                    val fragmentObserver = FragmentCallbackAdapter(activity)
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentObserver, true)
                    fragmentObservers[key] = fragmentObserver
                }
            }
        }

        private fun unregisterFragmentCallbacks(activity: Activity) {
            if (activity is BaseFragmentActivity) {
                val key = PageNames.getActivityKey(activity)
                // Unregisters the exact adapter stored under the key, then drops it from the map.
                val fragmentObserver = fragmentObservers[key]
                if (fragmentObserver != null) {
                    activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentObserver)
                    fragmentObservers.remove(key)
                }
            }
        }
    }

    /** fragment **/
    interface FragmentListener {
        /**
         * The activity argument is null once the host has been collected, or when visibility is
         * dispatched for a fragment key that has no recorded host.
         */
        fun onFragmentPreAttached(fragment: Fragment, activity: BaseFragmentActivity?)
        fun onFragmentAttached(fragment: Fragment, activity: BaseFragmentActivity?)
        fun onFragmentPreCreated(fragment: Fragment, activity: BaseFragmentActivity?)
        fun onFragmentCreated(fragment: Fragment, activity: BaseFragmentActivity?)
        fun onFragmentActivityCreated(fragment: Fragment, activity: BaseFragmentActivity?)
        fun onFragmentViewCreated(fragment: Fragment, activity: BaseFragmentActivity?, v: View)
        fun onFragmentStarted(fragment: Fragment, activity: BaseFragmentActivity?)
        fun onFragmentResumed(fragment: Fragment, activity: BaseFragmentActivity?)
        fun onFragmentPaused(fragment: Fragment, activity: BaseFragmentActivity?)
        fun onFragmentStopped(fragment: Fragment, activity: BaseFragmentActivity?)
        fun onFragmentSaveInstanceState(fragment: Fragment, activity: BaseFragmentActivity?)
        fun onFragmentViewDestroyed(fragment: Fragment, activity: BaseFragmentActivity?)
        fun onFragmentPreDestroyed(fragment: Fragment, activity: BaseFragmentActivity?)
        fun onFragmentDestroyed(fragment: Fragment, activity: BaseFragmentActivity?)
        fun onFragmentVisibilityChanged(fragment: Fragment, activity: BaseFragmentActivity?, isVisible: Boolean)
    }

    /**
     * Maps a fragment key to its weakly held host. An entry is written on attach and removed on
     * destroy, and dispatchFragmentVisibility reads it.
     */
    private val fragmentRefMapLazy = lazy { HashMap<String, WeakReference<BaseFragmentActivity>>() }
    private val fragmentCallbacksLazy = lazy { CopyOnWriteArrayList<FragmentListener>() }

    /**
     * Forwards a visibility change only while the fragment is resumed. The host is looked up again
     * for each listener and is null if this fragment was never attached through a tracked adapter.
     */
    fun dispatchFragmentVisibility(fragment: Fragment, isVisible: Boolean) {
        if (fragment.isResumed) {
            fragmentCallbacks.forEach { callback ->
                val fragmentKey = PageNames.getFragmentKey(fragment)
                val value = fragmentRefMap[fragmentKey]
                callback.onFragmentVisibilityChanged(fragment, value?.get(), isVisible)
            }
        }
    }

    private inner class FragmentCallbackAdapter(activity: BaseFragmentActivity) : FragmentManager.FragmentLifecycleCallbacks() {
        /**
         * Held weakly because the fragment manager keeps this adapter, which would otherwise keep
         * the activity alive.
         */
        private val activityRef = WeakReference(activity)

        override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentDetached(fm, fragment)
            // Detach is the event that listeners receive as onFragmentPreDestroyed.
            fragmentCallbacks.forEach { it.onFragmentPreDestroyed(fragment, activityRef.get()) }
        }

        // visible
        override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentStarted(fm, fragment)
            fragmentCallbacks.forEach { it.onFragmentStarted(fragment, activityRef.get()) }
            // Fragments whose visible hint is false at start do not report visibility here; for
            // them, the visibility route is dispatchFragmentVisibility.
            if (fragment.userVisibleHint) {
                fragmentCallbacks.forEach { it.onFragmentVisibilityChanged(fragment, activityRef.get(), true) }
            }
        }

        // invisible
        override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentStopped(fm, fragment)
            fragmentCallbacks.forEach { it.onFragmentStopped(fragment, activityRef.get()) }
            // Checks the hint as it stands at stop time, not as it was at start.
            if (fragment.userVisibleHint) {
                fragmentCallbacks.forEach { it.onFragmentVisibilityChanged(fragment, activityRef.get(), false) }
            }
        }

        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentResumed(fm, fragment)
            fragmentCallbacks.forEach { it.onFragmentResumed(fragment, activityRef.get()) }
        }

        override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentPaused(fm, fragment)
            fragmentCallbacks.forEach { it.onFragmentPaused(fragment, activityRef.get()) }
        }

        override fun onFragmentActivityCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
            super.onFragmentActivityCreated(fm, fragment, savedInstanceState)
            fragmentCallbacks.forEach { it.onFragmentActivityCreated(fragment, activityRef.get()) }
        }

        override fun onFragmentPreAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
            super.onFragmentPreAttached(fm, fragment, context)
            fragmentCallbacks.forEach { it.onFragmentPreAttached(fragment, activityRef.get()) }
        }

        override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
            super.onFragmentCreated(fm, fragment, savedInstanceState)
            fragmentCallbacks.forEach { it.onFragmentCreated(fragment, activityRef.get()) }
        }

        override fun onFragmentPreCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
            super.onFragmentPreCreated(fm, fragment, savedInstanceState)
            fragmentCallbacks.forEach { it.onFragmentPreCreated(fragment, activityRef.get()) }
        }

        override fun onFragmentSaveInstanceState(fm: FragmentManager, fragment: Fragment, outState: Bundle) {
            super.onFragmentSaveInstanceState(fm, fragment, outState)
            fragmentCallbacks.forEach { it.onFragmentSaveInstanceState(fragment, activityRef.get()) }
        }

        override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
            super.onFragmentAttached(fm, fragment, context)
            // The host is recorded before the listeners run, so a visibility dispatch made from
            // one of them already finds it.
            fragmentRefMap[PageNames.getFragmentKey(fragment)] = activityRef
            fragmentCallbacks.forEach { it.onFragmentAttached(fragment, activityRef.get()) }
        }

        override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentViewDestroyed(fm, fragment)
            fragmentCallbacks.forEach { it.onFragmentViewDestroyed(fragment, activityRef.get()) }
        }

        override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentDestroyed(fm, fragment)
            // The entry is removed here rather than on detach, so the mapping lasts until the
            // fragment is destroyed.
            fragmentRefMap.remove(PageNames.getFragmentKey(fragment))
            fragmentCallbacks.forEach { it.onFragmentDestroyed(fragment, activityRef.get()) }
        }

        override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, v: View, savedInstanceState: Bundle?) {
            super.onFragmentViewCreated(fm, fragment, v, savedInstanceState)
            fragmentCallbacks.forEach { it.onFragmentViewCreated(fragment, activityRef.get(), v) }
        }
    }
}
