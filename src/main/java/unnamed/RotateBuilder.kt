/*
 * Collects angles and a pivot, then build wraps innerDrawable() in a RotateDrawable. The angle at
 * level L is from + (to - from) * L / 10000, so with the defaults, level 5000 gives 180 degrees.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable

/** Rotates the wrapped drawable from one angle to another as the level goes from 0 to 10000. */
class RotateBuilder : DrawableBuilder<RotateBuilder>() {
    private var fromDegrees = 0f
    private var toDegrees = 360f
    private var pivotX = 0.5f
    private var pivotY = 0.5f
    /**
     * One flag for both axes. When true, the pivot is a fraction of the bounds, so 0.5 is the
     * centre. When false it is in pixels, so 0.5 would mean half a pixel.
     */
    private var pivotRelative = true

    fun setFromToDegrees(from: Float, to: Float): RotateBuilder {
        fromDegrees = from
        toDegrees = to
        return this
    }

    fun setPivot(x: Float, y: Float): RotateBuilder {
        pivotX = x
        pivotY = y
        return this
    }

    fun setPivotRelative(relative: Boolean): RotateBuilder {
        pivotRelative = relative
        return this
    }

    override fun build(): Drawable {
        val drawable = RotateDrawable()
        drawable.drawable = innerDrawable()
        drawable.fromDegrees = fromDegrees
        drawable.toDegrees = toDegrees
        drawable.isPivotXRelative = pivotRelative
        drawable.isPivotYRelative = pivotRelative
        drawable.pivotX = pivotX
        drawable.pivotY = pivotY
        return drawable
    }
}
