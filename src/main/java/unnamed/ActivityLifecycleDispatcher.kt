/*
 * Keeps a list of callbacks of a generic type with no duplicates. It implements the activity and
 * fragment lifecycle listener interfaces with empty bodies, so a subclass overrides only the
 * events it needs and forwards them to the callbacks it holds. Callbacks are registered with
 * addCallback and dropped with removeCallback or clearCallbacks, and subclasses read the protected
 * list when they dispatch.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.tuya.smart.apm.lifecycle.ActivityTracker2.ActivityListener
import com.tuya.smart.apm.lifecycle.ActivityTracker2.FragmentListener
import java.util.concurrent.CopyOnWriteArrayList

abstract class ActivityLifecycleDispatcher<Callback> : ActivityListener, FragmentListener {
    /**
     * Copy-on-write list: each add or remove copies the backing array, and iterators walk a
     * snapshot. A callback can therefore be added or removed while a subclass is iterating, with
     * no ConcurrentModificationException. The list is created on first access.
     */
    protected val callbacks: CopyOnWriteArrayList<Callback> by lazy{
        CopyOnWriteArrayList<Callback>()
    }

    /**
     * Skips a callback that is already present by equals, so registering the same object twice
     * still notifies it once per event.
     */
    fun addCallback(callback: Callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    /**
     * Removes one matching entry; removing an absent callback does nothing.
     */
    fun removeCallback(callback: Callback) {
        if (callbacks.contains(callback)) {
            callbacks.remove(callback)
        }
    }

    fun clearCallbacks() {
        callbacks.clear()
    }

    /**
     * Default no-op; subclasses override only the lifecycle events they use.
     */
    override fun onActivityCreated2(activity: Activity) {}

    override fun onActivityStarted2(activity: Activity) {}

    override fun onActivityResumed2(activity: Activity) {}

    override fun onActivityPaused2(activity: Activity) {}

    override fun onActivityStopped2(activity: Activity) {}

    override fun onActivityDestroyed2(activity: Activity) {}

    override fun onActivityRendered(activity: Activity) {}

    override fun onFragmentPreAttached(fragment: Fragment, activity: BaseFragmentActivity?) {}

    override fun onFragmentAttached(fragment: Fragment, activity: BaseFragmentActivity?) {}

    override fun onFragmentPreCreated(fragment: Fragment, activity: BaseFragmentActivity?) {}

    override fun onFragmentCreated(fragment: Fragment, activity: BaseFragmentActivity?) {}

    override fun onFragmentActivityCreated(fragment: Fragment, activity: BaseFragmentActivity?) {}

    override fun onFragmentViewCreated(
        fragment: Fragment,
        activity: BaseFragmentActivity?,
        contentView: View
    ) {
    }

    override fun onFragmentPreDestroyed(fragment: Fragment, activity: BaseFragmentActivity?) {}
    override fun onFragmentStarted(fragment: Fragment, activity: BaseFragmentActivity?) {}
    override fun onFragmentResumed(fragment: Fragment, activity: BaseFragmentActivity?) {}
    override fun onFragmentPaused(fragment: Fragment, activity: BaseFragmentActivity?) {}
    override fun onFragmentSaveInstanceState(fragment: Fragment, activity: BaseFragmentActivity?) {}
    override fun onFragmentStopped(fragment: Fragment, activity: BaseFragmentActivity?) {}
    override fun onFragmentViewDestroyed(fragment: Fragment, activity: BaseFragmentActivity?) {}
    override fun onFragmentDestroyed(fragment: Fragment, activity: BaseFragmentActivity?) {}
    override fun onFragmentVisibilityChanged(
        fragment: Fragment, activity: BaseFragmentActivity?, visible: Boolean
    ) {
    }

    override fun onForegroundChanged(foreground: Boolean) {}
}
