package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.tuya.smart.homepage.trigger.api.listener.ILifecycleListener
import com.tuya.smart.homepage.trigger.chain.Filtrator

/**
 * [类型] 生命周期过滤器
 */
internal class LifecycleFiltrator constructor(private val activity: Activity,
                                              private val fragment: Fragment,
                                              private val listener: ILifecycleListener,
                                              private val trigger: FragmentStage) : Filtrator {

    /**
     * Translates the stage into one listener call; the letter mapping is not alphabetical, e.g.
     * ON_RESUME goes to b and ON_DESTROY to c.
     */
    override fun a(chain: Filtrator.Chain?) {
        when (trigger) {
            FragmentStage.ON_ATTACH -> {
                listener.d(activity, fragment)
            }
            FragmentStage.ON_CREATE -> {
                listener.a(activity, fragment)
            }
            FragmentStage.ON_CREATE_VIEW -> {
                listener.e(activity, fragment)
            }
            FragmentStage.ON_VIEW_CREATED -> {
                listener.f(activity, fragment)
            }
            FragmentStage.ON_ACTIVITY_CREATED -> {
                listener.g(activity, fragment)
            }
            FragmentStage.ON_START -> {
                listener.h(activity, fragment)
            }
            FragmentStage.ON_RESUME -> {
                listener.b(activity, fragment)
            }
            FragmentStage.ON_PAUSE -> {
                listener.i(activity, fragment)
            }
            FragmentStage.ON_STOP -> {
                listener.j(activity, fragment)
            }
            FragmentStage.ON_DESTROY_VIEW -> {
                listener.k(activity, fragment)
            }
            FragmentStage.ON_DESTROY -> {
                listener.c(activity, fragment)
            }
            FragmentStage.ON_DETACH -> {
                listener.l(activity, fragment)
            }
        }

        // Continues the chain after this listener runs; a null chain simply ends dispatch here.
        chain?.a()
    }
}
