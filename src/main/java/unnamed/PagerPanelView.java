/*
 * Inflates a panel layout that holds a ScrollViewPager and manages that pager. It sets the
 * adapter, resets the pager to the first page, and drives an optional PagerTab indicator that
 * appears only when the pager has more than one child. Subclasses can change the layout and pager
 * ids through getLayoutId and getViewPagerId, which the constructor calls.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.uispecs.component.tab.PagerTab;

import java.lang.ref.WeakReference;

public class PagerPanelView {

    private ScrollViewPager viewPager;
    protected View rootView;
    private WeakReference<Activity> activityRef;
    private PagerTab pagerTab;

    public PagerPanelView(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
        // Inflated with no parent; callers attach it through getRootView.
        rootView =
            LayoutInflater.from(activityRef.get()).inflate(getLayoutId(), null);
        viewPager = (ScrollViewPager) rootView.findViewById(getViewPagerId());
        // Keeps up to four pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(4);

    }

    public void release() {
        if (activityRef != null) {
            // After release the activity is no longer reachable from here.
            activityRef.clear();
            activityRef = null;
        }
    }

    public ScrollViewPager getViewPager() {
        return viewPager;
    }

    public void setPagerTab(PagerTab pagerTab) {
        this.pagerTab = pagerTab;
    }

    public View getRootView() {
        return rootView;
    }

    public void setAdapter(RoomPagerAdapter pagerAdapter) {
        viewPager.setAdapter(pagerAdapter);
        resetPosition();
    }

    public void updateIndicator() {
        if (pagerTab != null) {
            // Uses the pager's child views, not the adapter's count: one child turns the indicator
            // off with mode 2, more gives mode 0.
            pagerTab.setHasIndicator(viewPager.getChildCount() > 1);
            pagerTab.setIndicatorMode(viewPager.getChildCount() <= 1 ?
                2 : 0);
            pagerTab.notifyDataSetChanged();
        }
    }


    public void resetPosition() {
        viewPager.setCurrentItem(0);

    }

    protected int getLayoutId() {
        return PanelR.layout.panel_activity_family_dev_list;
    }

    protected int getViewPagerId() {
        return PanelR.id.viewpager;
    }

}
