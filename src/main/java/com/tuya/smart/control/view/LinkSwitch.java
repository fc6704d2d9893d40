/*
 * A custom View that splits its width into switchNum equal cells and draws one rectangle per cell
 * in onDraw. Both setters store the value and call invalidate, so the next draw uses it.
 */
package com.tuya.smart.control.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The keys of a multi-key switch drawn side by side; the open key (1-based, 0 for none) is filled,
 * the others outlined.
 */
public class LinkSwitch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int switchNum = 1;
    /**
     * 0 by default, so no key is filled until it is set. Any value outside 1..switchNum also fills
     * none.
     */
    private int openPosition;

    public LinkSwitch(Context context) {
        this(context, null);
    }

    public LinkSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwitchNum(int switchNum) {
        this.switchNum = switchNum;
        invalidate();
    }

    public void setOpenPosition(int openPosition) {
        this.openPosition = openPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A width of 300 px with 3 keys gives 100 px cells. If switchNum is 0, the float division
        // does not throw and the loop draws nothing.
        float width = (float) getWidth() / switchNum;
        // The stroke is one density-independent pixel. Each rectangle is inset by it on all sides,
        // so neighbouring keys keep a gap of two strokes.
        float stroke = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(stroke);
        for (int i = 0; i < switchNum; i++) {
            paint.setColor(i + 1 == openPosition ? Color.rgb(0xFF, 0x5A, 0x28) : Color.GRAY);
            paint.setStyle(i + 1 == openPosition ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawRect(i * width + stroke, stroke, (i + 1) * width - stroke, getHeight() - stroke, paint);
        }
    }
}
