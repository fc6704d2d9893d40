package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.tuya.smart.homepage.trigger.api.listener.ILifecycleListener

/**
 * [类型] 生命周期监听器适配器
 */
open class LifecycleListenerAdapter : ILifecycleListener {

    override fun a(activity: Activity, fragment: Fragment) {
    }

    override fun b(activity: Activity, fragment: Fragment) {
    }

    override fun c(activity: Activity, fragment: Fragment) {
    }

    override fun d(activity: Activity, fragment: Fragment) {
    }

    override fun e(activity: Activity, fragment: Fragment) {
    }

    override fun f(activity: Activity, fragment: Fragment) {
    }

    override fun g(activity: Activity, fragment: Fragment) {
    }

    override fun h(activity: Activity, fragment: Fragment) {
    }

    override fun i(activity: Activity, fragment: Fragment) {
    }

    override fun j(activity: Activity, fragment: Fragment) {
    }

    override fun k(activity: Activity, fragment: Fragment) {
    }

    override fun l(activity: Activity, fragment: Fragment) {
    }
}
