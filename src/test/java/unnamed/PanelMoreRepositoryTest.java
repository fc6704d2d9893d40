/*
 * Tests the rows of a device's more menu for its owner and for a shared device. The admin test
 * goes through DevicePanelPresenter to start PanelMoreActivity and waits for its switch row. The
 * shared test calls PanelMoreRepository.loadMenuList directly through menu() and waits for a row
 * of a given type. Rows are found by class with find(), except the header, taken as the first row,
 * and the remove button, taken as the last.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.panel.base.activity.PanelMoreActivity;
import com.tuya.smart.uispec.list.bean.IUIItemBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Panel "more" menu: from a device panel the "more" page opens, and the home's admin gets the device header, information row, offline reminder
 * switch (when the cloud offers it) and the remove button; a shared device shows a "shared from"
 * row and can only be left.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelMoreRepositoryTest {

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    /**
     * Returns the first row of that type, or null when there is none; callers treat null as the
     * row being absent.
     */
    private static <T> T find(List<IUIItemBean> rows, Class<T> type) {
        for (IUIItemBean row : rows) {
            if (type.isInstance(row)) return type.cast(row);
        }
        return null;
    }

    /**
     * Makes the plug's home the current family in the family service.
     */
    private static void currentHome(JSONObject plug) {
        ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName()))
                .shiftCurrentFamily(plug.getLongValue("homeId"), "Flat");
    }

    /**
     * The wait needs both a delivered list and a row of waitFor's type, so a list without that row
     * keeps waiting, for up to the twenty seconds of until.
     */
    private static List<IUIItemBean> menu(JSONObject plug, Class<?> waitFor) throws Exception {
        currentHome(plug);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AtomicReference<List<IUIItemBean>> rows = new AtomicReference<>();
        new PanelMoreRepository().loadMenuList(activity, "plug1", null, "Plug", new ITuyaResultCallback<List<IUIItemBean>>() {
            public void onSuccess(List<IUIItemBean> result) { rows.set(result); }
            public void onError(String code, String msg) { }
        });
        PanelTestSupport.until(() -> rows.get() != null && find(rows.get(), waitFor) != null);
        return rows.get();
    }

    @Test
    public void adminMenuOfOwnDevice() throws Exception {
        JSONObject plug = PanelTestSupport.signedInWithPlug();
        // Setting offlineReminder on the cloud record is what gets the reminder switch offered,
        // and this test waits for that switch.
        plug.put("offlineReminder", true);
        currentHome(plug);
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        new DevicePanelPresenter(panel, "plug1").openDevicePanel();
        Intent next = shadowOf(panel).getNextStartedActivity();
        final PanelMoreActivity more = Robolectric.buildActivity(PanelMoreActivity.class, next).setup().get();
        // Waits for the switch row, so the assertions below run on a list that already includes
        // it.
        PanelTestSupport.until(() -> find(more.getRows(), SwitchItemBean.class) != null);
        List<IUIItemBean> rows = more.getRows();

        assertEquals("Plug", ((ActionMenuItem) rows.get(0)).getDeviceName());
        boolean info = false;
        for (IUIItemBean row : rows) {
            info |= row instanceof ClickableItemBean
                    && ((ClickableItemBean) row).getItemId() == AppResources2.ActionIds.action_dev_info;
        }
        assertTrue(info);
        assertFalse(find(rows, SwitchItemBean.class).isChecked());
        // The remove button is expected as the last row, and its subtitle names the remove action.
        TextButtonItemBean remove = (TextButtonItemBean) rows.get(rows.size() - 1);
        assertEquals("REMOVE_DEVICE", remove.getSubtitle());
    }

    @Test
    public void sharedDeviceCanOnlyBeLeft() throws Exception {
        JSONObject plug = PanelTestSupport.signedInWithPlug();
        // Sharing is set on the cloud record and also on the cached bean, which was loaded before
        // the change.
        plug.put("isShare", true);
        TuyaHomeSdk.getDataInstance().getDeviceBean("plug1").setIsShare(true);
        List<IUIItemBean> rows = menu(plug, SubtitleItemBean.class);

        // A shared device gets no device header row.
        assertTrue(find(rows, ActionMenuItem.class) == null);
        assertEquals(PanelMoreConstants.getDeviceFromType(), find(rows, SubtitleItemBean.class).getSubtitle());
        assertEquals("REMOVE_SHARE", find(rows, TextButtonItemBean.class).getSubtitle());
    }
}
