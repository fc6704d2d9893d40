/*
 * Collects a colour, an optional radius and content layers. build then creates a RippleDrawable
 * with no content and no mask, and adds each layer in order, with later layers drawn above earlier
 * ones.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable

/** A ripple of a colour over the added layers; without a colour the ripple is transparent. */
class RippleBuilder {
    private var color: ColorStateList? = null
    private var radius = -1
    private val layers = mutableListOf<Drawable>()

    fun setColor(color: ColorStateList?): RippleBuilder { this.color = color; return this }

    fun setRadius(radius: Int): RippleBuilder { this.radius = radius; return this }

    fun addDrawable(drawable: Drawable): RippleBuilder { layers.add(drawable); return this }

    fun build(): Drawable {
        val ripple = RippleDrawable(color ?: ColorStateList.valueOf(Color.TRANSPARENT), null, null)
        layers.forEach { ripple.addLayer(it) }
        // -1, the default, leaves the ripple's own radius, which follows the bounds.
        if (radius >= 0) {
            ripple.radius = radius
        }
        return ripple
    }
}
