/*
 * Draws page dots for a paged list. initDots rebuilds the row of equal-size dots, and selectDot
 * recolors every dot so that only the current page's dot is dark gray. Once the dots exist,
 * selectDot can be called on its own at each page change.
 */
package com.tuya.smart.panel.base.view.horizontalPage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page; the dot of the current page is dark.
 */
public class CircleIndicator extends LinearLayout {

    private int selected;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Builds count dots with the one at selected marked. */
    public void initDots(int count, int selected) {
        removeAllViews();
        // 6dp in pixels; e.g. density 3 gives 18px dots, and the half-size margins on both sides
        // leave an 18px gap between neighbours.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // Only selectDot colors the dots, so the new dots get their backgrounds here.
        selectDot(selected);
    }

    /** Marks the dot of page index. */
    public void selectDot(int index) {
        selected = index;
        // An index outside 0..count-1 leaves every dot light.
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == selected ? Color.DKGRAY : Color.LTGRAY);
            getChildAt(i).setBackground(circle);
        }
    }
}
