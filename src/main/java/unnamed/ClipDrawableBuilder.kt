/*
 * Wraps the result of innerDrawable() in a ClipDrawable using the stored gravity and orientation,
 * which default to 0 and horizontal.
 */
package unnamed

import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable

class ClipDrawableBuilder: DrawableBuilder<ClipDrawableBuilder>() {
    private var gravity = 0
    private var orientation = ClipDrawable.HORIZONTAL
    fun setOrientation(orientation: Int): ClipDrawableBuilder{
        this.orientation = orientation
        return this
    }
    fun setGravity(gravity: Int): ClipDrawableBuilder{
        this.gravity = gravity
        return this
    }

    override fun build(): Drawable {
        // Throws a NullPointerException if innerDrawable() returns null.
        return ClipDrawable(innerDrawable()!!, gravity, orientation)
    }
}
