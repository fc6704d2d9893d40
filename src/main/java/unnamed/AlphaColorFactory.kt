package unnamed

import android.graphics.Color
import kotlin.math.roundToInt

/** Scales a colour's own alpha by a factor (1 keeps the colour as it is). */
object AlphaColorFactory {

    fun applyAlpha(color: Int, alpha: Float): Int {
        // Example: 0x80FF0000 with 0.5 gives 128 × 0.5 = 64, so the result is 0x40FF0000; factors
        // outside 0..1 are clamped.
        val a = (Color.alpha(color) * alpha.coerceIn(0f, 1f)).roundToInt()
        return (color and 0x00FFFFFF) or (a shl 24)
    }
}
