package unnamed

import android.content.Context
import com.tuya.smart.theme.config.bean.ThemeBean

/**
 * Colours of the app's theme for views drawn in code. No theme is configured here, so the
 * default theme (an empty ThemeBean: light b1 #F8F8F8) is resolved.
 */
object ThemeColors {

    @JvmField
    val palette = Palette(ThemeBean())

    object ThemeColorPalette {
        /** The colour the context's theme gives a colour resource. */
        @JvmStatic
        fun resolve(context: Context, colorRes: Int): Int = unnamed.ThemeColorPalette.INSTANCE.resolve(context, colorRes)

        /** The colour the context's theme gives a colour resource. */
        @JvmStatic
        fun getColor(context: Context, colorRes: Int): Int = resolve(context, colorRes)

        @JvmStatic
        fun getDividerStyle(): DividerStyle = DividerStyle(palette.getMainColors().divider)
    }

    object ColorResolver {
        @JvmStatic
        fun getPalette(): Palette = palette
    }

    class Palette(private val bean: ThemeBean) {
        /** Background of floating surfaces (cards, toasts): the theme's B2. */
        fun getSurfaceColor(): Int = ThemeColorResolver.resolveColor(ThemeType.B2, bean)

        /** Text on those surfaces: the N1 foreground over B2. */
        fun getTextColorScheme(): TextColorScheme =
            TextColorScheme(ForegroundAlphaResolver.resolveAlpha(ThemeType.N1, getSurfaceColor(), bean))

        /** Whether the colour is light (relative luminance above one half), so dark art goes on it. */
        fun isLightColor(color: Int): Boolean =
            (0.299 * android.graphics.Color.red(color) + 0.587 * android.graphics.Color.green(color) +
                0.114 * android.graphics.Color.blue(color)) / 255 > 0.5

        /** Dividers (N7) and icon tints (N4) over those surfaces. */
        fun getMainColors(): MainColors = MainColors(
            ForegroundAlphaResolver.resolveAlpha(ThemeType.N7, getSurfaceColor(), bean),
            ForegroundAlphaResolver.resolveAlpha(ThemeType.N4, getSurfaceColor(), bean)
        )
    }

    class MainColors(val divider: Int, val tintColor: Int)

    class DividerStyle(val color: Int)

    class TextColorScheme(val textColor: Int)
}
