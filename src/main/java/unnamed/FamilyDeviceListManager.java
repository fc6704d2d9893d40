/*
 * Inflates a layout that holds a pager of room pages and a tab strip, and keeps the current room
 * id in step with the selected page. Subclasses supply the layout and view ids and react to room
 * changes in onRoomIdChanged. setPagerAdapter attaches an adapter, links the tabs and returns to
 * page zero. Page selection then goes through PageChangeLogger into loadRoomId, which asks a
 * FamilyRoomAdapter for the page's room id and passes the shared holder to the subclass.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.homepage.device.list.api.IRoomIdHolder;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.uispecs.component.tab.PagerTab;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * 首页设备列表（从xml中加载布局）
 **/
public abstract class FamilyDeviceListManager {
    private WeakReference<Activity> activityRef;
    protected View rootView;
    protected ScrollViewPager viewPager;
    private PagerTab tabBar;

    /**
     * Holds the last known room id. It starts as null and keeps its old value when a page yields
     * no id.
     */
    private final IRoomIdHolder roomIdHolder = new IRoomIdHolder() {
        private Long roomId;

        @Override
        public void setRoomId(Long roomId) {
            this.roomId = roomId;
        }

        @Override
        public Long getRoomId() {
            return roomId;
        }
    };

    public FamilyDeviceListManager(Activity activity) {
        activityRef = new WeakReference<>(activity);
        // getLayoutId, getViewPagerId and getTabId are called during construction, so subclasses
        // must answer them without their own fields. With a null parent, the root's layout params
        // apply only once a caller adds rootView to a container.
        rootView = LayoutInflater.from(activityRef.get()).inflate(getLayoutId(), null);
        viewPager = rootView.findViewById(getViewPagerId());
        tabBar = rootView.findViewById(getTabId());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 sends one extra tracking event on top of the one sent for every
                // selection.
                if (i == 0) {
                    Tracker.trackEvent("4NO8ufDvZKwToTYY2AogA");
                }
                Tracker.trackEvent("4u8FFj1aelqnwLIfBsDts");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // This second listener updates the room id on each selection.
        viewPager.addOnPageChangeListener(new PageChangeLogger(this));
    }

    public void release() {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The page is reset last, so the room id is read from the new adapter.
     */
    public void setPagerAdapter(BasePagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        tabBar.setViewPager(viewPager);
        resetToFirstPage();
    }

    public void clearPages() {
        viewPager.removeAllViews();
    }

    public void refreshTabs() {
        tabBar.notifyDataSetChanged();
    }

    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    protected abstract int getLayoutId();

    protected abstract int getViewPagerId();

    protected abstract int getTabId();

    public void resetToFirstPage() {
        int pos = viewPager.getCurrentItem();
        L.d("FamilyDeviceListManager", "currentItem: " + pos);
        // When the pager is already on page 0, setCurrentItem(0) fires no page-selected event, so
        // the room id is loaded here. From any other page, the listener loads it.
        if(pos == 0) {
            loadRoomId(pos);
        }
        viewPager.setCurrentItem(0);
    }

    public void setLoadingVisible(int visible) {
        if (visible == View.VISIBLE) {
            ViewVisibility.show(rootView);
        } else {
            ViewVisibility.hide(rootView);
        }
    }

    private void loadRoomId(int pos) {
        // Only a FamilyRoomAdapter maps pages to rooms; with any other adapter the subclass is not
        // notified.
        if (viewPager.getAdapter() instanceof FamilyRoomAdapter) {
            FamilyRoomAdapter familyRoomAdapter = (FamilyRoomAdapter) viewPager.getAdapter();
            Long roomId = familyRoomAdapter.getRoomId(pos);
            L.d("FamilyDeviceListManager", String.format(Locale.ENGLISH, "roomId is %d", roomId));
            // A null id (no view cached for that page) keeps the previous id, but the subclass is
            // still notified.
            if (roomId != null) {
                roomIdHolder.setRoomId(roomId);
            }
            onRoomIdChanged(roomIdHolder);
        }
    }

    protected abstract void onRoomIdChanged(IRoomIdHolder roomIdHolder);

    static class PageChangeLogger implements ViewPager.OnPageChangeListener {
        private FamilyDeviceListManager manager;
        PageChangeLogger(FamilyDeviceListManager manager) {
            this.manager = manager;
        }

        @Override
        public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
            L.i("FamilyDeviceListManager", String.format(Locale.ENGLISH, "onPageScrolled, pos: %d, posOffset: %f, posOffsetPixels: %d ",
                    pos, posOffset, posOffsetPixels));

        }

        @Override
        public void onPageSelected(int pos) {
            L.i("FamilyDeviceListManager", String.format(Locale.ENGLISH, "onPageSelected, pos: %d", pos));
            manager.loadRoomId(pos);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            L.i("FamilyDeviceListManager", String.format(Locale.ENGLISH, "onPageScrollStateChanged, state: %d", state));
        }
    }
}
