/*
 * Signs in, creates a home with a cloud warning for dev1 and makes it the current home.
 * WarnManager then loads that home's warnings and fills two home list rows; a row carries a
 * monitor bean while its device has a warning. Warnings raised in the cloud later must also reach
 * the rows. Opening a device panel through the panel caller service must clear both the row's mark
 * and the cloud record.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.cloud.UiCommonApis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WarnManagerTest {

    /**
     * Row ids take the form device_ followed by the device id.
     */
    private static HomeItemUIBean item(String devId) {
        HomeItemUIBean item = new HomeItemUIBean();
        item.setId("device_" + devId);
        return item;
    }

    /**
     * Keeps idling and refilling the rows, for up to 500 rounds, until the row at index has or
     * lacks a monitor bean as wanted. On timeout it returns quietly and leaves the failure to the
     * asserts that follow.
     */
    private static void await(WarnManager manager, List<HomeItemUIBean> items, int index, boolean warned) throws InterruptedException {
        for (int i = 0; i < 500 && (items.get(index).getMonitorUIBean() != null) != warned; i++) {
            HomeFamilyTestSupport.idle();
            manager.fillMonitorInfo(items);
        }
    }

    @Test
    public void warningsMarkTheirDevicesUntilThePanelIsOpened() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        HomeFamilyTestSupport.signIn("warn@example.com", "secret12");
        long homeId = CloudStandIn.state().addHome("Home", 0, 0, "").getLongValue("id");
        UiCommonApis.raiseWarning(homeId, "dev1", "2");
        AbsFamilyService family = AppServices.getService(AbsFamilyService.class.getName());
        family.shiftCurrentFamily(homeId, "Home");

        WarnManager manager = new WarnManager();
        manager.loadWarnsForFamily(homeId);
        List<HomeItemUIBean> items = Arrays.asList(item("dev1"), item("dev2"));
        await(manager, items, 0, true);
        assertNotNull(items.get(0).getMonitorUIBean());
        assertNull(items.get(1).getMonitorUIBean());

        // a warning pushed later
        UiCommonApis.raiseWarning(homeId, "dev2", "1");
        await(manager, items, 1, true);
        assertNotNull(items.get(1).getMonitorUIBean());

        // opening dev1's panel clears its warning, in the cloud too
        DeviceBean device = new DeviceBean();
        device.setDevId("dev1");
        AbsPanelCallerService panel = AppServices.getService(AbsPanelCallerService.class.getName());
        panel.goPanel(Robolectric.buildActivity(Activity.class).setup().get(), device, null, null);
        await(manager, items, 0, false);
        assertNull(items.get(0).getMonitorUIBean());
        // The cloud's warns row for dev1 must be gone too, not only the local mark.
        assertNull(CloudStandIn.state().get("warns", "dev1"));
        manager.release();
    }
}
