/*
 * For each dispatched stage, builds a new filtrator list with the registry-created filters first
 * and a LogFiltrator last, then runs it from index 0.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.tuya.smart.homepage.trigger.chain.Filtrator
import com.tuya.smart.homepage.trigger.chain.IDispatcher

class TriggerDispatcher constructor(private val activity: Activity, private val fragment: Fragment) : IDispatcher {

    fun dispatch(trigger: FragmentStage) {
        dispatchChain(trigger)
    }

    private fun dispatchChain(trigger: FragmentStage) {
        val filtrators = ArrayList<Filtrator>()
        filtrators.addAll(TriggerListenerRegistry.getInstance().createFilters(activity, fragment, trigger))
        filtrators.add(LogFiltrator(trigger))

        // LogFiltrator never proceeds, so a chain whose earlier filtrators each proceed once ends
        // there instead of throwing.
        FiltratorChain(filtrators, 0).proceed()
    }
}
