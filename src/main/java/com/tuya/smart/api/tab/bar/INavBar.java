/*
 * Declares the tab bar the shell drives: it builds the view, fills in the tabs, styles the bar,
 * listens for clicks and moves the selection.
 */
package com.tuya.smart.api.tab.bar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The app shell's tab bar.
 */
public interface INavBar {

    /** Makes the bar's view in parent. */
    View createView(Context context, ViewGroup parent);

    /** Puts the tab views (and their indicator views) in the bar. */
    void setTabViews(List<View> tabViews, List<View> indicatorViews);

    /**
     * Takes the divider's colour and height; the units are left to the implementation.
     */
    void setDividerStyle(int dividerColor, int dividerHeight);

    /** The bar's background colour. */
    void setBackgroundColor(int color);

    /** Told about clicks on the tab views. */
    void setOnTabClickListener(View.OnClickListener listener);

    /** Selects the tab at index. */
    void selectTab(int index, boolean smoothScroll);
}
