/*
 * Draws one filled rounded rectangle in a single color, spanning from left to right horizontally
 * and from the top edge down to height.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class RoundRectView extends View {

    private Paint paint;
    private int height;
    private float left;
    private float right;
    private RectF rect;
    private float radius;

    public RoundRectView(Context context) {
        super(context);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint();
        rect = new RectF();
    }

    public void setHeightAndRadius(int height, int radius) {
        this.height = height;
        // There is no invalidate here, so a new height and radius show only on the next redraw,
        // such as after setRangeAndColor.
        this.radius = radius;
    }

    public void setRangeAndColor(float left, float right, int color) {
        this.left = left;
        this.right = right;
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is rebuilt on each draw from the current fields, and radius is used for
        // both corner axes.
        rect.set(left, 0, right, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
