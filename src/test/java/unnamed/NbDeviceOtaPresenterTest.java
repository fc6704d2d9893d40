/*
 * Marks the signed-in plug as an NB device in both its cloud record and its local DeviceBean, and
 * puts one firmware kind for plug1 in the cloud state. The update page is then opened in two ways.
 * The first test goes from the panel through PanelMoreActivity's update row to OTAUpdateActivity,
 * and taps upgrade after the firmware list has loaded. The second opens the update page directly
 * and taps before the list loads. Both read the page's NbDeviceOtaPresenter and its
 * upgradeInfoList, and find the button and progress text by child index in the page's root layout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.activity.PanelMoreActivity;
import com.tuya.smart.panel.newota.activity.OTAUpdateActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Firmware upgrade of an NB-IoT device from its "more" page: the firmware row opens the update page,
 * which runs the NB presenter; starting the upgrade marks the new firmware as commanded (status 5,
 * waiting for the device) at 30%.
 */
@RunWith(RobolectricTestRunner.class)
public class NbDeviceOtaPresenterTest {

    @Test
    public void firmwareRowStartsTheNbUpgrade() throws Exception {
        JSONObject cloudPlug = PanelTestSupport.signedInWithPlug();
        // The cloud record and the local bean get the same upgrade mode 0 and NB capability, so
        // they agree whichever one is read.
        cloudPlug.put("otaUpgradeModes", Collections.singletonList(0));
        cloudPlug.put("productBean", new JSONObject().fluentPut("capability", ProductBean.CAPABILITY_NB));
        long homeId = cloudPlug.getLongValue("homeId");
        // The plug's home is made current before the more page is reached from the panel.
        ServiceFinder.<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        // One firmware kind of type 0 is offered, from 1.0.0 to 1.1.0, with upgradeStatus 1 and
        // fileSize 2048. Status 1 is the value read back before the tap.
        CloudStandIn.state().put("firmware", "plug1", JSONObject.parseObject("{\"kinds\":[{\"type\":0,"
                + "\"version\":\"1.1.0\",\"currentVersion\":\"1.0.0\",\"upgradeStatus\":1,\"fileSize\":2048}]}"));
        DeviceBean plug = TuyaHomeSdk.getDataInstance().getDeviceBean("plug1");
        ProductBean nb = new ProductBean();
        nb.setCapability(ProductBean.CAPABILITY_NB);
        plug.setProductBean(nb);
        plug.setOtaUpgradeModes(Collections.singletonList(0));

        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric, starting an activity only records the intent. That recorded intent is
        // then used to build PanelMoreActivity.
        FamilyPanelUtils.gotoPanelMore(panel, false, 1, "plug1", "Plug", -1L);
        PanelMoreActivity more = Robolectric.buildActivity(PanelMoreActivity.class, shadowOf(panel).getNextStartedActivity()).setup().get();
        PanelTestSupport.clickRow(more, AppResources2.ActionIds.action_check_update);
        // The update row's click likewise only records an intent, which is then built into
        // OTAUpdateActivity.
        Intent update = shadowOf(more).getNextStartedActivity();
        OTAUpdateActivity page = Robolectric.buildActivity(OTAUpdateActivity.class, update).setup().get();
        NbDeviceOtaPresenter presenter = (NbDeviceOtaPresenter) page.getPresenter();
        // The firmware list arrives asynchronously. Tapping before it is set is the case the
        // second test covers instead.
        PanelTestSupport.until(() -> presenter.upgradeInfoList != null);
        assertEquals(1, presenter.upgradeInfoList.get(0).getUpgradeStatus());

        // Child 2 of the root layout is taken as the upgrade button and child 1 as the progress
        // text. Any change to the layout's child order breaks both lookups.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(2).performClick();
        // Both the status 5 and the "30%" text are read with no wait, so the tap must set them
        // before performClick returns.
        assertEquals(5, presenter.upgradeInfoList.get(0).getUpgradeStatus());
        assertEquals("30%", ((android.widget.TextView) root.getChildAt(1)).getText().toString());
    }

    /** The upgrade button tapped as the page opens, before the cloud has told the firmware. */
    @Test
    public void upgradeTappedBeforeTheFirmwareIsKnown() throws Exception {
        // No home is made current and no upgrade mode is set here; only the NB capability and the
        // firmware record are prepared.
        JSONObject cloudPlug = PanelTestSupport.signedInWithPlug();
        cloudPlug.put("productBean", new JSONObject().fluentPut("capability", ProductBean.CAPABILITY_NB));
        CloudStandIn.state().put("firmware", "plug1", JSONObject.parseObject("{\"kinds\":[{\"type\":0,"
                + "\"version\":\"1.1.0\",\"currentVersion\":\"1.0.0\",\"upgradeStatus\":1,\"fileSize\":2048}]}"));
        ProductBean nb = new ProductBean();
        nb.setCapability(ProductBean.CAPABILITY_NB);
        TuyaHomeSdk.getDataInstance().getDeviceBean("plug1").setProductBean(nb);

        // Only create() runs, so the page is neither started nor resumed when the button is
        // tapped.
        OTAUpdateActivity page = Robolectric.buildActivity(OTAUpdateActivity.class, new Intent().putExtra("devId", "plug1")).create().get();
        NbDeviceOtaPresenter presenter = (NbDeviceOtaPresenter) page.getPresenter();
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The tap comes while upgradeInfoList may still be null. The test then expects the list to
        // load with status 1, so an early tap must not mark the upgrade as commanded.
        root.getChildAt(2).performClick();
        PanelTestSupport.until(() -> presenter.upgradeInfoList != null);
        assertEquals(1, presenter.upgradeInfoList.get(0).getUpgradeStatus());
    }
}
