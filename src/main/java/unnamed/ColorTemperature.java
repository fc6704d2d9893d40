package unnamed;

import android.graphics.Color;

/**
 * Utility class for converting correlated color temperature (CCT) in Kelvin
 * to LED color values and managing color temperature ranges.
 */
public class ColorTemperature {

    /**
     * Converts an HSV color array back to an integer color value.
     *
     * @param hsv The HSV color array
     * @return The integer color value
     */
    public static int hsvToColor(float[] hsv) {
        // Expects an array of three values: hue from 0 to 360, saturation and value each from 0 to
        // 1.
        return Color.HSVToColor(hsv);
    }

    /**
     * Maps a value onto the 2500-9000 Kelvin range and converts it to an HSV color array.
     *
     * @param kelvin The value to map, 0 to 1000
     * @return The HSV color array [hue, saturation, value]
     */
    public static float[] kelvinToHsv(int kelvin) {
        // 500 maps to 2500 + 0.5 × 6500 = 5750 K. Values beyond 0 to 1000 extrapolate outside that
        // range.
        double normalizedTemperature = kelvinToNormalized(kelvin);
        int[] rgb = kelvinToRgb(normalizedTemperature);
        float[] hsv = new float[3];
        Color.RGBToHSV(rgb[0], rgb[1], rgb[2], hsv);
        return hsv;
    }

    /**
     * Converts a color temperature in Kelvin to HSV color array with a custom brightness level.
     *
     * @param kelvin The correlated color temperature in Kelvin
     * @param brightness The brightness level
     * @return The HSV color array [hue, saturation, value] 
     */
    public static float[] kelvinToHsvWithBrightness(int kelvin, int brightness) {
        // Convert Kelvin to RGB values
        int[] rgb = kelvinToRgb(kelvin);
        
        // Convert RGB to HSV
        float[] hsv = new float[3];
        // In this method the argument is taken directly as Kelvin and is not mapped from 0 to 1000
        // first.
        Color.RGBToHSV(rgb[0], rgb[1], rgb[2], hsv);
        
        // Apply brightness: divide by 10 for the value (V) component
        hsv[2] = brightness / 10.0f;
        
        // A brightness of 10 gives full value; anything above 10 gives V greater than 1.
        return hsv;
    }

    /**
     * Maps a value from 0 to 1000 linearly onto the 2500-9000 Kelvin range.
     *
     * @param kelvin The value to map
     * @return The color temperature in Kelvin
     */
    private static double kelvinToNormalized(int kelvin) {
        // The input is a slider position, not a real temperature: 0 gives 2500 K and 1000 gives
        // 9000 K.
        double normalized = interpolate(2500, 9000, ((double) kelvin) / 1000.0d);
        return normalized;
    }

    /**
     * Interpolates linearly between two values.
     *
     * @param min Minimum value
     * @param max Maximum value
     * @param t   Interpolation factor (0.0 to 1.0)
     * @return Interpolated value
     */
    private static double interpolate(int min, int max, double t) {
        return min + t * (max - min);
    }

    /**
     * Convert correlated color temperature (CCT) in Kelvin to an approximate
     * RGB color (0..255), returned as rounded integer RGB values.
     */
    private static int[] kelvinToRgb(double temp) {
        // Every formula below works in hundreds of Kelvin, so 6500 K becomes t = 65.
        double t = temp / 100.0d;

        double r, g, b;

        // Red
        if (t <= 66) {
            r = 255.0;
        } else {
            // The logarithm needs tt greater than 0, and since t is greater than 66 here, tt is at
            // least 11.
            double tt = t - 55.0;
            r = 351.97690566805693 + 0.114206453784165 * tt - 40.25366309332127 * Math.log(tt);
            if (r < 0) r = 0; if (r > 255) r = 255;
        }

        // Green
        if (t <= 66) {
            // For t ≤ 2 the logarithm is NaN or negative infinity, and the clamps then give 0
            // (negative infinity) or, for NaN, a rounded 0 as well.
            double tt = t - 2;
            g = -155.25485562709179 - 0.44596950469579133 * tt + 104.49216199393888 * Math.log(tt);
            if (g < 0) g = 0; if (g > 255) g = 255;
        } else {
            double tt = t - 50;
            g = 325.4494125711974 + 0.07943456536662342 * tt - 28.0852963507957 * Math.log(tt);
            if (g < 0) g = 0; if (g > 255) g = 255;
        }

        // Blue
        if (t >= 66) {
            b = 255.0;
        } else if (t <= 20) {
            // At 2000 K or below there is no blue at all; the log formula would go negative here.
            b = 0.0;
        } else {
            double tt = t - 10;
            b = -254.76935184120902 + 0.8274096064007395 * tt + 115.67994401066147 * Math.log(tt);
            if (b < 0) b = 0; if (b > 255) b = 255;
        }

        return new int[]{ (int) Math.round(r), (int) Math.round(g), (int) Math.round(b) };
    }

    /**
     * Maps a value from 0..1 onto 0.2..1.
     */
    public static float mapToMinimumRange(float value) {
        // A value of 0 gives 0.2 and 1 gives 1, so the output never drops below 20%.
        return value * 0.8f + 0.2f;
    }
    
}
