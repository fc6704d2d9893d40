/*
 * Wraps an optional mask view and serves the mask contract whether or not a real view is supplied.
 * Each call is logged and then passed to the delegate when one exists, with an empty or null
 * result otherwise. Starting the mask layer is the only work done here before delegating.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.mask.GuideView
import com.tuya.smart.homepage.mask.api.MaskContract

class MaskViewDecorator(ctx: Context, private val delegateView: MaskContract.View<MaskContract.Presenter>?)
    : MaskContract.View<MaskContract.Presenter> {

    companion object {
        private val TAG = MaskViewDecorator::class.java.simpleName
    }

    private val context: Context = ctx
    private var presenter: MaskContract.Presenter? = null

    init {
        // A null delegate is allowed and only logs a warning. Every method then becomes a no-op or
        // returns a default value.
        if (null == delegateView) {
            L.w(TAG, "pls check why delegateView of MaskContract.View<MaskContract.Presenter> is null.")
        }
    }

    override fun anchorViewMap(): MutableMap<GuideView.Builder, GuidePriority> {
        L.v(TAG, "anchorViewMap")
        // Without a delegate, each call returns a new empty HashMap rather than null, so callers
        // always get a mutable map.
        return delegateView?.anchorViewMap() ?: HashMap<GuideView.Builder, GuidePriority>()
    }

    override fun onShowGuideMaskLayer(guideMaskLayer: GuideMaskLayer) {
        L.v(TAG, "onShowGuideMaskLayer")
        // The layer is started before the delegate hears about it, so it runs even with no
        // delegate, and the delegate always receives an already started layer.
        guideMaskLayer.start()
        delegateView?.onShowGuideMaskLayer(guideMaskLayer)
    }

    override fun onGuideClicked(clickedView: View) {
        L.v(TAG, "onGuideClicked")
        delegateView?.onGuideClicked(clickedView)
    }

    override fun setPresenter(presenter: MaskContract.Presenter) {
        L.v(TAG, "setPresenter")
        // The presenter is kept here and handed to the delegate.
        this.presenter = presenter
        delegateView?.setPresenter(presenter)
    }

    /**
     * These accessors answer from the delegate alone, so all three return null when there is no
     * delegate.
     */
    override fun getActivity(): Activity? {
        return delegateView?.getActivity()
    }

    override fun getFragment(): Fragment? {
        return delegateView?.getFragment()
    }

    override fun getContext(): Context? {
        return delegateView?.getContext()
    }
}
