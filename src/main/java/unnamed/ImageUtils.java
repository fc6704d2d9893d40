/*
 * Shrinks a bitmap so its longer side is at most 150 px, then encodes it as JPEG, lowering the
 * quality until the bytes fit.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Thumbnails sent along with a WeChat share (WeChat takes at most 32 KB).
 */
public final class ImageUtils {

    private static final int THUMB_SIZE = 150;
    private static final int MAX_BYTES = 32 * 1024;

    private ImageUtils() {
    }

    public static byte[] toThumbData(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Example: 600×300 gives scale 0.25 and a 150×75 thumb; a 100×50 bitmap keeps scale 1 and
        // is not enlarged.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        int quality = 90;
        byte[] data;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (data.length > MAX_BYTES && quality > 10);
        return data;
    }
}
