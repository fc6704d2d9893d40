/*
 * Wraps an inflated layout that holds a horizontal scroll view, a SimpleLineChart and a separate
 * YAxisView, and forwards setters to them. The chart's own y-axis is switched off at inflation, so
 * y-axis text styling goes to yAxisView alone, while height, maximum and tick count go to both
 * views. xAxisWidth and itemCount set the chart's width and, together with index, the scroll
 * offset. setXAxisWidth and setXAxisTitleArray retry both steps and setIndex retries the scroll,
 * so the three can arrive in any order. Color setters take strings for Color.parseColor, which
 * throws IllegalArgumentException on input it can't parse.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.tuya.smart.uispecs.component.simpleLineChart.SimpleLineChart;
import com.tuya.smart.uispecs.component.simpleLineChart.YAxisView;

public class SimpleLineChartView extends LinearLayout {

    private HorizontalScrollView scrollView;
    private SimpleLineChart chart;
    private YAxisView yAxisView;

    /**
     * Item to scroll to; 0 or negative turns scrolling off. The offset uses index itself, so index
     * 1 already scrolls by one item width.
     */
    private int index;
    /**
     * Per-item width, truncated from the float given to setXAxisWidth, so 49.9 becomes 49.
     */
    private int xAxisWidth;
    /**
     * Length of the last label array; it stays 0 until setXAxisTitleArray runs, which holds off
     * both sizing and scrolling.
     */
    private int itemCount;

    public SimpleLineChartView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(ChartResources.Layouts.panel_simple_linechat, null, false);
        scrollView = (HorizontalScrollView) view.findViewById(ChartResources.Ids.scrollView);
        chart = (SimpleLineChart) view.findViewById(ChartResources.Ids.simpleLineChart);
        yAxisView = (YAxisView) view.findViewById(ChartResources.Ids.yAxisView);
        // Turns off the chart's own y-axis, leaving yAxisView to draw it.
        chart.setYAxisIsShow(false);
        addView(view);
    }

    public void setIndex(int index) {
        this.index = index;
        scrollToIndex();
    }

    /**
     * Needs index, per-item width and item count all positive. Runs after layout via post so the
     * scroll view has its size; e.g. width 50 and index 4 scrolls to 50*4 = 200 dp.
     */
    private void scrollToIndex() {
        if (index <= 0 || xAxisWidth <= 0 || itemCount <= 0) {
            return;
        }
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int scrollWidth = xAxisWidth * index;
                scrollView.scrollTo(DensityUtils.dp2px(getContext(), scrollWidth), 0);
            }
        });
    }



    public void setYAxisHeight(float height) {
        // Height is truncated to int before it reaches either view.
        chart.setHeight((int) height);
        yAxisView.setHeight((int) height);
    }

    public void setYAxisMax(float max) {
        chart.setYAxisMax(max);
        yAxisView.setYAxisMax(max);
    }

    public void setYAxisNum(int num) {
        chart.setYAxisNum(num);
        yAxisView.setYAxisNum(num);
    }

    public void setYTextColor(String color) {
        yAxisView.setYAxisTextColor(Color.parseColor(color));
    }

    public void setYTextFontSize(float fontSize) {
        yAxisView.setYAxisFontSize(fontSize);
    }

    public void setXAxisWidth(float width) {
       xAxisWidth = (int) width;
       scrollToIndex();
       updateChartWidth();
    }

    /**
     * Keeps the chart at least one screen wide in dp: with a 360 dp screen, 12 items of 50 give
     * 600, while 5 items of 50 give 250 and are widened to 360.
     */
    private void updateChartWidth() {
        if (xAxisWidth <= 0 || itemCount <= 0) {
            return;
        }
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Pixel width divided by density gives the screen width in dp, truncated to int.
        int screenDp = (int) (dm.widthPixels/dm.density);
        int chartDp = xAxisWidth * itemCount;
        chart.setXAxisintervalWidth(xAxisWidth);
        chart.setWidth(Math.max(chartDp, screenDp));
    }

    public void setXAxisTitleArray(String[] itemArrays) {
        chart.setXItem(itemArrays);
        // itemArrays must be non-null, and its length sets the count used for width and scroll.
        itemCount = itemArrays.length;
        scrollToIndex();
        updateChartWidth();
    }

    public void setXTextColor(String color) {
        chart.setXAxisTextColor(Color.parseColor(color));
    }

    public void setXTextFontSize(float fontSize) {
        chart.setXAxisFontSize(fontSize);
    }

    public void setPointColor(String color) {
        chart.setPointColor(Color.parseColor(color));
    }

    public void setPointArray(String[] points) {
        chart.setPoints(points);
    }

    public void setPointTextColor(String color) {
        chart.setPointTextColor(Color.parseColor(color));
    }

    public void setPointTextFontSize(float fontSize) {
        chart.setPointFontSize(fontSize);
    }


    public void setShadowColor(String color) {
        chart.setShadowColor(Color.parseColor(color));
    }

    public void setShadowColorOpacity(float value) {
        chart.setShadowColorOpacity(value);
    }

}
