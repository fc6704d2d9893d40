package unnamed;

import android.content.Context;

/**
 * Colours of the current theme.
 */
public final class ThemeColorPalette {
    public static final ThemeColorPalette INSTANCE = new ThemeColorPalette();

    private ThemeColorPalette() {
    }

    /**
     * The colour the theme gives a colour resource.
     */
    public int resolve(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }

    /**
     * Colours of the current theme for views drawn in code.
     */
    public ThemeColors.MainColors getColors() {
        return ThemeColors.palette.getMainColors();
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
