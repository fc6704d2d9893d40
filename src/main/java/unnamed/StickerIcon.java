/*
 * Draws a bitmap icon, with optional centred text, at a given centre point, and tests touches
 * against where it was last drawn. draw writes the same bounds that isTouched reads, so
 * hit-testing reflects the most recent draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.facebook.react.uimanager.PixelUtil;

public class StickerIcon {
    private Context context;
    private Matrix transform;
    private float[] point = new float[2];
    private RectF bounds;
    private Bitmap iconBitmap;
    private Paint textPaint;
    private String text;
    private boolean visible = true;

    public StickerIcon(Context context) {
        this.context = context;
        bounds = new RectF();
        transform = new Matrix();
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(PixelUtil.toPixelFromSP(12f));
    }


    public void setIconResource(int resId) {
        // The decoded bitmap must be set before draw is called, since draw reads its width and
        // height.
        iconBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public void draw(Canvas canvas, float cx, float cy) {
        if (!visible) {
            return;
        }
        point[0] = cx;
        point[1] = cy;

        // The half sizes use int division, so a 25 px wide bitmap gives a half-width of 12. The
        // target rectangle is then 24 px wide, and drawBitmap scales the bitmap into it.
        bounds.left = cx - iconBitmap.getWidth() / 2;
        bounds.right = cx + iconBitmap.getWidth() / 2;
        bounds.top = cy - iconBitmap.getHeight() / 2;
        bounds.bottom = cy + iconBitmap.getHeight() / 2;

        canvas.drawBitmap(iconBitmap, null, bounds, null);

        if (!TextUtils.isEmpty(text)) {
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // The font top is negative, so this centres the text vertically on the icon. For
            // example, top -12 and bottom 3 put the baseline 4.5 px below the centre.
            float baseline = bounds.centerY() - fontMetrics.top / 2f - fontMetrics.bottom / 2f;
            canvas.drawText(text, bounds.centerX(), baseline, textPaint);
        }
    }


    /**
     * Tests only the first pointer, with inclusive edges. Before the first draw the bounds are all
     * zero, so only a touch at (0,0) matches.
     */
    public boolean isTouched(MotionEvent event) {
        float upX = bounds.left;
        float rightX = bounds.right;

        float upY = bounds.top;
        float bottomY = bounds.bottom;

        return event.getX(0) >= upX && event.getX(0) <= rightX
                && event.getY(0) >= upY && event.getY(0) <= bottomY;
    }

}
