/*
 * Adds nothing to ViewPager beyond its two constructors and serves as the base type for
 * ScrollWrapContentViewPager.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The dialogs' view pager.
 */
public class ScrollViewPager extends ViewPager {

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
