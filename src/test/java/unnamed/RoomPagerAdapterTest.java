/*
 * Checks RoomPagerAdapter, which shows one page per room, each with a RecyclerView and an adapter
 * built for that room. The adapter is fed by room-filtered device lists, and a device update is
 * applied through a diff, so only changed rows are redrawn. Rooms may be set, and the pager
 * attached to a PagerPanelView, before any devices arrive. The adapters are created and attached
 * to the page views once a device list comes.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tuyasmart.stencil.adapter.IDevListAdapter;
import com.tuyasmart.stencil.bean.IDevUIBean;
import com.tuyasmart.stencil.bean.RoomUIBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The test doubles keep devices minimal: an id for identity, a room id for filtering and a name as
 * the only content that can change.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPagerAdapterTest {

    /**
     * Two devices are the same item when their ids match; updateByOther copies only the name, and
     * getCopy builds a new Dev with the same fields.
     */
    static class Dev implements IDevUIBean {
        final String id; final long room; String name;
        Dev(String id, long room, String name) { this.id = id; this.room = room; this.name = name; }
        public String getId() { return id; }
        public void updateByOther(IDevUIBean o) { name = ((Dev) o).name; }
        public IDevUIBean getCopy() { return new Dev(id, room, name); }
    }

    /**
     * updateData only swaps the list without notifying observers, so any row notification the test
     * sees has to come from the diff result that calculateDiff returns.
     */
    static class DevAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IDevListAdapter<Dev> {
        List<Dev> data = new ArrayList<>();
        public void updateData(List<Dev> devices) { data = devices; }
        public DiffHelper.Result calculateDiff(List<Dev> o, List<Dev> n) {
            return DiffHelper.calculate(new DiffUtil.Callback() {
                public int getOldListSize() { return o.size(); }
                public int getNewListSize() { return n.size(); }
                public boolean areItemsTheSame(int a, int b) { return o.get(a).id.equals(n.get(b).id); }
                public boolean areContentsTheSame(int a, int b) { return o.get(a).name.equals(n.get(b).name); }
            });
        }
        @NonNull public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p, int t) {
            return new RecyclerView.ViewHolder(new View(p.getContext())) { };
        }
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int i) { }
        public int getItemCount() { return data.size(); }
    }

    private static RoomUIBean room(long id, String name) {
        RoomUIBean r = new RoomUIBean(); r.setId(id); r.setName(name); return r;
    }

    @Test
    public void roomPagesShowTheirDevicesAndOnlyChangedRowsAreRedrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // In this pager the room id -1 is the page that holds every device, and any other page
        // keeps only devices whose room matches.
        RoomPagerAdapter<Dev> pager = new RoomPagerAdapter<Dev>(activity) {
            public RecyclerView.Adapter createAdapter(int size, long roomId) { return new DevAdapter(); }
            public List<Dev> filterDevicesByRoom(List<Dev> list, long roomId) {
                List<Dev> out = new ArrayList<>();
                for (Dev d : list) if (roomId == -1L || d.room == roomId) out.add(d);
                return out;
            }
        };
        List<RoomUIBean> rooms = Arrays.asList(room(-1, "All"), room(1, "Kitchen"));
        // updateRooms reports true when the room list changed and false when the same list is
        // given again.
        assertTrue(pager.updateRooms(rooms));
        assertFalse(pager.updateRooms(rooms));
        // Device "b" is in room 2, which has no page, so it shows only on the All page.
        pager.updateDevices(Arrays.asList(new Dev("a", 1, "Lamp"), new Dev("b", 2, "Plug")));

        PagerPanelView panel = new PagerPanelView(activity);
        activity.setContentView(panel.getRootView());
        panel.setAdapter(pager);
        ShadowLooper.idleMainLooper();
        // One page per room: All and Kitchen.
        assertEquals(2, panel.getViewPager().getChildCount());
        assertEquals("Kitchen", pager.getPageTitle(1));
        // adapterMap is keyed by room id, while recyclerViews is indexed by page position, so key
        // 1L and index 1 both refer to the Kitchen page.
        DevAdapter kitchen = (DevAdapter) pager.adapterMap.get(1L);
        assertSame(kitchen, pager.recyclerViews.get(1).getAdapter());
        // Only the lamp is in room 1.
        assertEquals(1, kitchen.getItemCount());

        // changed[0] counts full refreshes and changed[1] counts changed rows.
        int[] changed = new int[2];
        kitchen.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() { changed[0]++; }
            public void onItemRangeChanged(int start, int count, Object payload) { changed[1] += count; }
        });
        // Only the lamp's name differs, so the diff reports one changed row and no full refresh.
        pager.updateDevices(Arrays.asList(new Dev("a", 1, "Lamp 2"), new Dev("b", 2, "Plug")));
        assertEquals("Lamp 2", kitchen.data.get(0).name);
        assertEquals(0, changed[0]);
        assertEquals(1, changed[1]);
    }

    /** The room pages are shown before the first device list arrives. */
    @Test
    public void pagesShownBeforeTheDevicesGetTheirAdapters() {
        // This pager applies no filter, so the All page gets the whole device list.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoomPagerAdapter<Dev> pager = new RoomPagerAdapter<Dev>(activity) {
            public RecyclerView.Adapter createAdapter(int size, long roomId) { return new DevAdapter(); }
            public List<Dev> filterDevicesByRoom(List<Dev> list, long roomId) { return new ArrayList<>(list); }
        };
        pager.updateRooms(Arrays.asList(room(-1, "All")));
        PagerPanelView panel = new PagerPanelView(activity);
        activity.setContentView(panel.getRootView());
        panel.setAdapter(pager);
        ShadowLooper.idleMainLooper();
        // Before any device list arrives, the page's RecyclerView has no adapter yet.
        assertNull(pager.recyclerViews.get(0).getAdapter());

        pager.updateDevices(Arrays.asList(new Dev("a", 1, "Lamp")));
        // The first device update creates the All page's adapter and attaches it to the page
        // already shown.
        assertSame(pager.adapterMap.get(-1L), pager.recyclerViews.get(0).getAdapter());
        assertEquals(1, pager.recyclerViews.get(0).getAdapter().getItemCount());
    }
}
