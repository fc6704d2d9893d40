package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A page of shared devices: the subclass's layout with a pager of device lists under a tab strip.
 */
public abstract class BaseShareListView {
    protected final Activity activity;
    protected final View rootView;
    protected final ViewPager viewPager;
    protected final View tabView;

    public BaseShareListView(Activity activity) {
        this.activity = activity;
        // The layout ids come from the subclass, so they must not depend on its fields.
        rootView = LayoutInflater.from(activity).inflate(getLayoutResId(), null);
        viewPager = rootView.findViewById(getViewPagerResId());
        tabView = rootView.findViewById(getTabResId());
    }

    /** Draws the pages again from their adapter. */
    public void refresh() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    protected abstract int getLayoutResId();

    protected abstract int getViewPagerResId();

    protected abstract int getTabResId();
}
