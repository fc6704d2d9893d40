/*
 * Pager adapter with one RecyclerView page per room, each showing that room's part of one shared
 * device list. rooms sets the page count and titles, devices holds the full list, and adaptersById
 * caches one list adapter per room id. roomViews ties each page position to its room id and view.
 * instantiateItem gets or creates the room's adapter, then reuses or inflates a RecyclerView and
 * binds it as a grid or a linear list. setDevices refills the cached adapters, or rebinds every
 * page when the style changes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.homepage.device.list.base.adapter.IHomeAdapter;
import com.tuya.smart.homepage.device.list.base.adapter.IMultiStyleAdapter;
import com.tuya.smart.homepage.view.bean.IDevUIBean;
import com.tuya.smart.homepage.view.bean.RoomUIBean;
import com.tuya.smart.homepage.view.bean.Style;
import com.tuyasmart.stencil.adapter.CatchLinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class FamilyRoomAdapter<T extends IDevUIBean> extends BasePagerAdapter {
    /**
     * These pixel sizes are read from the application resources when the adapter is built. The
     * decoration made from them is shared by every grid page.
     */
    int innerSpacing = AppServices.getApplication().getResources().getDimensionPixelOffset(DeviceListR.dimen.dp_7);
    int outerSpacing = AppServices.getApplication().getResources().getDimensionPixelOffset(DeviceListR.dimen.dp_6);
    private DeviceItemSpaceDecoration spacingDecoration = new DeviceItemSpaceDecoration(outerSpacing, innerSpacing);
    int gridPadding = AppServices.getApplication().getResources().getDimensionPixelOffset(DeviceListR.dimen.dp_10);
    int linearPadding = AppServices.getApplication().getResources().getDimensionPixelOffset(DeviceListR.dimen.dp_6);
    protected Context context;
    private final WeakReference<Activity> activityRef;
    private final LayoutInflater inflater;
    private List<RoomHolder> roomViews;
    private RecyclerView.OnScrollListener scrollListener;
    protected Style style = Style.TYPE_FEW;
    /**
     * Keyed by room id, not by page position. It is emptied whenever the style changes.
     */
    protected LongSparseArray<RecyclerView.Adapter> adaptersById;
    private List<RoomUIBean> rooms;
    private List<T> devices;

    public FamilyRoomAdapter(Activity context) {
        activityRef = new WeakReference<>(context);
        this.context = activityRef.get();
        inflater = LayoutInflater.from(activityRef.get());
        roomViews = new ArrayList<>();
        adaptersById = new LongSparseArray<>();
        rooms = new ArrayList<>();
        devices = new ArrayList<>();
    }

    public void notifyAllAdapters() {
        for (int idx = 0; idx < adaptersById.size(); idx++) {
            RecyclerView.Adapter adapter = adaptersById.valueAt(idx);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pages that already exist get the listener now; pages inflated later get it in
     * instantiateItem.
     */
    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        for (RoomHolder view : roomViews) {
            if (view.getRecyclerView() != null) {
                view.getRecyclerView().addOnScrollListener(scrollListener);
            }
        }
    }

    public Long getRoomId(int pos) {
        RoomHolder holder = findRoomHolder(pos);
        return holder == null ? null : holder.getRoomId();
    }

    private RecyclerView getRecyclerView(int pos) {
        RoomHolder holder = findRoomHolder(pos);
        return holder == null ? null : holder.getRecyclerView();
    }

    /**
     * Returns null when no view exists for that position. If several holders share a position, the
     * last one in the list wins.
     */
    private RoomHolder findRoomHolder(int pos) {
        RoomHolder view = null;
        for (RoomHolder roomView : roomViews) {
            if (roomView.getPosition() == pos) {
                view = roomView;
            }
        }
        return view;
    }

    public boolean isScrolledToTop(int pos) {
        RecyclerView recyclerView = getRecyclerView(pos);
        if (recyclerView == null) {
            return false;
        }
        // An offset of 0 means the list is at its top. A page with no view counts as not at the
        // top.
        return recyclerView.computeVerticalScrollOffset() <= 0;
    }

    public void clearCaches() {
        adaptersById.clear();
        rooms.clear();
        devices.clear();
    }

    @Override
    public int getCount() {
        return rooms.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged makes the pager destroy and
        // re-create every page instead of keeping it.
        return -2;
    }

    public void release() {
        // Each cached adapter is cast to IHomeAdapter, so createAdapter must return that type.
        if (adaptersById.size() != 0) {
            for (int idx = 0; idx < adaptersById.size(); idx++) {
                RecyclerView.Adapter adapter = adaptersById.valueAt(idx);
                ((IHomeAdapter) adapter).onDestroy();
            }
        }
        roomViews.clear();
        adaptersById.clear();
        rooms.clear();
        devices.clear();
        activityRef.clear();
    }

    /**
     * A new style empties the cache so the next lookup builds adapters in that style. Returns
     * whether the style changed.
     */
    private boolean updateStyle(Style style) {
        if (this.style != style) {
            this.style = style;
            adaptersById.clear();
            return true;
        }
        return false;
    }

    public abstract List<T> filterDevices(List<T> list, long roomId);

    public abstract RecyclerView.Adapter createAdapter(int itemCount, long roomId);

    /**
     * Compares the sizes, then the entries one by one with equals. Example: old [A,B] and new
     * [A,C] differ at index 1, so rooms becomes [A,C] and the method returns true. An equal list
     * returns false and leaves rooms untouched.
     */
    public boolean updateRooms(List<RoomUIBean> list) {
        boolean changed = rooms.size() != list.size();
        if (!changed) {
            for (int idx = 0; idx < rooms.size(); idx++) {
                if (!list.get(idx).equals(rooms.get(idx))) {
                    changed = true;
                    break;
                }
            }
        }
        if (changed) {
            rooms.clear();
            rooms.addAll(list);
        }
        return changed;
    }

    private RecyclerView.Adapter getOrCreateAdapter(List<T> devices, long roomId) {
        updateStyle(style);
        RecyclerView.Adapter adapter = adaptersById.get(roomId);
        if (adapter == null) {
            // itemCount is the full device count, not the room's filtered count.
            adapter = createAdapter(devices.size(), roomId);
            adaptersById.put(roomId, adapter);
        }
        // Cached or new, the adapter is refilled with the room's filtered devices on every call.
        if (adapter instanceof IHomeAdapter) {
            ((IHomeAdapter) adapter).setData(filterDevices(devices, roomId));
        }
        return adapter;
    }

    public void setDevices(List<T> devices, Style style) {
        this.devices.clear();
        this.devices.addAll(devices);
        // After a style change the cache is empty, so every live page gets a new adapter and
        // layout manager. Otherwise only cached adapters get new data and keep their layout.
        boolean styleChanged = updateStyle(style);
        if (styleChanged) {
            for (RoomHolder roomHolder : roomViews) {
                RecyclerView.Adapter adapter = getOrCreateAdapter(this.devices, roomHolder.roomId);
                bindAdapter(roomHolder.recyclerView, adapter);
            }
        } else {
            for (int idx = 0; idx < adaptersById.size(); idx++) {
                RecyclerView.Adapter adapter = adaptersById.valueAt(idx);
                long roomId = adaptersById.keyAt(idx);
                ((IHomeAdapter) adapter).setData(filterDevices(devices, roomId));
            }
        }
    }

    private void bindAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Multi-style adapters get a two-column grid whose span lookup comes from the adapter; all
        // others get a linear list.
        if (adapter instanceof IMultiStyleAdapter) {
            recyclerView.setPadding(gridPadding, 0, gridPadding, 0);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setSpanSizeLookup(((IMultiStyleAdapter) adapter).getSpanSizeLookup());
            recyclerView.setLayoutManager(gridLayoutManager);
            // Removing first keeps the shared decoration from being added twice to a reused view.
            recyclerView.removeItemDecoration(spacingDecoration);
            recyclerView.addItemDecoration(spacingDecoration);
        } else {
            recyclerView.setPadding(linearPadding, 0, linearPadding, 0);
            CatchLinearLayoutManager linearLayoutManager = new CatchLinearLayoutManager(activityRef.get());
            // Removes the grid spacing from a page that switches from grid to list.
            recyclerView.removeItemDecoration(spacingDecoration);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int pos) {
        // The pager asks only for positions below getCount, so the lookup stays inside rooms.
        long roomId = rooms.get(pos).getId();
        L.e("BaseRoomDevAdapter", "instantiateItem pos: " + pos + " with roomId: " + roomId);

        RecyclerView.Adapter adapter = getOrCreateAdapter(devices, roomId);
        // Holders are matched by position, so a view cached for this position is reused and
        // retagged with the room now at that position.
        RoomHolder roomHolder = findRoomHolder(pos);
        RecyclerView recyclerView = null;
        if (roomHolder != null) {
            recyclerView = roomHolder.getRecyclerView();
            if (roomHolder.getRoomId() != roomId) {
                L.e("BaseRoomDevAdapter", "cached roomId: " + roomHolder.getRoomId() + " change to new roomId: " + roomId);
                roomHolder.setRoomId(roomId);
            }
        }
        if (recyclerView == null) {
            recyclerView = (RecyclerView) inflater.inflate(FamilyHomeR.layout.layout_family_home_dev_list, null);
            recyclerView.setContentDescription(context.getString(DeviceListR.string.auto_test_homepage_devicelist));
            if (scrollListener != null) {
                recyclerView.addOnScrollListener(scrollListener);
            }
            recyclerView.setHasFixedSize(false);
            // This assumes the inflated layout's animator is a SimpleItemAnimator. Change
            // animations are turned off to avoid flicker on rebinding.
            if (recyclerView.getItemAnimator() != null) {
                ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }

            roomViews.add(new RoomHolder(pos, roomId, recyclerView));
            L.e("BaseRoomDevAdapter", "generateInstantiateItemView new recyclerview for roomId: " + roomId + ", name: " + rooms.get(pos).getName());
        }

        // destroyItem reads this tag to learn which room's adapter to evict.
        recyclerView.setTag(roomId);
        bindAdapter(recyclerView, adapter);

        // A reused view may still be attached, and ViewGroup.addView throws IllegalStateException
        // for a view that already has a parent.
        if (recyclerView.getParent() == null) {
            container.addView(recyclerView);
        }

        // The RecyclerView doubles as the page key that isViewFromObject compares by identity.
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        L.e("BaseRoomDevAdapter", "destroyItem, pos: " + position + ", object: " + object);
        RoomHolder roomHolder = findRoomHolder(position);
        if (roomHolder != null) {
            // With the holder gone, the next instantiateItem at this position inflates a new
            // RecyclerView.
            roomViews.remove(roomHolder);
        }
        RecyclerView recyclerView = roomHolder == null ? null : roomHolder.getRecyclerView();
        if (recyclerView != null) {
            container.removeView(recyclerView);
            if (recyclerView.getTag() != null && recyclerView.getTag() instanceof Long) {
                // The evicted room gets a new adapter from createAdapter when its page returns.
                adaptersById.remove((Long) recyclerView.getTag());
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return rooms.get(position).getName();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    /**
     * Ties a page position to the room it shows and the RecyclerView built for it; the room id can
     * change under a fixed position.
     */
    static class RoomHolder {
        int position;
        long roomId;
        RecyclerView recyclerView;

        int getPosition() {
            return position;
        }

        long getRoomId() {
            return roomId;
        }

        void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        RecyclerView getRecyclerView() {
            return recyclerView;
        }

        RoomHolder(int position, long roomId, RecyclerView recyclerView) {
            this.position = position;
            this.roomId = roomId;
            this.recyclerView = recyclerView;
        }
    }
}
