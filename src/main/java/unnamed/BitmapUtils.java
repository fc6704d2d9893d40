/*
 * Captures an activity's screen and blurs bitmaps. captureScreen crops the decor view's drawing
 * cache below the status bar, and scaleAndBlurImage shrinks a bitmap, blurs it and enlarges it
 * back. Blurring uses the RenderScript intrinsic on API 17 and up and the pure-Java fastBlur below
 * that. Both blur either the bitmap given or a mutable copy, as their last flag says. Only
 * scaleAndBlurImage recycles bitmaps.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import com.tuya.smart.android.common.utils.L;

public final class BitmapUtils {

    public static Bitmap captureScreen(Activity activity) {
        Window window = activity.getWindow();
        if(window == null)
            return null;

        View view = window.getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        //the top margin of the status bar, which should not be contained in the screenshot.
        int topMargin = DateUtils2.getStatusBarHeight(activity);

        //the width of the bitmap
        int width = (int) getScreenSize(activity)[0];

        //the height of the bitmap
        int height = (int) getScreenSize(activity)[1]-topMargin;

        //make the bitmap.
        try{
            // The crop is screen width by screen height minus the status bar. A null cache or a
            // crop past the cache's edges throws, and catching Throwable turns that, or running
            // out of memory, into a null result.
            bitmap = Bitmap.createBitmap(bitmap, 0, topMargin, width, height);
        }catch (Throwable e) {
            L.e("BitmapUtils", "Error occurred while create screen shot :" + e);
            bitmap = null;
        }

        //destroy the cache to recycle memory.
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Width is at index 0 and height at index 1, both taken from the display metrics in pixels.
     */
    public static float[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float width = (float)metrics.widthPixels;
        float height = (float)metrics.heightPixels;
        float[] size = new float[]{width, height};
        return size;
    }


    //scale down the bitmap by specific percent, and blurring the bitmap.
    public static Bitmap scaleAndBlur(Context context, Bitmap bitmap, float scale, float radius) {
        return scaleAndBlurImage(context, bitmap, scale, radius, false);
    }

    /**
     * A null or zero-sized bitmap gives null. The blur runs on the shrunk copy: 1080x1920 at scale
     * 0.25 is blurred at 270x480, so a radius of 10 spreads over about 40 original pixels once
     * enlarged. With inPlace true the caller's bitmap is recycled before return and must not be
     * used again.
     */
    public static Bitmap scaleAndBlurImage(Context context, Bitmap bitmap, float scale, float radius, boolean inPlace) {
        if(isInvalidBitmap(bitmap))
            return null;

        //store the original bitmap size
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        //scale down
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // With scale 1, createBitmap can return the source object itself. That is why the blur
        // calls check scaled != bitmap before allowing in-place work on it.
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,true);

        //paint to canvas.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Canvas canvas = new Canvas();
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP);
        paint.setColorFilter(filter);
        canvas.scale(scale, scale);
        canvas.drawBitmap(scaled, 0 ,0 ,paint);

        //the method to blur the bitmap.
        Bitmap blurred;
        // ScriptIntrinsicBlur exists from API 17. fastBlur takes an int, so a radius of 7.8
        // becomes 7.
        if (Build.VERSION.SDK_INT >= 17) {
            blurred = renderScriptBlur(context, scaled, radius, inPlace && scaled != bitmap);
        } else {
            blurred = fastBlur(scaled, ((int) radius), inPlace && scaled != bitmap);
        }

        //return the blurred image.
        if(scale == 1){
            if(inPlace && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            return blurred;
        }

        // Enlarging back to the stored size restores the original dimensions. The small blurred
        // bitmap is then freed, as only the enlarged one is returned.
        Bitmap result = Bitmap.createScaledBitmap(blurred, width, height, true);
        if(blurred.isRecycled() == false){
            blurred.recycle();
        }

        if(inPlace && bitmap.isRecycled()==false){
            bitmap.recycle();
        }

        return result;
    }

    /**
     * Two passes, rows then columns, weight each neighbour within radius by a triangle, and
     * running sums keep the cost per pixel independent of radius. The bitmap written must be
     * mutable: the copy always is, and the caller's bitmap must be when canReuseInBitmap is true.
     * A radius below 1 becomes 1.
     */
    public static Bitmap fastBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        if (canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }
        if (radius < 1) {
            radius = 1;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The row pass writes blurred channels into R, G and B, and the column pass reads them and
        // writes the final colours back into pix.
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        int div = radius + radius + 1;
        int imgLen = w * h;
        int[] R = new int[imgLen];
        int[] G = new int[imgLen];
        int[] B = new int[imgLen];

        int[] vMin = new int[Math.max(w, h)];

        // temp is radius+1 and divScale is its square, the sum of all triangle weights, so
        // divTable[s] is s divided by that weight; its size fits the largest sum, 255 times
        // divScale. With radius 2: div is 5, divScale is 9, a flat channel of 100 sums to 900, and
        // divTable[900] is 100.
        int temp = (div + 1) >> 1;
        int divScale = temp*temp;
        int[] divTable = new int[divScale * 256];
        for (int i = 0; i < divScale*256; divTable[i] = (i / divScale), i++);
        int yi = 0, yw = 0;
        int[][] stack = new int[div][3];

        int rPlus1 = radius + 1;
        int yp;
        int x;
        int y;
        int i;
        int[] stackPoint;
        int rsum;
        int gsum;
        int bsum;
        int routSum;
        int goutSum;
        int boutSum;
        int rinSum;
        int ginSum;
        int binSum;

        for (y = 0; y < h; ++y) {
            // rinSum covers window samples at or left of centre and routSum those right of it.
            // Each step lowers the first group's weights by one and raises the second's by one, so
            // rsum can be updated from these two sums alone.
            rsum = gsum = bsum = routSum = goutSum = boutSum = rinSum = ginSum = binSum = 0;
            for (i = -radius; i <= radius; ++i) {
                // Clamping to 0 and wm repeats the border pixel beyond each edge.
                int p = pix[yi + Math.min(wm, Math.max(i, 0))];
                int[] sir = stack[i + radius];
                sir[0] = (p & 16711680) >> 16;
                sir[1] = (p & '\uff00') >> 8;
                sir[2] = p & 255;
                // For radius 2 the weights are 1, 2, 3, 2, 1.
                int rbs = rPlus1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {
                    routSum += sir[0];
                    goutSum += sir[1];
                    boutSum += sir[2];
                } else {
                    rinSum += sir[0];
                    ginSum += sir[1];
                    binSum += sir[2];
                }
            }

            int stackPointer = radius;
            for (x = 0; x < w; ++x) {
                R[yi] = divTable[rsum];
                G[yi] = divTable[gsum];
                B[yi] = divTable[bsum];
                // To slide one pixel right: drop the left half's weight, take the oldest sample
                // out of the ring, store the entering pixel in its slot, add the right half's
                // weight, then move the new centre sample from routSum into rinSum.
                rsum -= rinSum;
                gsum -= ginSum;
                bsum -= binSum;
                stackPoint = stack[(stackPointer - radius + div) % div];
                rinSum -= stackPoint[0];
                ginSum -= stackPoint[1];
                binSum -= stackPoint[2];
                // The entering index depends only on x, so vMin is filled on the first row and
                // reused for every later row.
                if (y == 0) {
                    vMin[x] = Math.min(x + radius + 1, wm);
                }

                int pp = pix[yw + vMin[x]];
                stackPoint[0] = (pp & 16711680) >> 16;
                stackPoint[1] = (pp & '\uff00') >> 8;
                stackPoint[2] = pp & 255;
                routSum += stackPoint[0];
                goutSum += stackPoint[1];
                boutSum += stackPoint[2];
                rsum += routSum;
                gsum += goutSum;
                bsum += boutSum;
                stackPointer = (stackPointer + 1) % div;
                stackPoint = stack[(stackPointer) % div];
                rinSum += stackPoint[0];
                ginSum += stackPoint[1];
                binSum += stackPoint[2];
                routSum -= stackPoint[0];
                goutSum -= stackPoint[1];
                boutSum -= stackPoint[2];
                ++yi;
            }

            yw += w;
        }

        for (x = 0; x < w; ++x) {
            rsum = gsum = bsum = routSum = goutSum = boutSum = rinSum = ginSum = binSum = 0;
            // The column window starts radius rows above the top, and Math.max clamps those rows
            // to row 0. yp stops moving near the last row, so images shorter than the radius
            // repeat that row.
            yp = -radius * w;
            for (i = -radius; i <= radius; ++i) {
                yi = Math.max(0, yp) + x;
                stackPoint = stack[i + radius];
                stackPoint[0] = R[yi];
                stackPoint[1] = G[yi];
                stackPoint[2] = B[yi];
                int rbs = rPlus1 - Math.abs(i);
                rsum += (R[yi] * rbs);
                gsum += (G[yi] * rbs);
                bsum += (B[yi] * rbs);
                if (i > 0) {
                    routSum += stackPoint[0];
                    goutSum += stackPoint[1];
                    boutSum += stackPoint[2];
                } else {
                    rinSum += stackPoint[0];
                    ginSum += stackPoint[1];
                    binSum += stackPoint[2];
                }

                if (i < hm) {
                    yp += w;
                }
            }

            yi = x;
            int stackPointer = radius;
            for (y = 0; y < h; ++y) {
                // keep the original alpha channel
                pix[yi] = (pix[yi] & ~0xffffff) | (divTable[rsum] << 16) | (divTable[gsum] << 8) | (divTable[bsum]);
                rsum -= rinSum;
                gsum -= ginSum;
                bsum -= binSum;
                stackPoint = stack[(stackPointer - radius + div) % div];
                rinSum -= stackPoint[0];
                ginSum -= stackPoint[1];
                binSum -= stackPoint[2];
                // In this pass vMin holds a row offset already multiplied by w.
                if (x == 0) {
                    vMin[y] = Math.min(y + rPlus1, hm) * w;
                }

                int p = x + vMin[y];
                stackPoint[0] = R[p];
                stackPoint[1] = G[p];
                stackPoint[2] = B[p];
                routSum += stackPoint[0];
                goutSum += stackPoint[1];
                boutSum += stackPoint[2];
                rsum += routSum;
                gsum += goutSum;
                bsum += boutSum;
                stackPointer = (stackPointer + 1) % div;
                stackPoint = stack[stackPointer];
                rinSum += stackPoint[0];
                ginSum += stackPoint[1];
                binSum += stackPoint[2];
                routSum -= stackPoint[0];
                goutSum -= stackPoint[1];
                boutSum -= stackPoint[2];
                yi += w;
            }
        }

        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * The intrinsic works on a four-byte-per-pixel element and accepts radii above 0 up to 25. Its
     * output allocation is copied back over bitmap, which is sentBitmap itself when
     * canReuseInBitmap is true and a mutable copy otherwise.
     */
    public static Bitmap renderScriptBlur(Context context, Bitmap sentBitmap, float radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        if (canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }

        RenderScript rs = null;
        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(input);
            script.setRadius(radius);
            script.forEach(output);
            output.copyTo(bitmap);
        } finally {
            if (rs != null) {
                rs.destroy();
            }
        }
        return bitmap;
    }

    private static boolean isInvalidBitmap(Bitmap bitmap){
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }
}
