/*
 * A Kotlin object that gives code-drawn views their theme colours, through nested holder objects
 * (Companion, ThemeColorPalette, ColorResolver) and small wrapper classes for results. Background
 * and main colours come from ThemeColorResolver.resolveColor. N foregrounds come from
 * ForegroundAlphaResolver.resolveAlpha, always measured against a background colour. Nothing is
 * cached: every getter resolves again and most return a new wrapper. Two ThemeBean instances are
 * involved: palette holds one, and the object-level helpers read bean.
 */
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

    /**
     * A separate instance from palette's bean; every function outside Palette resolves against
     * this one.
     */
    private val bean = ThemeBean()

    /** The theme's main colour M1. */
    fun getThemeColor(): Int = ThemeColorResolver.resolveColor(ThemeType.M1, bean)

    /**
     * Active text uses the same M1 resolution as getThemeColor.
     */
    fun getActiveTextColor(): Int = getThemeColor()

    /** Idle text: N4 over the page background B1. */
    fun getInactiveTextColor(): Int =
        ForegroundAlphaResolver.resolveAlpha(ThemeType.N4, ThemeColorResolver.resolveColor(ThemeType.B1, bean), bean)

    /**
     * Wraps the page background B1 as the toolbar background, in a new ToolbarStyle on each call.
     */
    fun getToolbarStyle(): ToolbarStyle = ToolbarStyle(ThemeColorResolver.resolveColor(ThemeType.B1, bean))

    /**
     * Holds only a background int. It is unrelated to ThemeManager.ToolbarStyle, which holds an
     * icon colour.
     */
    class ToolbarStyle(val backgroundColor: Int)

    /**
     * A plain nested object named Companion, not a companion object, so Java calls
     * ThemeColors.Companion.getTheme(). That returns ThemeManager's palette type, which only
     * offers getPrimary.
     */
    object Companion {
        @JvmStatic
        fun getTheme(): ThemeManager.Palette = ThemeManager.getPalette()
    }

    /**
     * Named like the Java class unnamed.ThemeColorPalette. Its resolve delegates into that class's
     * INSTANCE, and that class's Colors calls back into getTickColor and getWarnColor here.
     */
    object ThemeColorPalette {
        /** The colour the context's theme gives a colour resource. */
        @JvmStatic
        fun resolve(context: Context, colorRes: Int): Int = unnamed.ThemeColorPalette.INSTANCE.resolve(context, colorRes)

        /** The colour the context's theme gives a colour resource. */
        @JvmStatic
        fun getColor(context: Context, colorRes: Int): Int = resolve(context, colorRes)

        /**
         * Takes N7 over the surface B2 from palette.getMainColors(), which resolves all three
         * MainColors values even though only one is needed.
         */
        @JvmStatic
        fun getDividerStyle(): DividerStyle = DividerStyle(palette.getMainColors().divider)

        /** Background of floating surfaces: the theme's B2. */
        @JvmStatic
        fun getBackgroundColor(): Int = palette.getSurfaceColor()

        /** The theme as device cards read it (icon tint). */
        @JvmStatic
        fun getThemeConfig(): Palette = palette

        /** Fill of device cards: the floating surface's B2. */
        @JvmStatic
        fun getCardColor(): Int = palette.getSurfaceColor()

        /** Whether device cards and their tags are drawn rectangular (the tag style). */
        @JvmStatic
        fun isRectangleStyle(): Boolean = palette.isRectangleTagStyle()

        /** Tick of a done step: the main colour M1. */
        @JvmStatic
        fun getTickColor(): Int = ThemeColorResolver.resolveColor(ThemeType.M1, bean)

        /** The theme's main colour M1. */
        @JvmStatic
        fun getPrimary(): ThemeManager.ThemeColor = ThemeManager.ThemeColor(ThemeColorResolver.resolveColor(ThemeType.M1, bean))

        /** Mark of a failed step: the theme's M2. */
        @JvmStatic
        fun getWarnColor(): Int = ThemeColorResolver.resolveColor(ThemeType.M2, bean)

        /** A picked row of a side list: main colour M1 text on the surface B2. */
        @JvmStatic
        fun getCheckedTextColor(): Int = ThemeColorResolver.resolveColor(ThemeType.M1, bean)

        /**
         * Picked-row background: the surface B2, the same type as getBackgroundColor and
         * getCardColor, but resolved from the object's bean rather than palette's.
         */
        @JvmStatic
        fun getCheckedBackgroundColor(): Int = ThemeColorResolver.resolveColor(ThemeType.B2, bean)

        /** Other rows: N3 text on the page background B1. */
        @JvmStatic
        fun getNormalBackgroundColor(): Int = ThemeColorResolver.resolveColor(ThemeType.B1, bean)

        /** Colours of device cards: titles in the N1 foreground over the card's surface B2. */
        @JvmStatic
        fun getSecondary(): CardColors = CardColors(palette.getMainColors().primary)

        /** Tint of a card's state marks (its quick-function toggle): the main colour M1. */
        @JvmStatic
        fun getAccent(): Int = ThemeColorResolver.resolveColor(ThemeType.M1, bean)

        /**
         * RowTextColors carries only normalColor, the N3 value for unpicked rows; no picked-row
         * text colour is included.
         */
        @JvmStatic
        fun getTextColors(): RowTextColors = RowTextColors(
            ForegroundAlphaResolver.resolveAlpha(ThemeType.N3, ThemeColorResolver.resolveColor(ThemeType.B1, bean), bean)
        )
    }

    /**
     * A single-colour holder, built fresh on each call.
     */
    class RowTextColors(val normalColor: Int)

    /**
     * titleColor receives MainColors.primary, the N1-over-B2 value, through getSecondary.
     */
    class CardColors(val titleColor: Int)

    object ColorResolver {
        /**
         * Returns the shared palette itself, unlike ThemeManager.getPalette, which builds a new
         * one each call.
         */
        @JvmStatic
        fun getPalette(): Palette = palette

        /**
         * The exact negation of palette.isLightColor, so a score of 0.5 or below counts as dark.
         * For example, white scores 255/255 = 1, which is light, while pure red scores 0.299,
         * which is dark.
         */
        @JvmStatic
        fun isDarkColor(color: Int): Boolean = !palette.isLightColor(color)

        /**
         * arrowColor is N5 and hintIconColor is N4, both over B1 from the object's bean, in that
         * constructor order.
         */
        @JvmStatic
        fun getTheme(): IconColors = IconColors(
            ForegroundAlphaResolver.resolveAlpha(ThemeType.N5, ThemeColorResolver.resolveColor(ThemeType.B1, bean), bean),
            ForegroundAlphaResolver.resolveAlpha(ThemeType.N4, ThemeColorResolver.resolveColor(ThemeType.B1, bean), bean)
        )
    }

    /**
     * Inside Palette, bean means the constructor's value, which shadows ThemeColors.bean; every
     * member here resolves through it.
     */
    class Palette(private val bean: ThemeBean) {
        /**
         * Resolves on every read with no caching, so each property access repeats the work.
         */
        private fun color(type: ThemeType): Int = ThemeColorResolver.resolveColor(type, bean)

        /**
         * Wraps the resolved background in a new ThemeRuleNode; for example, m1Node.value2() is N2
         * over the M1 colour.
         */
        private fun node(type: ThemeType): ThemeRuleNode = ThemeRuleNode(color(type), bean)

        /** The theme's background (B) and main (M) colours, and the foregrounds on each (nodes). */
        val b1: Int get() = color(ThemeType.B1)
        val b2: Int get() = color(ThemeType.B2)
        val b3: Int get() = color(ThemeType.B3)
        val b4: Int get() = color(ThemeType.B4)
        val b5: Int get() = color(ThemeType.B5)
        val b6: Int get() = color(ThemeType.B6)
        /**
         * m1 resolves the same ThemeType.M1 that primary wraps in a ThemeColor.
         */
        val m1: Int get() = color(ThemeType.M1)
        val m2: Int get() = color(ThemeType.M2)
        val m3: Int get() = color(ThemeType.M3)
        val m4: Int get() = color(ThemeType.M4)
        val m5: Int get() = color(ThemeType.M5)
        val b1_2: Int get() = color(ThemeType.B1_2)
        val b2_2: Int get() = color(ThemeType.B2_2)
        val b3_2: Int get() = color(ThemeType.B3_2)
        val b4_2: Int get() = color(ThemeType.B4_2)
        val b5_2: Int get() = color(ThemeType.B5_2)
        val b6_2: Int get() = color(ThemeType.B6_2)
        /**
         * The suffixed names map straight to ThemeType constants of the same name; this class adds
         * nothing to them.
         */
        val m1_1: Int get() = color(ThemeType.M1_1)
        val m1_2: Int get() = color(ThemeType.M1_2)
        val m2_1: Int get() = color(ThemeType.M2_1)
        val m2_2: Int get() = color(ThemeType.M2_2)
        val m3_1: Int get() = color(ThemeType.M3_1)
        val m3_2: Int get() = color(ThemeType.M3_2)
        val m4_1: Int get() = color(ThemeType.M4_1)
        val m4_2: Int get() = color(ThemeType.M4_2)
        val m5_1: Int get() = color(ThemeType.M5_1)
        val m5_2: Int get() = color(ThemeType.M5_2)
        /**
         * Each node starts from exactly the matching colour above, so b2Node.value7() equals
         * getMainColors().divider.
         */
        val b1Node: ThemeRuleNode get() = node(ThemeType.B1)
        val b2Node: ThemeRuleNode get() = node(ThemeType.B2)
        val b3Node: ThemeRuleNode get() = node(ThemeType.B3)
        val b4Node: ThemeRuleNode get() = node(ThemeType.B4)
        val b5Node: ThemeRuleNode get() = node(ThemeType.B5)
        val b6Node: ThemeRuleNode get() = node(ThemeType.B6)
        val m1Node: ThemeRuleNode get() = node(ThemeType.M1)
        val m2Node: ThemeRuleNode get() = node(ThemeType.M2)
        val m3Node: ThemeRuleNode get() = node(ThemeType.M3)
        val m4Node: ThemeRuleNode get() = node(ThemeType.M4)
        val m5Node: ThemeRuleNode get() = node(ThemeType.M5)
        val b1_2Node: ThemeRuleNode get() = node(ThemeType.B1_2)
        val b2_2Node: ThemeRuleNode get() = node(ThemeType.B2_2)
        val b3_2Node: ThemeRuleNode get() = node(ThemeType.B3_2)
        val b4_2Node: ThemeRuleNode get() = node(ThemeType.B4_2)
        val b5_2Node: ThemeRuleNode get() = node(ThemeType.B5_2)
        val b6_2Node: ThemeRuleNode get() = node(ThemeType.B6_2)
        val m1_1Node: ThemeRuleNode get() = node(ThemeType.M1_1)
        val m1_2Node: ThemeRuleNode get() = node(ThemeType.M1_2)
        val m2_1Node: ThemeRuleNode get() = node(ThemeType.M2_1)
        val m2_2Node: ThemeRuleNode get() = node(ThemeType.M2_2)
        val m3_1Node: ThemeRuleNode get() = node(ThemeType.M3_1)
        val m3_2Node: ThemeRuleNode get() = node(ThemeType.M3_2)
        val m4_1Node: ThemeRuleNode get() = node(ThemeType.M4_1)
        val m4_2Node: ThemeRuleNode get() = node(ThemeType.M4_2)
        val m5_1Node: ThemeRuleNode get() = node(ThemeType.M5_1)
        val m5_2Node: ThemeRuleNode get() = node(ThemeType.M5_2)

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
            ForegroundAlphaResolver.resolveAlpha(ThemeType.N4, getSurfaceColor(), bean),
            ForegroundAlphaResolver.resolveAlpha(ThemeType.N1, getSurfaceColor(), bean)
        )

        /** Device tags are drawn round; the theme bean names no other tag shape. */
        fun isRectangleTagStyle(): Boolean = false

        /** Icon tint over floating surfaces (N4). */
        fun getTintColor(): Int = getMainColors().tintColor

        /** Tint of icons drawn beside texts: the icon tint. */
        fun getIconTintColor(): Int = getTintColor()

        /** Red of failures and deletions: the theme's M2. */
        fun getDanger(): ThemeManager.ThemeColor = ThemeManager.ThemeColor(color(ThemeType.M2))

        /** Green of success: the theme's M3. */
        fun getSuccess(): Int = color(ThemeType.M3)

        /** Icons drawn over the page background (N4). */
        fun getIconColors(): IconTint = IconTint(ForegroundAlphaResolver.resolveAlpha(ThemeType.N4, getBackgroundColor(), bean))

        /** A colour resource as the current theme resolves it. */
        fun getColor(context: android.content.Context, colorRes: Int): Int =
            unnamed.ThemeColorPalette.INSTANCE.resolve(context, colorRes)
    }

    /**
     * A bare int wrapper. It is distinct from ThemeManager.ThemeColor, whose field is named color.
     */
    class ThemeColor(val rgb: Int)

    /** Dividers (N7), tints (N4) and primary text (N1) over the surface colour. */
    class MainColors(val divider: Int, val tintColor: Int, val primary: Int)

    /** Arrows (N5) and hint icons (N4) over the page background. */
    class IconColors(val arrowColor: Int, val hintIconColor: Int)

    /**
     * Returned by getIconColors, new on each call.
     */
    class IconTint(val iconColor: Int)

    /**
     * Returned by ThemeColorPalette.getDividerStyle around the N7 value.
     */
    class DividerStyle(val color: Int)

    /**
     * Returned by getTextColorScheme around N1 over B2.
     */
    class TextColorScheme(val textColor: Int)
}
