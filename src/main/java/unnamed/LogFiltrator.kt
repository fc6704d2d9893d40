/*
 * Filtrator that writes the stage name at debug level under a fixed tag and then stops. It never
 * calls proceed on the chain, so it ends any FiltratorChain it is in. Because TriggerDispatcher
 * adds it last, its log entry comes after the earlier filtrators that proceed.
 */
package unnamed

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.trigger.chain.Filtrator

class LogFiltrator constructor(private val trigger: FragmentStage) : Filtrator {

    override fun handle(chain: Filtrator.Chain?) {
        // Each branch logs its constant's own name; a stage added to FragmentStage is not logged
        // until it gets a branch here.
        when (trigger) {
            FragmentStage.ON_ATTACH -> {
                L.d(TAG, "ON_ATTACH")
            }
            FragmentStage.ON_CREATE -> {
                L.d(TAG, "ON_CREATE")
            }
            FragmentStage.ON_CREATE_VIEW -> {
                L.d(TAG, "ON_CREATE_VIEW")
            }
            FragmentStage.ON_VIEW_CREATED -> {
                L.d(TAG, "ON_VIEW_CREATED")
            }
            FragmentStage.ON_ACTIVITY_CREATED -> {
                L.d(TAG, "ON_ACTIVITY_CREATED")
            }
            FragmentStage.ON_START -> {
                L.d(TAG, "ON_START")
            }
            FragmentStage.ON_RESUME -> {
                L.d(TAG, "ON_RESUME")
            }
            FragmentStage.ON_PAUSE -> {
                L.d(TAG, "ON_PAUSE")
            }
            FragmentStage.ON_STOP -> {
                L.d(TAG, "ON_STOP")
            }
            FragmentStage.ON_DESTROY_VIEW -> {
                L.d(TAG, "ON_DESTROY_VIEW")
            }
            FragmentStage.ON_DESTROY -> {
                L.d(TAG, "ON_DESTROY")
            }
            FragmentStage.ON_DETACH -> {
                L.d(TAG, "ON_DETACH")
            }
        }
    }

    companion object {

        /**
         * Shared tag, so every stage is logged under the same name.
         */
        private const val TAG: String = "LogFiltrator"
    }
}
