package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * This [RecyclerView.ItemDecoration] can be used as a divider between items of a RecyclerView.
 * It supports both [.HORIZONTAL] and [.VERTICAL] orientations.
 *
 * @property orientation Current orientation. Either [.HORIZONTAL] or [.VERTICAL]
 * @constructor Creates a divider [RecyclerView.ItemDecoration] that can be used with a
 * RecyclerView.
 */
class DividerItemDecoration
/**
 * Creates a divider [RecyclerView.ItemDecoration] that can be used with a RecyclerView.
 *
 * @param orientation Divider orientation. Should be [.HORIZONTAL] or [.VERTICAL].
 */
constructor(
    private var orientation:Int
    ) : RecyclerView.ItemDecoration() {
    private val bounds = Rect()
    // Colour is read from the theme once, at construction; a later theme change is not picked up.
    private var divider: Drawable? = ColorDrawable(ThemeManager.currentTheme().dividerColor())

    /**
     * Sets the orientation for this divider. This should be called if
     * [RecyclerView.LayoutManager] changes orientation.
     *
     * @param orientation [.HORIZONTAL] or [.VERTICAL]
     */
    fun setOrientation(orientation: Int) {
        // Only HORIZONTAL or VERTICAL is accepted; anything else throws, including from the
        // constructor through init.
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw IllegalArgumentException(
                "Invalid orientation. It should be either HORIZONTAL or VERTICAL"
            )
        }
        this.orientation = orientation
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn without a layout manager, since bounds come from it.
        if (parent.layoutManager == null || divider == null) {
            return
        }
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, view: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding the divider spans only the padded area and drawing is clipped to it,
        // so dividers never paint over padding.
        if (view.clipToPadding) {
            left = view.paddingLeft
            right = view.width - view.paddingRight
            canvas.clipRect(
                left, view.paddingTop, right,
                view.height - view.paddingBottom
            )
        } else {
            left = 0
            right = view.width
        }

        val childCount = view.childCount
        // Stops one short of the last child, so no divider is drawn below the final item.
        for (i in 0 until childCount - 1) {
            val child = view.getChildAt(i)
            view.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translation keeps the divider attached to items while they animate.
            val bottom = bounds.bottom + Math.round(child.translationY)
            // divider thickness in pixels
            val top = bottom - 3
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, view: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (view.clipToPadding) {
            top = view.paddingTop
            bottom = view.height - view.paddingBottom
            canvas.clipRect(
                view.paddingLeft, top,
                view.width - view.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = view.height
        }

        val childCount = view.childCount
        // Unlike the vertical case, every child gets a divider, including the last.
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)
            view.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
            val right = bounds.right + Math.round(child.translationX)
            // divider thickness in pixels
            val left = right - 3
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // Space reserved here must equal the drawn thickness or dividers overlap items.
        if (orientation == RecyclerView.VERTICAL) {
            // divider thickness in pixels
            outRect.set(0, 0, 0, 3)
        } else {
            // divider thickness in pixels
            outRect.set(0, 0, 3, 0)
        }
    }

    companion object {

        private const val TAG = "DividerItem"

        /**
         * @return Default divider orientation. Defaults to [.VERTICAL]
         */
        var defaultOrientation = RecyclerView.VERTICAL
            private set
    }

    init {
        setOrientation(orientation)
    }

}
