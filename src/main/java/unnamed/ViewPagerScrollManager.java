/*
 * Replaces a ViewPager's private scroller with a FixedDurationScroller at construction and records
 * whether the swap worked.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.uispecs.component.IScrollManager;

import java.lang.reflect.Field;

public class ViewPagerScrollManager implements IScrollManager {
    private boolean scrollerInstalled = false;
    private ViewPager viewPager;
    private FixedDurationScroller scroller;


    public ViewPagerScrollManager(ViewPager target) {
        scroller = new FixedDurationScroller(target.getContext());
        viewPager = target;

        // Swap ViewPager's private scroller for our own via reflection
        try {
            // Any failure, such as the field being missing or refusing the value, is caught and
            // leaves scrollerInstalled false, and the pager keeps its own scroller.
            Field e = ViewPager.class.getDeclaredField("mScroller");
            e.setAccessible(true);
            e.set(target, scroller);
            scrollerInstalled = true;
        } catch (Exception ex) {
            scrollerInstalled = false;
        }
    }
}
