/*
 * Decides which anchor views get a guide and hands those guides to a GuideMaskLayer.
 * showGuideMaskLayer first checks that the activity and fragment can show UI, then keeps only
 * anchors that are visible and not yet shown. For each kept anchor it sets the builder's anchor
 * resource, offset and wrapped click callback. It then either joins the built guides into a layer
 * already on screen, or builds a new layer and passes it to the view to show.
 */
package unnamed

import android.view.View
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.mask.GuideView
import com.tuya.smart.homepage.mask.api.MaskContract
import java.util.LinkedHashMap

class GuidePresenter(private val useCaseHandler: UseCaseRunner, viewDecorator: MaskContract.View<MaskContract.Presenter>) : MaskContract.Presenter {

    private val view: MaskContract.View<MaskContract.Presenter>

    init {
        this.view = viewDecorator
        // The view receives this presenter so it can call back into it; ClickCallbackWrapper also
        // reaches the view through the presenter.
        this.view.setPresenter(this)
    }

    override fun showGuideMaskLayer() {
        L.v(TAG, "requestShowGuideMaskLayer")
        val activity = view.getActivity()
        val fragment = view.getFragment()
        // If any condition fails, such as a finishing activity or a paused or hidden fragment, the
        // method logs and returns without showing anything.
        if (this.view.getContext() == null || activity == null || activity.isFinishing() || activity.isDestroyed() || fragment == null || !fragment!!.isResumed() || !fragment!!.isVisible()) {
            L.w(TAG, "Sorry, can't show guide Mask layer, because V-Layer does not meet the conditions!!!")
            return
        }
        val context = view.getContext()!!
        val viewMap = view.anchorViewMap()
        // LinkedHashMap keeps the anchor map's iteration order. Only anchors whose target is
        // VISIBLE and not recorded as shown are kept.
        var visibleMap = LinkedHashMap<GuideView.Builder, GuidePriority>()
        for (entry in viewMap.entries) {
            val view = entry.key.getTarget()
            if (GuideShownHelper.hasShown(context, view)
                    || view.visibility != View.VISIBLE) {
                continue
            }
            visibleMap[entry.key] = entry.value
        }

        val it = visibleMap.entries.iterator()
        var entry: Map.Entry<GuideView.Builder, GuidePriority>

        var presentLayer = GuideMaskLayer.findShowingLayer(context)

        var builder: GuideMaskLayer.Builder? = null
        while (it.hasNext()) {
            entry = it.next()
            var target = entry.value
            var key = entry.key
            var anchorRes = 0
            // SECURITY and IPC share the guide line resource and a first offset of minus 6 dp.
            // ADD_DEVICE_OR_SCENE uses the scene point and minus 90 dp.
            anchorRes = when (target) {
                GuidePriority.SECURITY -> GuideResources.Ids.homepage_classic_guide_line
                GuidePriority.IPC -> GuideResources.Ids.homepage_classic_guide_line
                GuidePriority.ADD_DEVICE_OR_SCENE -> GuideResources.Ids.scene_guide_point
            }
            val gapRes = when (target) {
                GuidePriority.SECURITY -> - DensityUtils3.dpToPx(context, 6)
                GuidePriority.IPC -> - DensityUtils3.dpToPx(context, 6)
                GuidePriority.ADD_DEVICE_OR_SCENE -> - DensityUtils3.dpToPx(context, 90)
            }
            val callback = key.getCallback()
            var markLine = key.setAnchorRes(anchorRes).setOffset(
                    gapRes, 0).setCallback(ClickCallbackWrapper(callback, this)).build()
            // 【如果当前正在显示，则需要将其添加到加入状态中】
            if (presentLayer != null) {
                L.e(TAG, "GuideMaskLayer is showing, now let's join the GuideView: $markLine with priority: $target")
                presentLayer!!.join(target, markLine)
            } else {
                if (builder == null) {
                    builder = GuideMaskLayer.Builder()
                }
                // 需要构建加入
                builder!!.add(target, markLine)
            }
        }
        // If no anchor passed the filter, builder stays null and nothing is shown. Guides joined
        // into an existing layer are appended to its running sequence rather than restarting it.
        if (presentLayer == null && builder != null) {
            presentLayer = builder!!.build()
            // 【开始显示】
            view.onShowGuideMaskLayer(presentLayer)
        }
    }

    class ClickCallbackWrapper(private val callback: GuideView.OnPositiveClickCallback?, private val presenter: GuidePresenter) : GuideView.OnPositiveClickCallback {
        /**
         * Exceptions from the wrapped callback are logged and swallowed, so view.onGuideClicked
         * still runs on every click.
         */
        public override fun onGuideViewClicked(v: View) {
            L.d(TAG, "onGuideViewClicked")
            try {
                if (callback != null) {
                    callback.onGuideViewClicked(v)
                }
            } catch (ex: Exception) {
                L.e(TAG, ex.message, ex)
            }
            presenter.view.onGuideClicked(v)
        }
    }

    companion object {
        private val TAG = GuidePresenter::class.java!!.getSimpleName()
    }
}
