/*
 * Builds an InsetDrawable around the drawable held by the DrawableBuilder base, using whichever
 * pixel or fraction insets were set last.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Build

/** Insets the wrapped drawable by pixels or (API 26 on) by fractions of its bounds. */
class InsetBuilder : DrawableBuilder<InsetBuilder>() {
    private var insets = IntArray(4)
    private var fractions: FloatArray? = null

    fun setInsets(left: Int, top: Int, right: Int, bottom: Int): InsetBuilder {
        insets = intArrayOf(left, top, right, bottom)
        // Pixel insets replace any fractions, so the last setter called decides.
        fractions = null
        return this
    }

    fun setInsets(left: Float, top: Float, right: Float, bottom: Float): InsetBuilder {
        // Fractions leave the pixel insets as they were; below API 26 those pixels, zeros if never
        // set, are used instead.
        fractions = floatArrayOf(left, top, right, bottom)
        return this
    }

    override fun build(): Drawable {
        // A transparent drawable stands in when no inner drawable was given.
        val inner = innerDrawable() ?: ColorDrawable(Color.TRANSPARENT)
        val f = fractions
        if (f != null && Build.VERSION.SDK_INT >= 26) {
            return InsetDrawable(inner, f[0], f[1], f[2], f[3])
        }
        return InsetDrawable(inner, insets[0], insets[1], insets[2], insets[3])
    }
}
