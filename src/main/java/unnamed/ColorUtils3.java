/*
 * Converts between a colour light's text values and HSV numbers by slicing and formatting
 * fixed-width hex, with no state kept. The parsers expect the full fixed length, since substring
 * throws on shorter text. The float[] point form goes through Color.HSVToColor, while the int[]
 * form is printed as hex digits exactly as given.
 */
package unnamed;

import android.graphics.Color;

/**
 * The two text forms a colour light data point takes, and the colour the user picked:
 * the new form "hhhhssssvvvv" (hue 0-360, saturation and value 0-1000, four hex digits each);
 * the old form "rrggbbhhhhssvv" (the RGB colour, then hue, saturation 0-255 and value 0-255).
 */
public final class ColorUtils3 {
    private ColorUtils3() {
    }

    /** Hue, saturation and value of a new-form colour, as the numbers written. */
    public static float[] hsvFromNewHex(String hex) {
        // Reads three four-digit fields at offsets 0, 4 and 8: "00b403e803e8" gives 180, 1000,
        // 1000.
        return new float[]{Integer.parseInt(hex.substring(0, 4), 16), Integer.parseInt(hex.substring(4, 8), 16),
                Integer.parseInt(hex.substring(8, 12), 16)};
    }

    /** Hue, saturation and value of an old-form colour, as the numbers written. */
    public static float[] hsvFromOldHex(String hex) {
        // Skips the six RGB digits, then reads four, two and two: "ff00000000ffff" gives 0, 255,
        // 255.
        return new float[]{Integer.parseInt(hex.substring(6, 10), 16), Integer.parseInt(hex.substring(10, 12), 16),
                Integer.parseInt(hex.substring(12, 14), 16)};
    }

    /** The RGB colour ("rrggbb") of a picked point (hue 0-360, saturation and value 0-1). */
    public static String hexFromHsv(float[] pointHsv) {
        // Masking off the alpha byte that HSVToColor sets leaves exactly six digits for %06x: hue
        // 0, saturation 1, value 1 gives "ff0000".
        return String.format("%06x", Color.HSVToColor(pointHsv) & 0xffffff);
    }

    /** The new form of hue, saturation and value (0-360, 0-1000, 0-1000). */
    public static String hexFromHsv(int[] valueHsv) {
        return String.format("%04x%04x%04x", valueHsv[0], valueHsv[1], valueHsv[2]);
    }

    /** The old form: the point's RGB, then hue, saturation and value (0-360, 0-255, 0-255). */
    public static String hexFromHsv(float[] pointHsv, int[] valueHsv) {
        // The result is 14 characters when every value fits its field, which is the layout
        // hsvFromOldHex reads back.
        return hexFromHsv(pointHsv) + String.format("%04x%02x%02x", valueHsv[0], valueHsv[1], valueHsv[2]);
    }
}
