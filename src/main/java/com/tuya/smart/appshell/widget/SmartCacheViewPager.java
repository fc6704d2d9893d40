package com.tuya.smart.appshell.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The tab shell's pager: its page listeners use the shell's own callback names (a = scrolled,
 * c = page selected, d = scroll state), and a(index, smooth) shows a page.
 */
public class SmartCacheViewPager extends ViewPager {

    public interface OnPageChangeListener {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void c(int position);

        void d(int state);
    }

    public SmartCacheViewPager(Context context) {
        super(context);
    }

    public SmartCacheViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(final OnPageChangeListener listener) {
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.a(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.c(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.d(state);
            }
        });
    }

    public void a(int index, boolean smoothScroll) {
        setCurrentItem(index, smoothScroll);
    }
}
