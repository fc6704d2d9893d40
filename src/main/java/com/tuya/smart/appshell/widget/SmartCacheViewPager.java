/*
 * Adapts ViewPager's page callbacks to the shell's own listener interface and names page switching
 * showPage, so shell code reaches the pager through those two methods.
 */
package com.tuya.smart.appshell.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The tab shell's pager: its page listeners use the shell's own callback interface (scrolled,
 * page selected, scroll state), and showPage(index, smooth) shows a page.
 */
public class SmartCacheViewPager extends ViewPager {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public SmartCacheViewPager(Context context) {
        super(context);
    }

    public SmartCacheViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds a fresh forwarding wrapper and keeps no reference to it. Adding one listener
     * twice delivers every event twice, and removeOnPageChangeListener cannot take the wrapper
     * off.
     */
    public void addPageChangeListener(final OnPageChangeListener listener) {
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Delegates to setCurrentItem, which clamps an index outside the adapter's range to its first
     * or last page.
     */
    public void showPage(int index, boolean smoothScroll) {
        setCurrentItem(index, smoothScroll);
    }
}
