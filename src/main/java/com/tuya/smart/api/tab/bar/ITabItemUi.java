/*
 * Declares what the tab bar sets on one tab's view: selection, icons, title and its colours, and
 * the red point.
 */
package com.tuya.smart.api.tab.bar;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The view of one tab of the tab bar.
 */
public interface ITabItemUi {

    void setSelected(boolean selected);

    void setIconDrawable(Drawable drawable);

    /** The icons shown unselected and selected. */
    void setIcons(int normalIcon, int selectedIcon);

    /** The title colours unselected and selected. */
    void setTitleColors(int normalColor, int selectedColor);

    void setTitle(String title);

    void setRedPointViewVisible(boolean visible);

    /**
     * Returns the view that holds all these parts.
     */
    View getContentView();
}
