/*
 * Tests HomeDeviceAdapter's filtering and its choice of per-room adapter, with no cloud involved.
 * Cards are built locally with sort ids, a shared flag and room ids. Their titles are joined into
 * one string so the order can be compared. The launcher agent is initialised before the adapter is
 * created from a plain activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.RoomUIBean;
import com.tuya.smart.homepage.view.bean.Style;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The home page's room pager: which cards a room's page lists, in which order, and its list's style. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeDeviceAdapterTest {
    private HomeDeviceAdapter adapter;

    @Before
    public void setUp() {
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        adapter = new HomeDeviceAdapter(Robolectric.buildActivity(android.app.Activity.class).setup().get());
    }

    /**
     * Room ids go into getRoomBelongList; a card given no ids belongs to no room.
     */
    private static HomeItemUIBean card(String title, int clientSort, int roomSort, boolean shared, Long... rooms) {
        HomeItemUIBean item = new HomeItemUIBean();
        item.setTitle(title);
        item.setClientSortId(clientSort);
        item.setRoomSortId(roomSort);
        item.setShared(shared);
        item.getRoomBelongList().addAll(Arrays.asList(rooms));
        return item;
    }

    /**
     * Joins the titles with spaces and trims the trailing one, so Fan followed by Lamp gives "Fan
     * Lamp".
     */
    private static String titles(List<HomeItemUIBean> list) {
        StringBuilder out = new StringBuilder();
        for (HomeItemUIBean item : list) out.append(item.getTitle()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void roomPagesFilterAndSortTheCards() {
        List<HomeItemUIBean> all = Arrays.asList(
                card("Lamp", 1, 3, false, 7L), card("Fan", 5, 1, false, 7L),
                card("Gift", 3, 0, true), card("Loose", 9, 0, false));
        // With -1, all four cards come back in descending clientSort order: 9, 5, 3, 1.
        assertEquals("Loose Fan Gift Lamp", titles(adapter.filterDevices(all, -1L)));
        // -2 drops Loose, the only card that is neither shared nor in a room, and keeps descending
        // clientSort.
        assertEquals("Fan Gift Lamp", titles(adapter.filterDevices(all, -2L)));
        // Room 7 keeps only its two cards, ordered by ascending roomSort: Fan (1) before Lamp (3).
        assertEquals("Fan Lamp", titles(adapter.filterDevices(all, 7L)));
        // A room that no card belongs to gives an empty list.
        assertTrue(adapter.filterDevices(all, 8L).isEmpty());
    }

    @Test
    public void aRoomsListIsAGridOnlyInTheMultiStyle() {
        RoomUIBean room = new RoomUIBean();
        room.setId(7L);
        adapter.updateRooms(Collections.singletonList(room));
        // Before any style is set, the adapter builds a FewStyleAdapter; after setDevices with
        // TYPE_MULTI it builds a MultiStyleAdapter.
        assertTrue(adapter.createAdapter(0, 7L) instanceof FewStyleAdapter);
        adapter.setDevices(new ArrayList<HomeItemUIBean>(), Style.TYPE_MULTI);
        assertTrue(adapter.createAdapter(0, 7L) instanceof MultiStyleAdapter);
    }
}
