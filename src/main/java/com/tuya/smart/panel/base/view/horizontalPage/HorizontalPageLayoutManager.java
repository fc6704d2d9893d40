/*
 * A horizontal GridLayoutManager whose span count is the number of rows, so items fill each column
 * from top to bottom before moving right. Item widths are forced so that exactly the given number
 * of columns fits across the list.
 */
package com.tuya.smart.panel.base.view.horizontalPage;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out in horizontal pages of rows x columns: each item is one column wide (the
 * list's width divided by columns), rows items stacked per column.
 */
public class HorizontalPageLayoutManager extends GridLayoutManager {

    private final int columns;

    public HorizontalPageLayoutManager(int rows, int columns) {
        super(null, rows, RecyclerView.HORIZONTAL, false);
        this.columns = columns;
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width > 0) {
            // Integer division; e.g. 1000px over 3 columns gives 333px items. Before the list has
            // a width, an item keeps its own width.
            child.getLayoutParams().width = width / columns;
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }
}
