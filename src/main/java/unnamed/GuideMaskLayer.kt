/*
 * Shows a sequence of guide mask views one at a time, ordered by priority. A Builder collects
 * guides into a set and sorts them on build, while join appends guides to a layer that is already
 * showing. start resets the index and shows the current guide. Each guide's positive click goes to
 * one shared listener, which advances currentIndex and shows the next guide. Guides that
 * GuideShownHelper already records as shown are skipped without being displayed. Once isDismissed
 * is set, later clicks and show attempts do nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.mask.GuideMaskController
import com.tuya.smart.homepage.mask.GuideView
import kotlin.collections.HashSet

class GuideMaskLayer : GuideMaskController {

    companion object {
        private val TAG = GuideMaskLayer::class.java!!.getSimpleName()

        /**
         * Requires ctx to be an Activity, or the cast throws. Scans only the decor view's direct
         * children for a GuideView whose tag is a layer. If several match, the last one found
         * wins, and null means no layer is showing.
         */
        fun findShowingLayer(ctx: Context): GuideMaskLayer? {
            val activity = ctx as Activity
            val decorView = activity.getWindow().getDecorView() as? FrameLayout
            var layer: GuideMaskLayer? = null
            decorView?.let {
                for (i in 0 until decorView!!.childCount) {
                    val child = decorView.getChildAt(i)
                    if (child is GuideView) {
                        var view = child as GuideView
                        if (view.getTag() is GuideMaskLayer) {
                            layer = view.getTag() as GuideMaskLayer
                            L.i(TAG, "Find showing guide mask layer: $layer in index: $i .")
                        }
                    }
                }
            }
            return layer
        }
    }

    /**
     * Sorted ascending by priority number when built, so SECURITY (1) comes before IPC (2) and
     * ADD_DEVICE_OR_SCENE (3). join appends to the end without re-sorting.
     */
    private var guideViews: MutableList<PriorityGuideView> = ArrayList()
    private var currentIndex: Int = 0
    private val guideCount: Int
        get() = guideViews.size
    var isDismissed: Boolean = false
        private set

    /**
     * On the last guide, a click neither advances the index nor sets isDismissed, so the layer
     * stays not dismissed.
     */
    private val clickListener = object : GuideView.OnPositiveClickCallback {
        override fun onGuideViewClicked(v: View) {
            L.d(TAG, "onMaskDismissListener#onGuideViewClicked")
            if (isDismissed) {
                return
            }

            if (hasNextGuide()) {
                currentIndex++
                showCurrentGuide()
            }
        }
    }

    /**
     * Must be called after build or join for anything to show. With an empty list it only marks
     * the layer dismissed.
     */
    override fun start() {
        currentIndex = 0
        if (guideCount == 0) {
            isDismissed = true
            return
        }
        isDismissed = false
        showCurrentGuide()
    }

    override fun join(priority: GuidePriority, maskView: GuideView): GuideMaskLayer {
        val layer = this
        L.v(TAG, "Method:{join} is invoke.")
        val guide = GuideMaskLayer.PriorityGuideView(priority, maskView)
        // contains uses PriorityGuideView.equals, which compares hash codes, so a guide with the
        // same priority and target view is not added a second time.
        if (layer.guideViews.contains(guide)) {
            L.w(TAG, "$guide is already in list: ${layer.guideViews}, which anchor id is ${guide.maskView.getTargetView().getId()}")
            return layer
        }
        // 设置点击事件
        guide.maskView.setOnPositiveClickCallback(layer.clickListener)
        layer.guideViews.add(guide)
        L.d(TAG, "Transfer " + guide + " into showing mask layer{ " + layer + " }'s list.")
        return layer
    }

    private fun hasNextGuide(): Boolean {
        val index = currentIndex
        // True only when another guide follows: with three guides, index 1 gives 2 < 3 (true), and
        // index 2 gives false.
        return !guideViews.isEmpty() && index + 1 < guideCount
    }

    private fun showCurrentGuide() {
        if (isDismissed) {
            return
        }
        val views = guideViews
        L.v(TAG, "Next, current index: $currentIndex, count: $guideCount, list: $views, GuideMaskLayer: " + this)
        // 只要当前链表没有数据，或者列表遍历完毕，就结束
        if (views.isEmpty() || currentIndex >= guideCount) {
            isDismissed = true
            L.w(TAG, "No corresponding guideView to show with latest index:{$currentIndex}, loop end.")
            return
        }
        val maskView = views[currentIndex].maskView

        // 在展示之前检测是否已经show过，如果show过就直接走点击处理流程
        if (GuideShownHelper.hasShown(maskView.getContext(), maskView.getTargetView())) {
            L.d(TAG, "${maskView.getTargetView().getTag()}'s guideView already shown, automatically switch to show the next mask page.")
            if (hasNextGuide()) {
                currentIndex++
                showCurrentGuide()
                return
            }
            isDismissed = true
            L.w(TAG, "No corresponding guideView to show with latest index:{$currentIndex}, loop end.")
            return
        }

        maskView.show(this)
        return
    }

    class Builder {
        /**
         * The set drops duplicates by PriorityGuideView equality, so its iteration order is
         * unspecified until build sorts it.
         */
        private val guides = HashSet<PriorityGuideView>()
        fun add(priority: GuidePriority, maskView: GuideView): GuideMaskLayer.Builder {
            val guide = GuideMaskLayer.PriorityGuideView(priority, maskView)
            if (!guides.contains(guide)) {
                guides.add(guide)
            } else {
                L.w(TAG, "$guide is already in set.")
            }
            return this
        }

        fun build(): GuideMaskLayer {
            val layer = GuideMaskLayer()
            for (guide in guides) {
                // Each guide's positive-click callback is the layer's listener, which moves to
                // the next guide (the builder's own callback runs first).
                guide.maskView.setOnPositiveClickCallback(layer.clickListener)
            }
            layer.guideViews = guides.sorted().toMutableList()
            return layer
        }
    }

    class PriorityGuideView(private val priority: GuidePriority, val maskView: GuideView) : Comparable<GuideMaskLayer.PriorityGuideView> {

        override fun compareTo(other: PriorityGuideView): Int {
            L.d(TAG, "PriorityGuideView compareTo invoke.")
            return priority.getPriority().compareTo(other.priority.getPriority())
        }

        override fun hashCode(): Int {
            L.d(TAG, "PriorityGuideView hashCode invoke.")
            return priority.hashCode() + maskView.getTargetView().hashCode()
        }

        override fun equals(obj: Any?): Boolean {
            L.d(TAG, "PriorityGuideView equals invoke.")
            // Equality is by hash code only, where the hash is the priority's hash plus the target
            // view's hash. This matches hashCode for the Builder's HashSet and for join's contains
            // check.
            return obj != null && this.hashCode() == obj.hashCode()
        }

        override fun toString(): String {
            return "PriorityGuideView(priority=$priority, maskView=$maskView)"
        }
    }
}
