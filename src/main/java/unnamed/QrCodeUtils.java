/*
 * Renders a string as a square QR code bitmap with ZXing, drawing set modules in opaque black on a
 * transparent background.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public final class QrCodeUtils {
    /*生成二维码
    @param str 要生成二维码的字符串
    @param len 二维码的大小
    @return 生成的二维码
     */
    public static Bitmap createQrCodeBitmap(String str, int len) throws WriterException {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A zero margin removes the quiet zone, so modules reach the bitmap edges.
        hints.put(EncodeHintType.MARGIN, 0);
        QRCodeWriter QrWriter = new QRCodeWriter();
        BitMatrix bm = QrWriter.encode(str, BarcodeFormat.QR_CODE, len, len, hints);
        // Sizes are read from the returned matrix rather than from len, so the buffer matches what
        // encode produced.
        int w = bm.getWidth();
        int h = bm.getHeight();
        // Pixels stay 0, which is fully transparent in ARGB, unless a module is set; the index
        // y*w+x is row-major, so with w=200 the point (3,2) is 403.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (bm.get(x, y)) {
                    pixels[y * w + x] = 0xff000000;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
