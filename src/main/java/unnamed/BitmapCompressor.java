package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapCompressor {

    /**
     * maxSize is in KB; integer division means 100.9 KB counts as 100.
     */
    public static byte[] compressToMaxKb(Bitmap bmp, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int options = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);//参数存入baos

        // Each pass lowers quality by 10, from 100 down. If the size never fits, the loop
        // stops after quality 0 and returns that result.
        while (baos.toByteArray().length / 1024 > maxSize && options >= 0) {//循环判断大小

            baos.reset();

            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);

            options -= 10;

        }

        return baos.toByteArray();
    }
}
