/*
 * Calls MapBitmapParser.generateBitmap with point codes, a colour map, a scale and a direction.
 * The success callback gets a base64 PNG at args[0], and the error callback gets a message. One
 * test decodes the image to check the rotated and scaled size. The other gives too few points for
 * the size and expects the error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The robot vacuum map: point codes and their colours become a base64 bitmap, oriented and scaled. */
@RunWith(RobolectricTestRunner.class)
public class MapBitmapParserTest {

    @Test
    public void pointsBecomeScaledRotatedBitmap() {
        AtomicReference<Object> ok = new AtomicReference<>();
        AtomicReference<Object> err = new AtomicReference<>();
        // 2 x 1 map: "00" red, "01" unknown (white); rotated right and scaled by 2 -> 2 wide, 4 high
        MapBitmapParser.generateBitmap(2, 1, "0001", 2, "{\"00\":\"#FF0000\"}", 2, "right",
                args -> ok.set(args[0]), args -> err.set(args[0]));
        assertNull(err.get());
        // The output is decoded as base64 and then as a bitmap to show it is a real image.
        // Rotating 2 by 1 gives 1 by 2, and scaling by 2 gives 2 by 4.
        byte[] png = Base64.decode((String) ok.get(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(bitmap);
        assertEquals(2, bitmap.getWidth());
        assertEquals(4, bitmap.getHeight());
    }

    @Test
    public void pointCountMustMatchSize() {
        AtomicReference<Object> err = new AtomicReference<>();
        // A 2 by 2 map needs 4 points; with 2 characters per point that is 8 characters, but
        // "0001" holds only 2 points, so only the error callback may run.
        MapBitmapParser.generateBitmap(2, 2, "0001", 2, "{\"00\":\"#FF0000\"}", 1, "up",
                args -> { throw new AssertionError("no bitmap expected"); }, args -> err.set(args[0]));
        assertEquals("params is not match", err.get());
    }
}
