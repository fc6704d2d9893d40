/*
 * Draws several data series as polylines over a horizontal grid and an x axis of labelled columns.
 * Setters change one field and then invalidate, or call requestLayout when the measured size
 * depends on that field. onMeasure takes the width from xAxisPerWidth times the number of x items.
 * onDraw maps each numeric y label and value to a pixel row between a top margin of one y font
 * height and a bottom margin of one and a half x font heights. Series are drawn in pointsMap
 * order, with their colours looked up by series name in colorMap.
 */
package com.tuya.smart.uispecs.component.multiLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A chart of several lines: each series (by name) gives one value a column, drawn in the series'
 * colour against the y labels' range (the lowest to the highest label). Sizes are in dp.
 */
public class MultiLineChart extends View {
    /**
     * Draws lines and paths; onDraw switches it to STROKE for the series and back to FILL at the
     * end.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Draws both the x labels and the value tips.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean showGrid;
    private int gridColor = Color.LTGRAY;
    private int axisLineColor = Color.GRAY;
    /**
     * 0 by default, so without setWidth the width comes only from the columns.
     */
    private float widthDp;
    private float heightDp = 200;
    private String[] yItems = new String[0];
    private int yTextColor = Color.GRAY;
    private float yFontSize = 12;
    private float xAxisPerWidth = 40;
    private String[] xItems = new String[0];
    private int xTextColor = Color.GRAY;
    private float xFontSize = 12;
    private int xAxisInterval = 1;
    private String yAxisUnit = "";
    private boolean showTips;
    /**
     * A LinkedHashMap by default, so series are drawn in insertion order; a map passed to
     * setPointsMap replaces it as given.
     */
    private Map<String, String[]> pointsMap = new LinkedHashMap<>();
    private Map<String, String> colorMap = new HashMap<>();

    public MultiLineChart(Context context) {
        super(context);
    }

    public MultiLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float dp(float value) {
        // Converts dp to pixels using the current display density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setIsShowGrid(boolean show) {
        showGrid = show;
        invalidate();
    }

    public void setGridColor(int color) {
        gridColor = color;
        invalidate();
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
        invalidate();
    }

    public void setWidth(float widthDp) {
        this.widthDp = widthDp;
        requestLayout();
    }

    public void setHeight(float heightDp) {
        this.heightDp = heightDp;
        requestLayout();
    }

    public void setYItem(String[] items) {
        yItems = items == null ? new String[0] : items;
        invalidate();
    }

    public void setYAxisTextColor(int color) {
        yTextColor = color;
        invalidate();
    }

    public void setYAxisFontSize(float size) {
        yFontSize = size;
        invalidate();
    }

    public void setXAxisPerWidth(float widthDp) {
        xAxisPerWidth = widthDp;
        requestLayout();
    }

    public void setXItem(String[] items) {
        xItems = items == null ? new String[0] : items;
        requestLayout();
    }

    public void setXAxisTextColor(int color) {
        xTextColor = color;
        invalidate();
    }

    public void setXAxisFontSize(float size) {
        xFontSize = size;
        invalidate();
    }

    /** Every interval-th x title is drawn (1: all). */
    public void setXAxisInterval(int interval) {
        // Values below 1 are raised to 1, because the x label loop steps by this value and a step
        // of 0 would never advance.
        xAxisInterval = Math.max(interval, 1);
        invalidate();
    }

    public void setYAxisUnit(String unit) {
        yAxisUnit = unit == null ? "" : unit;
        invalidate();
    }

    public void setIsShowTips(boolean show) {
        showTips = show;
        invalidate();
    }

    public void setPointsMap(Map<String, String[]> points) {
        // A null map is replaced by an empty one, so onDraw can iterate without checks.
        pointsMap = points == null ? new LinkedHashMap<String, String[]>() : points;
        invalidate();
    }

    public void setPointsColorMap(Map<String, String> colors) {
        colorMap = colors == null ? new HashMap<String, String>() : colors;
        invalidate();
    }

