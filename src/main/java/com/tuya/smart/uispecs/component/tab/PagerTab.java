/*
 * Keeps a row of TextViews in step with a ViewPager. setViewPager listens for page changes and
 * builds one tab per adapter page. A tap on a tab moves the pager, and each page change restyles
 * the tabs, scrolls the chosen one toward the middle and redraws the underline. The current index
 * is shared between select and onDraw. Tabs are rebuilt only by notifyDataSetChanged, which has to
 * be called again after the adapter's pages change.
 */
package com.tuya.smart.uispecs.component.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The tab strip of a view pager: one title a page (an ITabPagerAdapter's styled title when the
 * adapter is one), a tap selects the page, and the current tab is underlined (indicator mode 0;
 * other modes draw no line) in the checked typeface.
 */
public class PagerTab extends HorizontalScrollView {

    /**
     * The scroll view's only child. It holds one TextView per page in adapter order, so a child's
     * index is its page position.
     */
    private final LinearLayout tabs;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager viewPager;

    private Typeface checkedTypeface = Typeface.DEFAULT_BOLD;

    private boolean hasIndicator = true;

    private int indicatorMode;

    /**
     * Set by select and read by onDraw. It can name no child, for example while there are no tabs.
     */
    private int current;

    public PagerTab(Context context) {
        this(context, null);
    }

    public PagerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the tab row to the full width when the tabs are narrower than the view.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFF1082FE);
        setWillNotDraw(false);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The listener keeps the tabs in step with swipes as well as taps.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The adapter has to be set on the pager already, or no tabs are built.
        notifyDataSetChanged();
    }

    /**
     * The typeface is stored before setViewPager, so the first select already uses it.
     */
    public void a(ViewPager viewPager, Typeface checkedTypeface) {
        this.checkedTypeface = checkedTypeface;
        setViewPager(viewPager);
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorMode(int indicatorMode) {
        this.indicatorMode = indicatorMode;
        invalidate();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        // The old tabs are removed first, so the strip is left empty when there is no pager or
        // adapter.
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter instanceof ITabPagerAdapter
                    ? ((ITabPagerAdapter) adapter).getPageTitle2(i) : adapter.getPageTitle(i);
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only moves the pager; the restyle comes back through the page change
                    // listener.
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The new TextViews all start in the default typeface, so the current page has to be
        // marked again.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTypeface(i == position ? checkedTypeface : Typeface.DEFAULT);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // Centres the tab, clamped at 0 near the start. For example, a 1000 px view and a 200
            // px tab at 1200 scroll to 1200 - 400 = 800.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        // Only mode 0 draws a line; hasIndicator false or a missing tab draws nothing.
        if (!hasIndicator || indicatorMode != 0 || tab == null) {
            return;
        }
        float height = 2 * getResources().getDisplayMetrics().density;
        // A 2 dp bar along the bottom edge, exactly as wide as the tab.
        canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
    }
}
