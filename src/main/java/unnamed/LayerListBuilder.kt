/*
 * Collects drawables with per-layer settings in a list, then turns them into one LayerDrawable in
 * build, applying each layer's settings by its index. The settings are plain fields, so setters
 * after addLayer can come in any order, and a later setter overwrites an earlier one.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.Gravity

/**
 * Stacks layers bottom to top; each inset, size and gravity setter applies to the layer added
 * last.
 */
class LayerListBuilder {

    private class Layer(val drawable: Drawable) {
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0
        var start: Int? = null
        var end: Int? = null
        /**
         * -1 means no size was set; build then leaves the layer sized by its insets.
         */
        var width = -1
        var height = -1
        var gravity = Gravity.NO_GRAVITY
    }

    private val layers = mutableListOf<Layer>()

    /**
     * Kotlin's last() throws NoSuchElementException when no layer has been added, so every setter
     * needs an addLayer first.
     */
    private fun last(): Layer = layers.last()

    fun addLayer(drawable: Drawable): LayerListBuilder {
        layers.add(Layer(drawable))
        return this
    }

    /** The form the keep-alive binding adapters call. */
    fun add(drawable: Drawable): LayerListBuilder = addLayer(drawable)

    fun setLeft(left: Int): LayerListBuilder { last().left = left; return this }

    fun setTop(top: Int): LayerListBuilder { last().top = top; return this }

    fun setRight(right: Int): LayerListBuilder { last().right = right; return this }

    fun setBottom(bottom: Int): LayerListBuilder { last().bottom = bottom; return this }

    fun setStart(start: Int): LayerListBuilder { last().start = start; return this }

    fun setEnd(end: Int): LayerListBuilder { last().end = end; return this }

    fun setWidth(width: Int): LayerListBuilder { last().width = width; return this }

    fun setHeight(height: Int): LayerListBuilder { last().height = height; return this }

    fun setGravity(gravity: Int): LayerListBuilder { last().gravity = gravity; return this }

    fun build(): Drawable {
        val drawable = LayerDrawable(layers.map { it.drawable }.toTypedArray())
        layers.forEachIndexed { index, layer ->
            drawable.setLayerInset(index, layer.left, layer.top, layer.right, layer.bottom)
            // Relative insets, size and gravity exist on LayerDrawable only from API 23; older
            // versions get just the left, top, right and bottom insets.
            if (Build.VERSION.SDK_INT >= 23) {
                // A null start or end leaves that relative inset unset.
                layer.start?.let { drawable.setLayerInsetStart(index, it) }
                layer.end?.let { drawable.setLayerInsetEnd(index, it) }
                if (layer.width >= 0) drawable.setLayerWidth(index, layer.width)
                if (layer.height >= 0) drawable.setLayerHeight(index, layer.height)
                drawable.setLayerGravity(index, layer.gravity)
            }
        }
        return drawable
    }
}
