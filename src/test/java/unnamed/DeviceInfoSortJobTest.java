/*
 * Checks that reordering dashboard readings on DeviceDetailsActivity is saved. setUp signs in,
 * creates a home in CloudStandIn, adds two readings and makes that home current through
 * FamilyServiceImpl. The test opens the details page from DashBoardPresenter and taps a reading.
 * It expects both the dashboard view and CloudStandIn's stored order to change.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.dashboard.bean.DashBoardBean;
import com.tuya.smart.dashboard.activity.DeviceDetailsActivity;
import com.tuya.smart.dashboard.view.IDashBoardView;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Job: the dashboard's readings page (DeviceDetailsActivity, DeviceInfoSortPresenter) saves their order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceInfoSortJobTest {
    /**
     * Set in setUp before reading() runs, because each reading is stored with this home as its
     * gid.
     */
    private long homeId;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        homeId = CloudStandIn.state().addHome("Flat", -1.55, 53.8, "Leeds").getLongValue("homeId");
        // Reading 11 (21.5) has order 1 and reading 12 (48) has order 0, so 48 is listed first.
        reading(11, "21.5", 1);
        reading(12, "48", 0);
        ServiceManagerFactory.registerService(AbsFamilyService.class.getName(), new FamilyServiceImpl());
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        // The observer keeps the HomeBean it receives; setUp waits for that bean after
        // shiftCurrentFamily.
        family.a(new com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver() {
            public void a(HomeBean bean) { detail.set(bean); }
        });
        family.shiftCurrentFamily(homeId, "Flat");
        HomeFamilyTestSupport.await(detail);
    }

    private void reading(long id, String value, int order) {
        CloudStandIn.state().put("dashboards", id, new JSONObject().fluentPut("id", id).fluentPut("gid", homeId)
                .fluentPut("value", value).fluentPut("order", order));
    }

    @Test
    public void readingMovedUpOnTheDetailsPageIsSaved() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        List<HomeFamilyTestSupport.Call> dashboard = HomeFamilyTestSupport.calls();
        new DashBoardPresenter(home, HomeFamilyTestSupport.view(IDashBoardView.class, dashboard)).openDeviceDetails();
        // The started intent is taken from the shadow and built into the details activity by hand.
        Intent next = shadowOf(home).getNextStartedActivity();
        DeviceDetailsActivity page = Robolectric.buildActivity(DeviceDetailsActivity.class, next).setup().get();
        for (int i = 0; i < 300 && page.getReadings().size() < 2; i++) HomeFamilyTestSupport.idle();
        assertEquals("48", page.getReadings().get(0).getValue());
        // Cleared so that the awaited updateDashboardView comes from the tap and not from earlier
        // loading.
        dashboard.clear();
        ListView list = (ListView) shadowOf(page).getContentView();
        // Tapping position 1, the 21.5 reading, moves it up: it is shown first and reading 12
        // drops to order 1.
        list.performItemClick(null, 1, 1);
        HomeFamilyTestSupport.Call shown = HomeFamilyTestSupport.awaitCall(dashboard, "updateDashboardView", ArrayList.class);
        assertEquals("21.5", ((List<DashBoardBean>) shown.args[0]).get(0).getValue());
        assertEquals(1, CloudStandIn.state().get("dashboards", 12).getIntValue("order"));
    }
}
