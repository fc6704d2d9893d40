package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.panel.base.activity.ConfigPositionActivity;
import com.tuya.smart.panel.base.activity.DevBaseInfoActivity;
import com.tuya.smart.panel.base.activity.PanelMoreActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** A device's room, chosen from the position row of its info page. */
@RunWith(RobolectricTestRunner.class)
public class DevicePositionJobsTest {
    private long homeId;
    private long kitchen;

    @Before
    public void setUp() throws Exception {
        JSONObject plug = PanelTestSupport.signedInWithPlug();
        homeId = plug.getLongValue("homeId");
        kitchen = CloudStandIn.state().addRoom(homeId, "Kitchen").getLongValue("roomId");
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // The observer fills this reference, and await blocks until it is set, so the test never
        // starts before the home's detail has arrived.
        final AtomicReference<HomeBean> detail = new AtomicReference<>();
        family.a(new com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver() {
            public void a(HomeBean bean) { detail.set(bean); }
        });
        // The observer is registered before this switch, so the detail produced by the switch
        // already has a listener.
        family.shiftCurrentFamily(homeId, "Flat");
        PanelTestSupport.await(detail);
    }

    @After
    public void tearDown() {
        // Stops the device channel after each test, so the next test does not start with one still
        // running.
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void devicePositionRowPutsTheDeviceInTheChosenRoom() throws Exception {
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        DevicePanelPresenter panelPresenter = new DevicePanelPresenter(panel, "plug1");
        panelPresenter.openDevicePanel();
        // The panel's started intent is already recorded on the shadow of panel, so it can be read
        // after the presenter is destroyed.
        panelPresenter.onDestroy();
        PanelMoreActivity more = Robolectric.buildActivity(PanelMoreActivity.class, shadowOf(panel).getNextStartedActivity()).setup().get();
        // The more page fills its rows asynchronously; clicking row 0 before any row exists would
        // hit an empty list.
        PanelTestSupport.until(() -> !more.getRows().isEmpty());
        ((ListView) ((ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        DevBaseInfoActivity info = Robolectric.buildActivity(DevBaseInfoActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        ListView rows = (ListView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        String title = RuntimeEnvironment.getApplication().getString(AppResources2.AppStringRes.ty_activator_dev_position);
        // row stays -1 if no item's text starts with the position title and a colon; when several
        // items match, the loop keeps the last one.
        int row = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            if (String.valueOf(rows.getItemAtPosition(i)).startsWith(title + ":")) row = i;
        }
        rows.performItemClick(null, row, row);
        // The position page is started for a result, so its intent is read from
        // getNextStartedActivityForResult, not getNextStartedActivity.
        Intent open = shadowOf(info).getNextStartedActivityForResult().intent;
        ConfigPositionActivity position = Robolectric.buildActivity(ConfigPositionActivity.class, open).setup().get();
        PanelTestSupport.until(() -> position.getListView().getAdapter() != null);
        // Tapping the first row is expected to choose the kitchen, as the final assertion checks.
        position.getListView().performItemClick(null, 0, 0);
        // Choosing a room finishes the page, and waiting for that lets the cloud check below see
        // the saved room.
        PanelTestSupport.until(position::isFinishing);
        assertTrue(position.isFinishing());
        assertEquals(kitchen, CloudStandIn.state().get("devices", "plug1").getLongValue("roomId"));
    }
}
