/*
 * Draws the whole chart onto the canvas in onDraw: column titles along the bottom, optional
 * horizontal grid lines, then the values as points joined by a line over a shaded area. Values are
 * kept as strings and parsed only when drawn; unreadable ones count as 0 and large ones are capped
 * at the y maximum. Every setter only stores its value and asks for a redraw, or for a new layout
 * in the case of the size setters.
 */
package com.tuya.smart.uispecs.component.simpleLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A single line chart: one point a column (values from 0 to the y maximum), the area under the
 * line shaded, each point's value over it and the column titles under the plot. Width and height
 * are in dp.
 */
public class SimpleLineChart extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean yAxisShown = true;
    private int widthDp;
    private int heightDp = 200;
    private float yAxisMax = 100;
    private int yAxisNum = 5;
    /**
     * Column width in dp; 0 shares the view's width equally among the columns.
     */
    private int xAxisIntervalWidth;
    private String[] xItems = new String[0];
    /**
     * xItems and points are never null, because setXItem and setPoints turn null into an empty
     * array.
     */
    private String[] points = new String[0];
    private int xAxisTextColor = Color.GRAY;
    private float xAxisFontSize = 12;
    private int pointColor = Color.BLUE;
    private int pointTextColor = Color.DKGRAY;
    private float pointFontSize = 12;
    private int shadowColor = Color.BLUE;
    private float shadowOpacity = 0.2f;

    public SimpleLineChart(Context context) {
        super(context);
    }

    public SimpleLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setYAxisIsShow(boolean show) {
        yAxisShown = show;
        invalidate();
    }

    public void setWidth(int widthDp) {
        this.widthDp = widthDp;
        requestLayout();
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

    public void setXAxisintervalWidth(int widthDp) {
        xAxisIntervalWidth = widthDp;
        invalidate();
    }

    public void setXItem(String[] items) {
        xItems = items == null ? new String[0] : items;
        invalidate();
    }

    public void setXAxisTextColor(int color) {
        xAxisTextColor = color;
        invalidate();
    }

    public void setXAxisFontSize(float size) {
        xAxisFontSize = size;
        invalidate();
    }

    public void setPointColor(int color) {
        pointColor = color;
        invalidate();
    }

    public void setPoints(String[] values) {
        points = values == null ? new String[0] : values;
        invalidate();
    }

    public void setPointTextColor(int color) {
        pointTextColor = color;
        invalidate();
    }

    public void setPointFontSize(float size) {
        pointFontSize = size;
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public void setShadowColorOpacity(float opacity) {
        shadowOpacity = opacity;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height always comes from heightDp, whatever the parent allows. The width does too
        // when widthDp is above 0; otherwise getDefaultSize takes the parent's width. For example,
        // widthDp 300 on a density-3 screen measures 900 px.
        int width = widthDp > 0 ? (int) dp(widthDp) : getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, (int) dp(heightDp));
    }

    /** The x of column i: the middle of its interval (intervals share the width when none is set). */
    private float columnX(int i, int count) {
        // For example, width 600 px, 4 columns and no interval set give an interval of 150, which
        // puts the columns at 75, 225, 375 and 525.
        float interval = xAxisIntervalWidth > 0 ? dp(xAxisIntervalWidth) : getWidth() / (float) Math.max(count, 1);
        return interval * i + interval / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(xAxisFontSize));
        // The plot's baseline leaves 1.5 title heights below it for the titles. For example, a
        // height of 400 px with 24 px text gives a bottom of 364.
        float bottom = getHeight() - textPaint.getTextSize() * 1.5f;
        // Titles and points share one column layout, sized by the longer array, so each point
        // lines up with its title.
        int count = Math.max(xItems.length, points.length);
        textPaint.setColor(xAxisTextColor);
        for (int i = 0; i < xItems.length; i++) {
            canvas.drawText(xItems[i], columnX(i, count), getHeight() - textPaint.getTextSize() / 2, textPaint);
        }
        if (yAxisShown) {
            linePaint.setColor(xAxisTextColor);
            linePaint.setStrokeWidth(1);
            for (int i = 0; i <= yAxisNum; i++) {
                // Grid lines span the same range the points use, from bottom up to two point-text
                // heights below the top. yAxisNum 5 draws 6 lines, and Math.max avoids dividing by
                // 0 when yAxisNum is 0.
                float y = bottom - (bottom - sp(pointFontSize) * 2) * i / Math.max(yAxisNum, 1);
                canvas.drawLine(0, y, getWidth(), y, linePaint);
            }
        }
        // With a maximum of 0 or less the scale below would have no meaning, so only the titles
        // and grid are drawn.
        if (points.length == 0 || yAxisMax <= 0) {
            return;
        }
        float top = sp(pointFontSize) * 2;
        Path line = new Path();
        Path area = new Path();
        textPaint.setColor(pointTextColor);
        textPaint.setTextSize(sp(pointFontSize));
        for (int i = 0; i < points.length; i++) {
            float value = parse(points[i]);
            float x = columnX(i, count);
            // For example, bottom 364, top 48, max 100 and value 50 give y = 364 - 316 * 0.5 =
            // 206.
            float y = bottom - (bottom - top) * Math.min(value, yAxisMax) / yAxisMax;
            if (i == 0) {
                line.moveTo(x, y);
                // The area starts on the baseline under the first point, so its outline rises to
                // the line, follows it and drops back at the last point.
                area.moveTo(x, bottom);
            }
            line.lineTo(x, y);
            area.lineTo(x, y);
            if (i == points.length - 1) {
                area.lineTo(x, bottom);
                area.close();
            }
            canvas.drawText(points[i], x, y - textPaint.getTextSize() / 2, textPaint);
        }
        shadowPaint.setColor(shadowColor);
        // setAlpha comes after setColor, which would otherwise reset the alpha from the colour.
        // For example, opacity 0.2 gives alpha 51.
        shadowPaint.setAlpha((int) (255 * Math.max(0, Math.min(1, shadowOpacity))));
        canvas.drawPath(area, shadowPaint);
        linePaint.setColor(pointColor);
        linePaint.setStrokeWidth(dp(2));
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(line, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
    }

    private static float parse(String value) {
        try {
            // A null or non-numeric string counts as 0 and plots on the baseline.
            return Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
