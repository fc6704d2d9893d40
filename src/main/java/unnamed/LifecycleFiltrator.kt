/*
 * Filtrator that turns one FragmentStage into the matching ILifecycleListener callback for a fixed
 * activity and fragment, then hands control on to the chain. In a FiltratorChain, its proceed call
 * is what lets the later filtrators run, so a listener here is called before any filtrator placed
 * after it.
 */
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
     * Translates the stage into one listener call.
     */
    override fun handle(chain: Filtrator.Chain?) {
        // Each stage maps to the listener method of the same name; a constant added to
        // FragmentStage gets no listener call until it has a branch here.
        when (trigger) {
            FragmentStage.ON_ATTACH -> {
                listener.onAttach(activity, fragment)
            }
            FragmentStage.ON_CREATE -> {
                listener.onCreate(activity, fragment)
            }
            FragmentStage.ON_CREATE_VIEW -> {
                listener.onCreateView(activity, fragment)
            }
            FragmentStage.ON_VIEW_CREATED -> {
                listener.onViewCreated(activity, fragment)
            }
            FragmentStage.ON_ACTIVITY_CREATED -> {
                listener.onActivityCreated(activity, fragment)
            }
            FragmentStage.ON_START -> {
                listener.onStart(activity, fragment)
            }
            FragmentStage.ON_RESUME -> {
                listener.onResume(activity, fragment)
            }
            FragmentStage.ON_PAUSE -> {
                listener.onPause(activity, fragment)
            }
            FragmentStage.ON_STOP -> {
                listener.onStop(activity, fragment)
            }
            FragmentStage.ON_DESTROY_VIEW -> {
                listener.onDestroyView(activity, fragment)
            }
            FragmentStage.ON_DESTROY -> {
                listener.onDestroy(activity, fragment)
            }
            FragmentStage.ON_DETACH -> {
                listener.onDetach(activity, fragment)
            }
        }

        // A null chain ends processing after the listener. This proceeds unconditionally, and
        // FiltratorChain throws past its end, so this filtrator must not be the last in a list.
        chain?.proceed()
    }
}
