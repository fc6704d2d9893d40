/*
 * A Kotlin object that resolves theme colours for code-drawn views from its single private
 * ThemeBean. Palette and CurrentTheme are handed that same bean, and the nested ColorResolver and
 * ThemeColors read it directly, so every result here comes from one instance. Every call resolves
 * afresh and returns a new holder. Several nested names (Palette, ThemeColor, ToolbarStyle,
 * ThemeColors) repeat names used in the ThemeColors object but are separate types.
 */
package unnamed

import com.tuya.smart.theme.config.bean.ThemeBean

/**
 * The current theme's main colours. No theme is configured here, so the default theme (an empty
 * ThemeBean) is resolved.
 */
object ThemeManager {
    private val bean = ThemeBean()

    /**
     * A new Palette on each call, sharing this object's bean.
     */
    fun getPalette(): Palette = Palette(bean)

    /** Colour of the loading animation: the theme's main colour M1. */
    fun getLoadingIconColor(): Int = ThemeColorResolver.resolveColor(ThemeType.M1, bean)

    class Palette(private val bean: ThemeBean) {
        /** The main colour M1. */
        fun getPrimary(): ThemeColor = ThemeColor(ThemeColorResolver.resolveColor(ThemeType.M1, bean))
    }

    /**
     * Built by ThemeColors.ThemeColorPalette.getPrimary from M1 and by
     * ThemeColors.Palette.getDanger from M2.
     */
    class ThemeColor(val color: Int)

    /** The current theme, for views drawn in code. */
    fun currentTheme(): CurrentTheme = CurrentTheme(bean)

    class CurrentTheme(private val bean: ThemeBean) {
        /** Dividers: N7 over the surface B2. */
        fun dividerColor(): Int =
            ForegroundAlphaResolver.resolveAlpha(ThemeType.N7, ThemeColorResolver.resolveColor(ThemeType.B2, bean), bean)
    }

    /**
     * Static entry points for Java; each result holder is rebuilt on every call.
     */
    object ColorResolver {
        /** Switch on colour: the main colour M1. */
        /** Icon tints: N4 over the surface B2. */
        @JvmStatic
        fun getCurrentTheme(): IconTheme = IconTheme(
            ForegroundAlphaResolver.resolveAlpha(ThemeType.N4, ThemeColorResolver.resolveColor(ThemeType.B2, bean), bean)
        )

        /**
         * activeColor is M1; SwitchColors holds no colour for the off state.
         */
        @JvmStatic
        fun getSwitchColors(): SwitchColors = SwitchColors(ThemeColorResolver.resolveColor(ThemeType.M1, bean))

        /** Colours of idle controls: N4 over the surface B2. */
        @JvmStatic
        fun getThemeColors(): ThemeColors = ThemeColors(
            ForegroundAlphaResolver.resolveAlpha(ThemeType.N4, ThemeColorResolver.resolveColor(ThemeType.B2, bean), bean)
        )

        /** Status bar: the page background B1. */
        @JvmStatic
        fun getStatusBarColor(): Int = ThemeColorResolver.resolveColor(ThemeType.B1, bean)

        /** Links in text: the main colour M1. */
        @JvmStatic
        fun getLinkColor(): Int = ThemeColorResolver.resolveColor(ThemeType.M1, bean)

        /** Toolbar icons: N1 over the toolbar's surface B2. */
        @JvmStatic
        fun getToolbarStyle(): ToolbarStyle = ToolbarStyle(
            ForegroundAlphaResolver.resolveAlpha(ThemeType.N1, ThemeColorResolver.resolveColor(ThemeType.B2, bean), bean)
        )
    }

    class ToolbarStyle(private val icon: Int) {
        /**
         * valueOf gives a list with this one colour for every state, so pressed or disabled icons
         * get the same tint.
         */
        fun getIconColor(): android.content.res.ColorStateList = android.content.res.ColorStateList.valueOf(icon)
    }

    class SwitchColors(val activeColor: Int)

    class IconTheme(val iconTintColor: Int)

    /**
     * A nested class, not the top-level ThemeColors object. inactiveColor is fixed at
     * construction, while its getters read ThemeManager's bean on every call.
     */
    class ThemeColors(val inactiveColor: Int) {
        /** The main colour M1 (e.g. a seek bar's progress). */
        fun getPrimaryColor(): Int = ThemeColorResolver.resolveColor(ThemeType.M1, bean)

        /** Text colours over the surface B2. */
        fun getTextColors(): TextColors = TextColors(
            ForegroundAlphaResolver.resolveAlpha(ThemeType.N1, ThemeColorResolver.resolveColor(ThemeType.B2, bean), bean)
        )

        /** The track of a bar: N6 over the surface B2. */
        fun getTrackColor(): Int =
            ForegroundAlphaResolver.resolveAlpha(ThemeType.N6, ThemeColorResolver.resolveColor(ThemeType.B2, bean), bean)
    }

    /** Text colours; the primary one is the main text colour N1. */
    class TextColors(private val primary: Int) {
        fun getPrimaryColor(): Int = primary
    }
}
