/*
 * Stateless colour helpers on packed ARGB ints and hex strings. They parse colour text, turn an
 * alpha fraction into two hex digits and splice it into a colour string, and build a colour from
 * 0..1 components. They also blend one colour over another and sort colours into light and dark by
 * perceived brightness.
 */
package unnamed

import android.graphics.Color

/**
 * Colour arithmetic of the theme: "#RRGGBB"/"#AARRGGBB" text, alpha as two hex digits, and
 * laying a translucent colour over an opaque one.
 */
object ColorUtils {

    /**
     * Color.parseColor throws IllegalArgumentException on text it cannot read, such as a colour
     * without the leading #.
     */
    fun parseColor(color: String): Int = Color.parseColor(color)

    /** The colour as its components, for logs. */
    @JvmStatic
    fun toDisplayString(color: Color): String = color.toString()

    /** 0.2 -> "33": the alpha (0..1) as two hex digits. */
    fun alphaToHex(alpha: Float): String {
        // Clamping keeps the result within one byte: 0.2 * 255 = 51 prints as "33", 1.5 gives "FF"
        // and -0.3 gives "00".
        val value = Math.round(alpha.coerceIn(0f, 1f) * 255)
        return String.format("%02X", value)
    }

    /** "#FF4444" with "33" -> "#33FF4444"; an alpha already in the colour is replaced. */
    fun withAlpha(color: String, alphaHex: String): String {
        // takeLast(6) keeps the RGB part of either form, so "#80FF4444" and "FF4444" both give
        // "FF4444"; the input needs at least six hex digits.
        val rgb = color.removePrefix("#").takeLast(6)
        return "#$alphaHex$rgb"
    }

    /** An ARGB colour from components between 0 and 1. */
    fun argb(alpha: Float, red: Float, green: Float, blue: Float): Int {
        return Color.argb(
            Math.round(alpha * 255), Math.round(red * 255),
            Math.round(green * 255), Math.round(blue * 255)
        )
    }

    /** overlay laid over base (source-over); the result keeps base's alpha. */
    fun blendColors(overlay: Int, base: Int): Int {
        // a is the overlay's opacity from 0 to 1. For 0x80FFFFFF over 0xFF000000, a = 128/255,
        // each channel is round(255 * a) = 128, and the result is 0xFF808080.
        val a = Color.alpha(overlay) / 255f
        fun mix(o: Int, b: Int) = Math.round(o * a + b * (1 - a))
        return Color.argb(
            Color.alpha(base),
            mix(Color.red(overlay), Color.red(base)),
            mix(Color.green(overlay), Color.green(base)),
            mix(Color.blue(overlay), Color.blue(base))
        )
    }

    /**
     * Whether dark content goes on this colour, that is, the colour itself is light (perceived
     * brightness at least half). The theme resolvers put black text, white cards and a 10% black
     * pressed layer on such a colour, and the opposite on a dark one.
     */
    fun isDarkColor(color: Int): Boolean {
        // Green weighs most and blue least: white gives 1.0 (true), pure yellow 0.886 (true), pure
        // red 0.299 (false) and pure blue 0.114 (false).
        val brightness = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return brightness >= 0.5
    }
}
