/*
 * ViewPager whose touch handling is gated by one flag, so page swipes can be switched off while
 * code can still change pages.
 */
package com.tuya.smart.ipc.recognition.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the faces to add; swiping between pages can be turned off.
 */
public class AddFaceItemViewPager extends ViewPager {
    /**
     * True by default, so the pager swipes normally until setCanScroll(false).
     */
    private boolean canScroll = true;

    public AddFaceItemViewPager(Context context) {
        super(context);
    }

    public AddFaceItemViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is off, the pager neither intercepts nor consumes touches, so they reach
        // the page's own children and a swipe never moves the page.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
