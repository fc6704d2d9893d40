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

    private val bean = ThemeBean()

    /** The theme's main colour M1. */
    fun getThemeColor(): Int = ThemeColorResolver.resolveColor(ThemeType.M1, bean)

    fun getActiveTextColor(): Int = getThemeColor()

    /** Idle text: N4 over the page background B1. */
    fun getInactiveTextColor(): Int =
        ForegroundAlphaResolver.resolveAlpha(ThemeType.N4, ThemeColorResolver.resolveColor(ThemeType.B1, bean), bean)

    fun getToolbarStyle(): ToolbarStyle = ToolbarStyle(ThemeColorResolver.resolveColor(ThemeType.B1, bean))

    class ToolbarStyle(val backgroundColor: Int)

    object Companion {
        @JvmStatic
        fun getTheme(): ThemeManager.Palette = ThemeManager.getPalette()
    }

    object ThemeColorPalette {
        /** The colour the context's theme gives a colour resource. */
        @JvmStatic
        fun resolve(context: Context, colorRes: Int): Int = unnamed.ThemeColorPalette.INSTANCE.resolve(context, colorRes)

        /** The colour the context's theme gives a colour resource. */
        @JvmStatic
        fun getColor(context: Context, colorRes: Int): Int = resolve(context, colorRes)

        @JvmStatic
        fun getDividerStyle(): DividerStyle = DividerStyle(palette.getMainColors().divider)

        /** Background of floating surfaces: the theme's B2. */
        @JvmStatic
        fun getBackgroundColor(): Int = palette.getSurfaceColor()

        /** Tick of a done step: the main colour M1. */
        @JvmStatic
        fun getTickColor(): Int = ThemeColorResolver.resolveColor(ThemeType.M1, bean)

        /** Mark of a failed step: the theme's M2. */
        @JvmStatic
        fun getWarnColor(): Int = ThemeColorResolver.resolveColor(ThemeType.M2, bean)
    }

    object ColorResolver {
        @JvmStatic
        fun getPalette(): Palette = palette

        @JvmStatic
        fun isDarkColor(color: Int): Boolean = !palette.isLightColor(color)

        @JvmStatic
        fun getTheme(): IconColors = IconColors(
            ForegroundAlphaResolver.resolveAlpha(ThemeType.N5, ThemeColorResolver.resolveColor(ThemeType.B1, bean), bean),
            ForegroundAlphaResolver.resolveAlpha(ThemeType.N4, ThemeColorResolver.resolveColor(ThemeType.B1, bean), bean)
        )
    }

    class Palette(private val bean: ThemeBean) {
        /** Background of floating surfaces (cards, toasts): the theme's B2. */
        fun getSurfaceColor(): Int = ThemeColorResolver.resolveColor(ThemeType.B2, bean)

        /** The main colour M1. */
        val primary: ThemeColor
            get() = ThemeColor(ThemeColorResolver.resolveColor(ThemeType.M1, bean))

        /** Page background: the theme's B1. */
        fun getBackgroundColor(): Int = ThemeColorResolver.resolveColor(ThemeType.B1, bean)

        /** Text over the page background: the N1 foreground over B1. */
        fun getTextColor(): Int = ForegroundAlphaResolver.resolveAlpha(ThemeType.N1, getBackgroundColor(), bean)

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

        /** Icon tint over floating surfaces (N4). */
        fun getTintColor(): Int = getMainColors().tintColor

        /** A colour resource as the current theme resolves it. */
        fun getColor(context: android.content.Context, colorRes: Int): Int =
            unnamed.ThemeColorPalette.INSTANCE.resolve(context, colorRes)
    }

    class ThemeColor(val rgb: Int)

    class MainColors(val divider: Int, val tintColor: Int)

    /** Arrows (N5) and hint icons (N4) over the page background. */
    class IconColors(val arrowColor: Int, val hintIconColor: Int)

    class DividerStyle(val color: Int)

    class TextColorScheme(val textColor: Int)
}
