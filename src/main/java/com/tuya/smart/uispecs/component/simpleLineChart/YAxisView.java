/*
 * Draws only the y labels, right-aligned near its right edge. The step heights use the same
 * formula as SimpleLineChart's grid lines, so the two line up when height, maximum, step count and
 * font sizes match. Text size is set in onMeasure, and onDraw relies on that.
 */
package com.tuya.smart.uispecs.component.simpleLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The fixed y axis beside a scrolling SimpleLineChart: num + 1 labels from 0 to the maximum.
 * Height is in dp.
 */
public class YAxisView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int heightDp = 200;
    private float yAxisMax = 100;
    private int yAxisNum = 5;
    private int textColor = Color.GRAY;
    private float fontSize = 12;

    public YAxisView(Context context) {
        super(context);
    }

    public YAxisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setHeight(int heightDp) {
        this.heightDp = heightDp;
        requestLayout();
    }

    public void setYAxisMax(float max) {
        yAxisMax = max;
        invalidate();
    }

    public void setYAxisNum(int num) {
        yAxisNum = num;
        invalidate();
    }

    public void setYAxisTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setYAxisFontSize(float size) {
        fontSize = size;
        invalidate();
    }

    /** The label of step i: an integer when the step falls on one. */
    String label(int i) {
        float value = yAxisMax * i / Math.max(yAxisNum, 1);
        // For example, max 100 with 5 steps gives 0, 20, 40 ... 100, while max 10 with 3 steps
        // gives 3.3333333 for step 1.
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize, getResources().getDisplayMetrics()));
        // The width fits the top label plus 8 dp. A middle label can be wider, for example
        // 3.3333333 under a top label of 10.
        int width = (int) (textPaint.measureText(label(yAxisNum)) + dp(8));
        setMeasuredDimension(width, (int) dp(heightDp));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        float size = textPaint.getTextSize();
        float bottom = getHeight() - size * 1.5f;
        float top = size * 2;
        for (int i = 0; i <= yAxisNum; i++) {
            // Step i sits i/num of the way from the bottom up to two text heights below the top,
            // as in the chart's grid.
            float y = bottom - (bottom - top) * i / Math.max(yAxisNum, 1);
            // The right edge is 4 dp in from the view's edge, and adding a third of the text size
            // roughly centres the digits on the step's line.
            canvas.drawText(label(i), getWidth() - dp(4), y + size / 3, textPaint);
        }
    }
}
