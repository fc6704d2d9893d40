/*
 * Places every adapter item in rows: each child is measured, put right of the previous one, and
 * moved to a new row below the tallest child of the current row when it would pass the right
 * padding edge. Vertical scrolling can be switched off through setScrollEnabled.
 */
package com.tuya.smart.dashboard.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right, starting a new line when the next one does not fit the width.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private boolean scrollEnabled = true;

    /** Whether the list scrolls vertically. */
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass lays out every item again from position 0, so the views already attached go to
        // the scrap first and are reused by getViewForPosition.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // A row that is still empty never wraps, so a child wider than the row sits alone on
            // its own row. Example: right edge 290 with children 120, 120, 120 wide: the third
            // child starts row two at the left padding.
            if (left + w > width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            left += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled;
    }
}
