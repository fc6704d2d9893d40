/*
 * Sizes the pager to its tallest current page instead of filling the height it is given.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dialog view pager as tall as its tallest page.
 */
public class ScrollWrapContentViewPager extends ScrollViewPager {

    public ScrollWrapContentViewPager(Context context) {
        super(context);
    }

    public ScrollWrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each page is measured with the pager's own width spec and unlimited height to find
            // its natural height. Only pages currently attached as children count.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no children, or only empty ones, the parent's spec stays. Otherwise, pages of 300
        // px and 420 px give an exact height of 420.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