    /** The plot is as wide as the columns need, or the set width when that is larger. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored. Example: 40 dp columns and 10 x items at density
        // 2 need 800 px, and with widthDp 300 (600 px) the measured width is 800.
        float columns = dp(xAxisPerWidth) * xItems.length;
        setMeasuredDimension((int) Math.max(columns, dp(widthDp)), (int) dp(heightDp));
    }

    /**
     * Returns NaN for null or non-numeric text, which onDraw treats as a missing value.
     */
    private static float parse(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            return Float.NaN;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The plot band leaves one and a half x font heights at the bottom for the x labels and
        // one y font height at the top.
        float bottom = getHeight() - sp(xFontSize) * 1.5f;
        float top = sp(yFontSize);
        // The two values start at opposite extremes so the first numeric label sets both; with no
        // numeric label they stay crossed, and the range check further down stops before the
        // series.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (String y : yItems) {
            float v = parse(y);
            if (!Float.isNaN(v)) {
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        paint.setStrokeWidth(1);
        if (showGrid && yItems.length > 1) {
            paint.setColor(gridColor);
            for (int i = 0; i < yItems.length; i++) {
                // Grid lines are spaced evenly from the bottom (i = 0) to the top; requiring at
                // least two labels also avoids a division by zero. For example, 5 labels with
                // bottom 380 and top 24 are 89 px apart.
                float y = bottom - (bottom - top) * i / (yItems.length - 1);
                canvas.drawLine(0, y, getWidth(), y, paint);
            }
        }
        paint.setColor(axisLineColor);
        canvas.drawLine(0, bottom, getWidth(), bottom, paint);
        float column = dp(xAxisPerWidth);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(xTextColor);
        textPaint.setTextSize(sp(xFontSize));
        for (int i = 0; i < xItems.length; i += xAxisInterval) {
            // Each label is centred in its column, with its baseline a third of the text size
            // above the bottom edge.
            canvas.drawText(xItems[i], column * i + column / 2, getHeight() - textPaint.getTextSize() / 3, textPaint);
        }
        // With no numeric y label, or with all labels equal, there is no range to scale against,
        // so only the grid, axis and x labels are drawn.
        if (max <= min) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(2));
        textPaint.setTextSize(sp(yFontSize));
        for (Map.Entry<String, String[]> series : pointsMap.entrySet()) {
            String color = colorMap.get(series.getKey());
            // A series with no colour entry uses the axis colour; an entry must be a string that
            // Color.parseColor accepts, such as #rrggbb.
            paint.setColor(color == null ? axisLineColor : Color.parseColor(color));
            textPaint.setColor(paint.getColor());
            Path path = new Path();
            boolean started = false;
            String[] values = series.getValue();
            // A null value array draws nothing for that series.
            for (int i = 0; values != null && i < values.length; i++) {
                float v = parse(values[i]);
                // A missing or non-numeric value breaks the line: the next valid point starts a
                // new sub-path with moveTo instead of joining across the gap.
                if (Float.isNaN(v)) {
                    started = false;
                    continue;
                }
                // Point i sits at the centre of column i, in line with x label i.
                float x = column * i + column / 2;
                // Linear scaling: with labels from 0 to 100, bottom 380 and top 24, a value of 25
                // lands at 380 - 356 * 0.25 = 291. Values outside the label range fall outside the
                // band.
                float y = bottom - (bottom - top) * (v - min) / (max - min);
                if (started) {
                    path.lineTo(x, y);
                } else {
                    path.moveTo(x, y);
                    started = true;
                }
                if (showTips) {
                    // The tip shows the raw text plus the unit, half a text height above the
                    // point.
                    canvas.drawText(values[i] + yAxisUnit, x, y - textPaint.getTextSize() / 2, textPaint);
                }
            }
            canvas.drawPath(path, paint);
        }
        // Returns the shared paint to the FILL style before the next draw.
        paint.setStyle(Paint.Style.FILL);
    }
}
