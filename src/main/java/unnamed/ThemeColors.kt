package unnamed

import com.tuya.smart.theme.config.bean.ThemeBean

/**
 * Colours of the app's theme for views drawn in code. No theme is configured here, so the
 * default theme (an empty ThemeBean: light b1 #F8F8F8) is resolved.
 */
object ThemeColors {

    object ColorResolver {
        @JvmStatic
        fun getPalette(): Palette = Palette(ThemeBean())
    }

    class Palette(private val bean: ThemeBean) {
        /** Background of floating surfaces (cards, toasts): the theme's B2. */
        fun getSurfaceColor(): Int = ThemeColorResolver.resolveColor(ThemeType.B2, bean)

        /** Text on those surfaces: the N1 foreground over B2. */
        fun getTextColorScheme(): TextColorScheme =
            TextColorScheme(ForegroundAlphaResolver.resolveAlpha(ThemeType.N1, getSurfaceColor(), bean))
    }

    class TextColorScheme(val textColor: Int)
}
