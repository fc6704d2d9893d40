/*
 * Builds a ScaleDrawable around the drawable that the DrawableBuilder base supplies through
 * innerDrawable(). The setters only store values and return this for chaining. build reads the
 * stored values each time it runs, so a later setter call changes only later builds. The defaults
 * are gravity LEFT and both scales -1.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.ScaleDrawable
import android.view.Gravity

/** Scales the wrapped drawable by the level; a scale below 0 leaves that side unscaled. */
class ScaleBuilder : DrawableBuilder<ScaleBuilder>() {
    private var level = -1
    private var gravity = Gravity.LEFT
    private var scaleWidth = -1f
    private var scaleHeight = -1f

    fun setLevel(level: Int): ScaleBuilder { this.level = level; return this }

    fun setGravity(gravity: Int): ScaleBuilder { this.gravity = gravity; return this }

    fun setScaleWidth(scaleWidth: Float): ScaleBuilder { this.scaleWidth = scaleWidth; return this }

    fun setScaleHeight(scaleHeight: Float): ScaleBuilder { this.scaleHeight = scaleHeight; return this }

    override fun build(): Drawable {
        val drawable = ScaleDrawable(innerDrawable(), gravity, scaleWidth, scaleHeight)
        // The default -1 skips this call, so the new drawable keeps its initial level. Any value
        // from 0 up is set as given.
        if (level >= 0) {
            drawable.level = level
        }
        return drawable
    }
}
