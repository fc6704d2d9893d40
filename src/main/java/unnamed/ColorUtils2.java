package unnamed;

import android.graphics.Color;

/**
 * Color math on packed ARGB ints.
 */
public final class ColorUtils2 {

  /**
   * Per-thread scratch buffer so callers would not share one array.
   */
  private static final ThreadLocal<double[]> tempHsl = new ThreadLocal<>();

  /**
   * Composite two potentially translucent colors over each other and returns the result.
   */
  public static int compositeColors(int foreground, int background) {
    int bgAlpha = Color.alpha(background);
    int fgAlpha = Color.alpha(foreground);
    int a = compositeAlpha(fgAlpha, bgAlpha);

    int r = compositeChannel(Color.red(foreground), fgAlpha,
            Color.red(background), bgAlpha, a);
    int g = compositeChannel(Color.green(foreground), fgAlpha,
            Color.green(background), bgAlpha, a);
    int b = compositeChannel(Color.blue(foreground), fgAlpha,
            Color.blue(background), bgAlpha, a);

    return Color.argb(a, r, g, b);
  }

  private static int compositeAlpha(int foregroundAlpha, int backgroundAlpha) {
    // Source-over alpha: 255 minus the product of the transparencies, e.g. 128 over 128 gives
    // 255-(127*127/255)=192.
    return 0xFF - (((0xFF - backgroundAlpha) * (0xFF - foregroundAlpha)) / 0xFF);
  }

  private static int compositeChannel(int fg, int fgA, int bg, int bgA, int a) {
    // Fully transparent result avoids dividing by zero.
    if (a == 0) return 0;
    // Premultiplied blend divided by result alpha; integer division truncates.
    return ((0xFF * fg * fgA) + (bg * bgA * (0xFF - fgA))) / (a * 0xFF);
  }

  /**
   * Sets the alpha component of {@code color} to be {@code alpha}.
   */
  public static int setAlpha(int color, int alpha) {
    if (alpha < 0 || alpha > 255) {
      throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }
    // Clears the old alpha byte before placing the new one in the top 8 bits.
    return (color & 0x00ffffff) | (alpha << 24);
  }

  /**
   * Blend {@code color1} and {@code color2} using the given ratio.
   *
   * @param ratio of which to blend. 0.0 will return {@code color1}, 0.5 will give an even blend,
   *              1.0 will return {@code color2}.
   */
  public static int blendColors(int color1, int color2,
                                float ratio) {
    // Ratio is not clamped; values outside 0..1 can push channels out of range before truncation.
    final float inverseRatio = 1f - ratio;
    float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);
    float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
    float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
    float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
    // Casts truncate, e.g. 0.5 between 0 and 255 gives 127.
    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }

}
