/*
 * Room pager adapter for home item beans. It picks the list adapter class from the current style
 * and filters and sorts the devices for each room. Room id -1 shows every device by descending
 * client sort id, and -2 shows devices that belong to any room or are shared. Any other id shows
 * that room's devices by ascending room sort id. A presenter set here reaches cached adapters at
 * once and new ones when they are created.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.Style;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeDeviceAdapter extends FamilyRoomAdapter<HomeItemUIBean> {

    private Comparator<HomeItemUIBean> clientSortComparator = new Comparator<HomeItemUIBean>() {
        @Override
        public int compare(HomeItemUIBean lhs, HomeItemUIBean rhs) {
            return compareClientSort(lhs, rhs);
        }

        public int compareClientSort(HomeItemUIBean lhs, HomeItemUIBean rhs) {
            // The higher client sort id comes first: ids 3 and 5 sort as [5, 3].
            if (rhs.getClientSortId() > lhs.getClientSortId()) {
                return 1;
            } else if (rhs.getClientSortId() == lhs.getClientSortId()) {
                return 0;
            } else {
                return -1;
            }
        }
    };

    private Comparator<HomeItemUIBean> roomSortComparator = new Comparator<HomeItemUIBean>() {
        @Override
        public int compare(HomeItemUIBean lhs, HomeItemUIBean rhs) {
            return compareRoomSort(lhs, rhs);
        }

        public int compareRoomSort(HomeItemUIBean lhs, HomeItemUIBean rhs) {
            // The lower room sort id comes first: ids 5 and 3 sort as [3, 5].
            if (rhs.getRoomSortId() > lhs.getRoomSortId()) {
                return -1;
            } else if (rhs.getRoomSortId() == lhs.getRoomSortId()) {
                return 0;
            } else {
                return 1;
            }
        }
    };

    private HomePagePresenter presenter;

    public HomeDeviceAdapter(Activity context) {
        super(context);
    }

    /**
     * Adapters already created get the new presenter too, and later ones get it in createAdapter.
     * Every cached adapter is a BaseHomeAdapter (see createAdapter).
     */
    public void setPresenter(HomePagePresenter presenter) {
        this.presenter = presenter;
        if (adaptersById.size() == 0) {
            return;
        }
        for (int idx = 0; idx < adaptersById.size(); idx++) {
            BaseHomeAdapter adapter = (BaseHomeAdapter) adaptersById.valueAt(idx);
            adapter.setPresenter(presenter);
        }
    }


    @Override
    public RecyclerView.Adapter createAdapter(int itemCount, long roomId) {
        BaseHomeAdapter adapter;
        // TYPE_MULTI gets the grid adapter; every other style, including the default, gets the
        // single-row adapter.
        if (style == Style.TYPE_MULTI) {
            adapter = new MultiStyleAdapter(context);
        } else {
            adapter = new FewStyleAdapter(context);
        }
        // Until setPresenter runs, adapters are built without a presenter; setPresenter then
        // reaches them through the cache.
        if (presenter != null) {
            adapter.setPresenter(presenter);
        }
        return adapter;
    }

    @Override
    public List<HomeItemUIBean> filterDevices(List<HomeItemUIBean> list, long roomId) {
        // Always builds a new list, so sorting never reorders the caller's list.
        List<HomeItemUIBean> filterList = new ArrayList<>();
        if (-1L == roomId) {
            filterList.addAll(list);
            // Lists shorter than 2 skip sorting. Collections.sort is stable, so equal sort ids
            // keep their input order.
            if (filterList.size() >= 2) {
                Collections.sort(filterList, clientSortComparator);
            }
            return filterList;
        } else if (-2L == roomId) {
            for (HomeItemUIBean item : list) {
                // A device in at least one room is taken whether or not it is shared. A device
                // with no rooms is taken only if it is shared.
                if (item.getRoomBelongList() != null && !item.getRoomBelongList().isEmpty()) {
                    filterList.add(item);
                    continue;
                }
                if (item.isShared()) {
                    filterList.add(item);
                }
            }
            if (filterList.size() >= 2) {
                Collections.sort(filterList, clientSortComparator);
            }
        } else {
            for (HomeItemUIBean item : list) {
                // A device listed in several rooms appears on each of their pages.
                if (item.getRoomBelongList() != null && item.getRoomBelongList().contains(roomId)) {
                    filterList.add(item);
                }
            }
            if (filterList.size() >= 2) {
                Collections.sort(filterList, roomSortComparator);
            }
        }
        return filterList;
    }
}
