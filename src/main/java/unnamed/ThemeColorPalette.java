/*
 * A Java singleton facade over the Kotlin ThemeColors object: it resolves colour resources,
 * exposes the shared palette and builds holders for selection marks. Mark fills and borders call
 * getColors(), which resolves MainColors afresh each time, so getBorderStyle returns a new holder
 * with current values. The nested Colors class forwards to ThemeColors.ThemeColorPalette, whose
 * own resolve calls back into INSTANCE here.
 */
package unnamed;

import android.content.Context;

/**
 * Colours of the current theme.
 */
public final class ThemeColorPalette {
    /**
     * An eager singleton; the private constructor keeps INSTANCE as the only instance.
     */
    public static final ThemeColorPalette INSTANCE = new ThemeColorPalette();

    private ThemeColorPalette() {
    }

    /**
     * The colour the theme gives a colour resource.
     */
    public int resolve(Context context, int colorRes) {
        // Resolves against the context's theme, so the same resource can give different colours in
        // differently themed contexts.
        return context.getResources().getColor(colorRes, context.getTheme());
    }

    /**
     * Colours of the current theme for views drawn in code.
     */
    public ThemeColors.MainColors getColors() {
        return ThemeColors.palette.getMainColors();
    }

    /** The palette of the current theme. */
    public ThemeColors.Palette getCurrentTheme() {
        return ThemeColors.palette;
    }

    /** A theme whose page background is dark. */
    public boolean isDarkTheme(ThemeColors.Palette theme) {
        // For example, a #F8F8F8 background gives 248/255 ≈ 0.97, which is above 0.5, so it is
        // light and not dark.
        return !theme.isLightColor(theme.getBackgroundColor());
    }

    /** Outlines of unselected marks: the divider colour. */
    public BorderStyle getBorderStyle() {
        return new BorderStyle(getColors().getDivider());
    }

    /** Fill of a selected mark: the theme's tint. */
    public int getSelectedColor() {
        // Resolved from ThemeColors' own bean, not from the palette that getColors reads.
        return ThemeColors.INSTANCE.getThemeColor();
    }

    /** Fill of an unselected mark: the divider colour. */
    public int getUnselectedColor() {
        return getColors().getDivider();
    }

    public static final class BorderStyle {
        private final int normalColor;

        BorderStyle(int normalColor) {
            this.normalColor = normalColor;
        }

        public int getNormalColor() {
            return normalColor;
        }
    }

    /** Colours of run-step marks. */
    public static final class Colors {
        public static int getTickColor() {
            return ThemeColors.ThemeColorPalette.getTickColor();
        }

        public static int getWarnColor() {
            return ThemeColors.ThemeColorPalette.getWarnColor();
        }
    }
}
