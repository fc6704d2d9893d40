/*
 * Default bottom navigation bar: it inflates its layout into a parent, lays the tab buttons out
 * side by side and marks one indicator view as selected. createView must run before setTabViews,
 * and setTabViews before setOnTabClickListener and selectTab, because each reads fields the step
 * before it sets.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tuya.smart.api.tab.bar.INavBar;

import java.util.List;

public class DefaultNavBar implements INavBar {

    private int selectedIndex = -1;
    private List<View> tabViews;
    private View rootView;
    private List<View> indicatorViews;
    private ViewGroup tabContainer;
    private View divider;

    @Override
    public View createView(Context context, ViewGroup parent) {
        // With a non-null parent the layout is attached to it and the parent itself is returned,
        // so later lookups search the whole parent.
        rootView = View.inflate(context, TabResources.Layout.appshell_nav_bar, parent);
        return rootView;
    }

    @Override
    public void setTabViews(List<View> tabViews, List<View> indicatorViews) {
        this.tabViews = tabViews;
        this.indicatorViews = indicatorViews;
        tabContainer = (LinearLayout) rootView.findViewById(TabResources.Id.tab_widget);
        for (View tabView : this.tabViews) {
            // Zero width with weight 1 splits the row evenly; for example, four tabs each get a
            // quarter of the width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            tabContainer.addView(tabView, layoutParams);
        }
        divider = rootView.findViewById(TabResources.Id.tab_divider);

    }

    @Override
    public void setDividerStyle(int dividerColor, int dividerHeight) {
        if (divider != null) {
            divider.setBackgroundColor(dividerColor);
            ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
            layoutParams.height = dividerHeight;
            divider.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        if (tabContainer != null) {
            tabContainer.setBackgroundColor(color);
        }
    }

    @Override
    public void setOnTabClickListener(View.OnClickListener listener) {
        for (View tabView : tabViews) {
            tabView.setOnClickListener(listener);
        }
    }

    @Override
    public void selectTab(int index, boolean smoothScroll) {
        final int size = indicatorViews.size();
        if (size <= 0) {
            return;
        }
        // Indexes are clamped rather than rejected: with three indicators, 5 selects 2 and -1
        // selects 0. Reselecting the current index does nothing.
        if (index < 0) {
            index = 0;
        } else if (index >= size) {
            index = size - 1;
        }
        if (selectedIndex == index) {
            return;
        }
        selectedIndex = index;
        for (int i = 0; i < size; i++) {
            indicatorViews.get(i).setSelected(i == selectedIndex);
        }
    }
}
