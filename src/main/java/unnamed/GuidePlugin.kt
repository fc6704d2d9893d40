/*
 * Entry point that wires the guide feature together. It wraps the context and fragment in a
 * MaskViewDecorator, builds a GuidePresenter over a UseCaseRunner with the default scheduler, and
 * forwards showGuideMask to that presenter. The fragment is passed on only if it implements
 * MaskContract.View; otherwise null is passed.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.arch.clean.UseCaseScheduler
import com.tuya.smart.homepage.mask.api.GuideApi
import com.tuya.smart.homepage.mask.api.MaskContract

class GuidePlugin(context: Context, fragment: Fragment?) : GuideApi {
    private var presenter: MaskContract.Presenter? = null

    init {
        L.d(TAG, "Construct GuidePlugin.")
        val viewDecorator = MaskViewDecorator(context, fragment as? MaskContract.View<MaskContract.Presenter>)
        val useCaseHandler: UseCaseRunner = UseCaseRunner.getInstance(DefaultUseCaseScheduler() as UseCaseScheduler)
        this.presenter = GuidePresenter(useCaseHandler, viewDecorator)
    }

    override fun showGuideMask() {
        L.v(TAG, "requestShowGuideMaskLayer.")
        if (this.presenter != null) {
            this.presenter!!.showGuideMaskLayer()
        }
    }

    companion object {

        private val TAG = GuidePlugin::class.java!!.getSimpleName()
    }
}
