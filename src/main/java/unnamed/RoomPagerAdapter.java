/*
 * Pages a ViewPager by room, each page being a RecyclerView whose adapter the subclass creates
 * once per room id and adapterMap caches. updateRooms replaces the room list when it differs.
 * updateDevices then creates missing adapters, attaches them to built pages, passes each adapter
 * its room's devices and refreshes it by diff or full reload. The previous call's device list is
 * kept in devices as the baseline for the next diff, and pages are built lazily in instantiateItem
 * and kept in recyclerViews by position.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tuyasmart.stencil.adapter.CatchLinearLayoutManager;
import com.tuyasmart.stencil.adapter.IDevListAdapter;
import com.tuyasmart.stencil.bean.IDevUIBean;
import com.tuyasmart.stencil.bean.RoomUIBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备分页ui绑定
 */
public abstract class RoomPagerAdapter<T extends IDevUIBean> extends BasePagerAdapter {

    private final WeakReference<Activity> activityRef;

    protected Map<Long, RecyclerView.Adapter> adapterMap;

    protected List<RecyclerView> recyclerViews;

    private final LayoutInflater inflater;

    private List<RoomUIBean> rooms;

    protected Context context;

    private RecyclerView.OnScrollListener pageChangeListener;

    private List<T> devices;

    public RoomPagerAdapter(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
        context = activityRef.get();
        inflater = LayoutInflater.from(activityRef.get());
        recyclerViews = new ArrayList<>();
        rooms = new ArrayList<>();
        adapterMap = new HashMap<>();
        devices = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return rooms.size();
    }

    /**
     * 刷新房间列表
     *
     * @param list 房间列表
     * @return 房间列表是否有变化
     */
    public boolean updateRooms(List<RoomUIBean> list) {
        // A change is any size difference or any index where the new room is not equal to the old
        // one; old [A, B] and new [A, C] differ at index 1, so the list is replaced and true
        // returned.
        boolean isChange = rooms.size() != list.size();
        if (!isChange) {
            int i = 0;
            while (i < rooms.size()) {
                if (list.get(i).equals(rooms.get(i))) {
                    i++;
                    continue;
                }
                isChange = true;
                break;
            }
        }
        if (isChange) {
            rooms.clear();
            rooms.addAll(list);
        }
        return isChange;
    }

    /**
     * 刷新设备列表
     *
     * @param list 设备列表
     */
    public void updateDevices(List<T> list) {
        boolean isSizeChanged = isPositionRecycled(list.size());

        for (int i = 0; i < rooms.size(); i++) {
            long roomId = rooms.get(i).getId();
            RecyclerView.Adapter adapter;
            if (adapterMap.containsKey(roomId)) {
                adapter = adapterMap.get(roomId);
            } else {
                // The subclass receives the size of the whole device list, not the room's share.
                adapter = createAdapter(list.size(), roomId);
                adapterMap.put(roomId, adapter);
            }
            // Only pages already instantiated are rebound, and only when they show a different
            // adapter; later pages get their adapter in instantiateItem.
            if (i < recyclerViews.size() && (recyclerViews.get(i).getAdapter() == null
                    || !recyclerViews.get(i).getAdapter().equals(adapter))) {
                if (isSizeChanged) {
                    setupLayoutManager(recyclerViews.get(i));
                }
                recyclerViews.get(i).setAdapter(adapter);
            }
            if (!(adapter instanceof IDevListAdapter)) {
                continue;
            }
            IDevListAdapter tarAdapter = (IDevListAdapter) adapter;
            // The room's new devices are passed in first, and the diff compares against the
            // snapshot from the previous call, which mergeDevices replaces only after the loop, so
            // every room diffs against the same baseline.
            tarAdapter.updateData(filterDevicesByRoom(list, roomId));
            if (isDiffEnabled() && !isSizeChanged) {
                List<T> oldRoomDevices = filterDevicesByRoom(devices, roomId);
                List<T> newRoomDevices = filterDevicesByRoom(list, roomId);
                // When the room had no devices before or has none now, the diff is skipped and the
                // list reloads in full; a room's first devices therefore trigger
                // notifyDataSetChanged.
                if (!oldRoomDevices.isEmpty() && !newRoomDevices.isEmpty()) {
                    DiffHelper.Result diffResult = tarAdapter.calculateDiff(oldRoomDevices, newRoomDevices);
                    if (diffResult != null) {
                        diffResult.dispatchUpdatesTo(adapter);
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        mergeDevices(list, devices);
    }

    /**
     * 合并新加入的设备，转换设备信息类型
     *
     * @param newDevices     最新设备信息
     * @param currentDevices 已添加界面的设备信息
     */
    private void mergeDevices(List<T> newDevices, List<T> currentDevices) {
        // The result follows the order of the new list: known devices are updated in place and
        // kept as the same objects, unseen ones are stored as copies, and devices missing from the
        // new list are dropped.
        List<T> result = new ArrayList<>();
        for (IDevUIBean newD : newDevices) {
            boolean isContain = false;
            for (T currentD : currentDevices) {
                if (currentD.getId().equals(newD.getId())) {
                    isContain = true;
                    currentD.updateByOther(newD);
                    result.add(currentD);
                    break;
                }
            }
            if (!isContain) {
                result.add((T) newD.getCopy());
            }
        }
        currentDevices.clear();
        currentDevices.addAll(result);
    }

    private void setupLayoutManager(RecyclerView listView) {
        CatchLinearLayoutManager layoutManager = new CatchLinearLayoutManager(activityRef.get());
        listView.setLayoutManager(layoutManager);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return rooms.get(position).getName();
    }

    /**
     * Every page counts as stale after notifyDataSetChanged, so the pager calls instantiateItem
     * again, which reuses the cached list for that position.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView listView;
        // A page view is built once per position and never removed, since destroyItem only logs,
        // so a cached list is returned without adding it to the container again.
        if (position < recyclerViews.size()) {
            listView = recyclerViews.get(position);
        } else {
            listView = (RecyclerView) inflater.inflate(R.layout.layout_family_home_dev_list, null);
            setupLayoutManager(listView);
            recyclerViews.add(listView);
            container.addView(listView);
        }
        if (pageChangeListener != null) {
            listView.addOnScrollListener(pageChangeListener);
        }
        // Change animations are turned off so rebinding a row does not animate as a change; the
        // cast relies on the list's animator being a SimpleItemAnimator.
        listView.setHasFixedSize(false);
        ((SimpleItemAnimator) listView.getItemAnimator()).setSupportsChangeAnimations(false);
        // If updateDevices has not yet made an adapter for this room, the page stays empty until
        // the rebind step in updateDevices sets one.
        if (!rooms.isEmpty() && position < rooms.size() && adapterMap.containsKey(rooms.get(position).getId())) {
            listView.setAdapter(adapterMap.get(rooms.get(position).getId()));
        } else {
            Logger.logDebugForced("RoomPager", "can not found adapter " + "position " + position);
        }
        return listView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logger.logDebugForced("RoomPager", "destroyItem  position " + position + " room " + rooms.size() + " mAdapterMap " + adapterMap.size());
    }

    /**
     * 根据子类所需业务，实现不同的Adapter
     */
    public abstract RecyclerView.Adapter createAdapter(int listSize, long groupId);

    /**
     * 返回当前房间下的设备列表数据
     */
    public abstract List<T> filterDevicesByRoom(List<T> list, long roomId);

    protected boolean isPositionRecycled(int size) {
        return false;
    }

    /**
     * 是否开启局部刷新
     */
    protected boolean isDiffEnabled() {
        return true;
    }
}
