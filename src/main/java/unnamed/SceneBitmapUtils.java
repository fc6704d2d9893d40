/*
 * Produces new ARGB_8888 bitmaps for scene widget items. rounded is the shared core: it scales the
 * source to the target size and paints it through a clamped BitmapShader into a rounded rectangle,
 * so the corners outside the curve stay transparent. The public methods differ only in how they
 * choose the size and whether an icon is drawn on top.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

/** Bitmaps drawn for the scene widget's items: rounded, scaled to a size in dp, icon on a background. */
public final class SceneBitmapUtils {
    private SceneBitmapUtils() {
    }

    private static int px(int dip) {
        // Converts dp to pixels with the display density and rounds the result, never going below
        // 1, so sizes from here are never zero. For example, 40 dp at density 2.75 gives 110 px,
        // and 0 dp gives 1 px.
        return Math.max(1, Math.round(dip * AppServices.getApplication().getResources().getDisplayMetrics().density));
    }

    private static Bitmap rounded(Bitmap source, int width, int height, int radius) {
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    /** The file's image with rounded corners, or null when it can't be read. */
    public static Bitmap createRoundedBitmap(String path, int radius) {
        Bitmap icon = BitmapFactory.decodeFile(path);
        if (icon == null) {
            return null;
        }
        return rounded(icon, icon.getWidth(), icon.getHeight(), radius);
    }

    /** The background scaled to the size (the width no wider than maxWidthDip), corners rounded. */
    public static Bitmap createScaledBitmap(int maxWidthDip, int widthDip, int heightDip, int radius, Bitmap origin) {
        // The width is capped before conversion. For example, maxWidthDip 100 with widthDip 120
        // gives a bitmap 100 dp wide.
        return rounded(origin, px(Math.min(maxWidthDip, widthDip)), px(heightDip), radius);
    }

    /** The icon of the file drawn in the middle of the scaled background; null when it can't be read. */
    public static Bitmap createIconBitmap(String path, int widthDip, int heightDip, int radius, Bitmap origin) {
        Bitmap icon = BitmapFactory.decodeFile(path);
        if (icon == null) {
            return null;
        }
        Bitmap result = createScaledBitmap(widthDip, widthDip, heightDip, radius, origin);
        // The icon fills a centred square whose side is half the shorter side of the result. For
        // example, a 200×100 px result gives a 50 px square at left 75, top 25.
        int side = Math.min(result.getWidth(), result.getHeight()) / 2;
        int left = (result.getWidth() - side) / 2;
        int top = (result.getHeight() - side) / 2;
        new Canvas(result).drawBitmap(icon, null, new Rect(left, top, left + side, top + side), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
