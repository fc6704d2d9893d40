/*
 * Wraps an inflated layout that holds a horizontal scroll view, a MultiLineChart and a separate
 * YAxisView, and forwards styling and data setters to them. Several setters, such as the y-axis
 * text color, the font sizes and the label arrays, are copied onto both views, while others reach
 * only the chart. index and pointSpacing together set a scroll offset, which is applied once both
 * are positive, whichever setter runs last. Color setters take strings for Color.parseColor, which
 * throws IllegalArgumentException on input it can't parse.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.tuya.smart.uispecs.component.multiLineChart.MultiLineChart;
import com.tuya.smart.uispecs.component.multiLineChart.YAxisView;

import java.util.Map;

public class MultiLineChartView extends LinearLayout {

    private MultiLineChart chart;
    private HorizontalScrollView scrollView;
    private YAxisView yAxisView;
    /**
     * Position to scroll to; 0 or negative turns scrolling off.
     */
    private int index;
    /**
     * Copied from setXAxisPerWidth and stays 0 until that setter runs, which holds off scrolling.
     */
    private float pointSpacing;

    public MultiLineChartView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so layout_ attributes on the layout's root are dropped and
        // addView applies default params.
        View view = mInflater.inflate(MultiChartResources.Layouts.multi_linechat, null, false);
        scrollView = (HorizontalScrollView) view.findViewById(MultiChartResources.Ids.scrollView);
        chart = (MultiLineChart) view.findViewById(MultiChartResources.Ids.lineChart);
        yAxisView = (YAxisView) view.findViewById(MultiChartResources.Ids.yAxisView);
        addView(view);
    }

    public void setIndex(int index) {
        this.index = index;
        scrollToIndex();
    }

    /**
     * Posted to the scroll view so the scroll runs later on the UI thread rather than inside the
     * setter; each call that passes the check posts another runnable.
     */
    private void scrollToIndex() {
        if (index <= 0 || pointSpacing <= 0) {
            return;
        }
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Index 1 gives offset 0; e.g. spacing 40 and index 3 give 80, which goes through
                // DensityUtils.dp2px before scrolling.
                float pxWidth = pointSpacing * (index - 1 );
                int  dpWidth =  DensityUtils.dp2px(getContext(), pxWidth);
                scrollView.scrollTo(dpWidth, 0);
            }
        });
    }

    public void setIsShowGrid(boolean isShowGrid) {
        chart.setIsShowGrid(isShowGrid);
    }

    public void setGridColor(String color) {
        chart.setGridColor(Color.parseColor(color));
    }

    public void setAxisLineColor(String color) {
        chart.setAxisLineColor(Color.parseColor(color));
        yAxisView.setAxisLineColor(Color.parseColor(color));
    }

    public void setXAxisWidth(float width) {
        chart.setWidth(width);
    }

    public void setYAxisHeight(float height) {
        chart.setHeight(height);
        yAxisView.setHeight(height);
    }

    /**
     * Both views are asked to relayout after new y labels, whereas setXAxisTitleArray only hands
     * the labels over.
     */
    public void setYAxisTitleArray(String[] arrays) {
        chart.setYItem(arrays);
        chart.requestLayout();
        yAxisView.setYItem(arrays);
        yAxisView.requestLayout();
    }

    public void setYTextColor(String color) {
        chart.setYAxisTextColor(Color.parseColor(color));
        yAxisView.setYAxisTextColor(Color.parseColor(color));
    }

    public void setYTextFontSize(float fontSize) {
        chart.setYAxisFontSize(fontSize);
        yAxisView.setYAxisFontSize(fontSize);
    }

    public void setXAxisPerWidth(float xAxisPerWidth) {
        chart.setXAxisPerWidth(xAxisPerWidth);
        // Stored for scrollToIndex, which is retried here so setIndex and this setter can be
        // called in either order.
        pointSpacing = xAxisPerWidth;
        scrollToIndex();
    }

    public void setXAxisTitleArray(String[] arrays) {
        chart.setXItem(arrays);
        yAxisView.setXItem(arrays);
    }

    public void setXTextColor(String color) {
        chart.setXAxisTextColor(Color.parseColor(color));
    }

    public void setXTextFontSize(float fontSize) {
        chart.setXAxisFontSize(fontSize);
        yAxisView.setXAxisFontSize(fontSize);
    }

    public void setXAxisInterval(int interval) {
        chart.setXAxisInterval(interval);
    }

    public void setYAxisUnit(String yAxisUnit) {
        chart.setYAxisUnit(yAxisUnit);
    }

    public void setIsShowTips(boolean isShowTips) {
        chart.setIsShowTips(isShowTips);
    }

    public void setPointsMap(Map<String, String[]> pointsMap) {
        chart.setPointsMap(pointsMap);
    }

    public void setPointsColorMap(Map<String, String> colorMap) {
        chart.setPointsColorMap(colorMap);
    }

}
