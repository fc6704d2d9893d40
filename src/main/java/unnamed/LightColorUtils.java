/*
 * kelvinToHsv works out an RGB triple from the temperature with piecewise curves, rounds and
 * bounds each channel to 0..255, and converts it to HSV through android Color.
 * kelvinToHsvWithBrightness then replaces only the value component. hsvToColor turns any of these
 * results into a packed colour int.
 */
package unnamed;

import android.graphics.Color;

/**
 * Colours of a light: the colour of white light of a colour temperature, and HSV helpers.
 */
public class LightColorUtils {

    /**
     * The HSV colour of white light of the given temperature (kelvin), at full brightness.
     */
    public static float[] kelvinToHsv(int kelvin) {
        double t = kelvin / 100.0;
        // Red is full up to t = 66; e.g. 6600 K gives t = 66, red 255, green 99.47 × ln 66 −
        // 161.12 ≈ 255.6 (clamped to 255) and blue 255, so the HSV is (0, 0, 1).
        double r = t <= 66 ? 255 : 329.698727446 * Math.pow(t - 60, -0.1332047592);
        double g = t <= 66 ? 99.4708025861 * Math.log(t) - 161.1195681661
                : 288.1221695283 * Math.pow(t - 60, -0.0755148492);
        // Blue is 0 up to t = 19, e.g. at 1500 K, and full from t = 66 upward.
        double b = t >= 66 ? 255 : t <= 19 ? 0 : 138.5177312231 * Math.log(t - 10) - 305.0447927307;
        float[] hsv = new float[3];
        Color.RGBToHSV(clamp(r), clamp(g), clamp(b), hsv);
        return hsv;
    }

    /**
     * As kelvinToHsv, with the value taken from a brightness of 0..1000.
     */
    public static float[] kelvinToHsvWithBrightness(int kelvin, int brightness) {
        float[] hsv = kelvinToHsv(kelvin);
        // Only the value is replaced, e.g. brightness 500 gives 0.5, while 1200 gives 1 and a
        // negative brightness gives 0 after toBrightnessScale.
        hsv[2] = toBrightnessScale(brightness / 1000f);
        return hsv;
    }

    public static int hsvToColor(float[] hsv) {
        return Color.HSVToColor(hsv);
    }

    /**
     * A brightness ratio as an HSV value, kept within 0..1.
     */
    public static float toBrightnessScale(float brightness) {
        return Math.max(0f, Math.min(1f, brightness));
    }

    private static int clamp(double v) {
        // Rounds first, then bounds the result, e.g. 255.6 → 256 → 255 and −3.2 → −3 → 0.
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }
}
