/*
 * Gives each ILifecycleListener callback an empty body, so subclasses such as TabLifecycleListener
 * override only the stages they need. LifecycleFiltrator calls exactly one of these per dispatched
 * stage.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.tuya.smart.homepage.trigger.api.listener.ILifecycleListener

/**
 * [类型] 生命周期监听器适配器
 */
open class LifecycleListenerAdapter : ILifecycleListener {

    /**
     * Empty by default: a subclass that does not override a callback silently ignores that stage.
     */
    override fun onCreate(activity: Activity, fragment: Fragment) {
    }

    override fun onResume(activity: Activity, fragment: Fragment) {
    }

    override fun onDestroy(activity: Activity, fragment: Fragment) {
    }

    override fun onAttach(activity: Activity, fragment: Fragment) {
    }

    override fun onCreateView(activity: Activity, fragment: Fragment) {
    }

    override fun onViewCreated(activity: Activity, fragment: Fragment) {
    }

    override fun onActivityCreated(activity: Activity, fragment: Fragment) {
    }

    override fun onStart(activity: Activity, fragment: Fragment) {
    }

    override fun onPause(activity: Activity, fragment: Fragment) {
    }

    override fun onStop(activity: Activity, fragment: Fragment) {
    }

    override fun onDestroyView(activity: Activity, fragment: Fragment) {
    }

    override fun onDetach(activity: Activity, fragment: Fragment) {
    }
}
