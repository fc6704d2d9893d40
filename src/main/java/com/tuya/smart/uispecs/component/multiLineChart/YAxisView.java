/*
 * Draws only the y labels and a vertical axis line, so that it can sit beside a chart and line up
 * with its rows. It uses the same vertical band as MultiLineChart: a top margin of one y font
 * height and a bottom margin of one and a half x font heights when x items are set, so only the
 * count of xItems matters here. Setters invalidate, or call requestLayout when the measured size
 * depends on the field.
 */
package com.tuya.smart.uispecs.component.multiLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The fixed y axis beside a scrolling MultiLineChart: its y labels, bottom to top, and its axis
 * line; it leaves the x titles' height free at the bottom. Height is in dp.
 */
public class YAxisView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int axisLineColor = Color.GRAY;
    private float heightDp = 200;
    private String[] yItems = new String[0];
    private String[] xItems = new String[0];
    private int textColor = Color.GRAY;
    private float yFontSize = 12;
    private float xFontSize = 12;

    public YAxisView(Context context) {
        super(context);
    }

    public YAxisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
        invalidate();
    }

    public void setHeight(float heightDp) {
        this.heightDp = heightDp;
        requestLayout();
    }

    public void setYItem(String[] items) {
        yItems = items == null ? new String[0] : items;
        // The label text decides the measured width, so a new list needs a new layout.
        requestLayout();
    }

    public void setXItem(String[] items) {
        xItems = items == null ? new String[0] : items;
        invalidate();
    }

    public void setYAxisTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setYAxisFontSize(float size) {
        yFontSize = size;
        // The font size changes both the label widths and the padding, so the width has to be
        // measured again.
        requestLayout();
    }

    public void setXAxisFontSize(float size) {
        xFontSize = size;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(sp(yFontSize));
        float widest = 0;
        for (String item : yItems) {
            // The width is the widest label plus one y font height, which leaves half a font
            // height on each side of the right-aligned labels.
            widest = Math.max(widest, paint.measureText(item));
        }
        setMeasuredDimension((int) (widest + sp(yFontSize)),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without x items no space is kept for x labels and the rows spread over the full height,
        // while MultiLineChart always keeps that space.
        float bottom = getHeight() - (xItems.length > 0 ? sp(xFontSize) * 1.5f : 0);
        float top = sp(yFontSize);
        paint.setColor(axisLineColor);
        // Drawn one pixel in from the right edge so the line is not clipped.
        canvas.drawLine(getWidth() - 1, 0, getWidth() - 1, bottom, paint);
        paint.setColor(textColor);
        paint.setTextSize(sp(yFontSize));
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < yItems.length; i++) {
            // A single label sits on the bottom line, which avoids a division by zero. Otherwise i
            // = 0 is at the bottom: 3 labels with bottom 380 and top 24 go to 380, 202 and 24.
            float y = yItems.length == 1 ? bottom : bottom - (bottom - top) * i / (yItems.length - 1);
            // Adding a third of the text size roughly centres each label on its row.
            canvas.drawText(yItems[i], getWidth() - sp(yFontSize) / 2, y + paint.getTextSize() / 3, paint);
        }
    }
}
