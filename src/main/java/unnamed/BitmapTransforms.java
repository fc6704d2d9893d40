/*
 * Each transform builds one Matrix, and apply draws the whole source through it with filtering on.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** New bitmaps turned, mirrored (left-right) or flipped (top-bottom) from a source. */
public final class BitmapTransforms {
    private BitmapTransforms() {
    }

    private static Bitmap apply(Bitmap source, Matrix matrix) {
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public static Bitmap rotate(Bitmap source, float degrees) {
        Matrix matrix = new Matrix();
        // At 90 or 270 degrees the width and height swap, so 640x480 becomes 480x640.
        matrix.postRotate(degrees);
        return apply(source, matrix);
    }

    public static Bitmap mirror(Bitmap source) {
        Matrix matrix = new Matrix();
        // A scale of -1 on x mirrors about the origin. createBitmap places the mapped bounds back
        // at zero, so no translate is needed.
        matrix.postScale(-1, 1);
        return apply(source, matrix);
    }

    public static Bitmap flipVertical(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.postScale(1, -1);
        return apply(source, matrix);
    }
}
