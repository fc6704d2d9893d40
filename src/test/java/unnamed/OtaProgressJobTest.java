/*
 * Drives a full firmware upgrade through the screens. A signed-in plug gets an upgrade mode and
 * Wi-Fi capability, and the more page is opened from a panel. Its check-update row starts the
 * update page, and clicking that page's upgrade control runs the upgrade against CloudStandIn. The
 * test samples the progress text while advancing the looper in 100 ms steps. It then checks that
 * 50% was shown, that the page finished, and that the cloud device now reports 1.1.0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.activity.PanelMoreActivity;
import com.tuya.smart.panel.newota.activity.OTAUpdateActivity;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Firmware upgrade of a Wi-Fi device from its "more" page: the page shows the device's progress, then it has the new version. */
@RunWith(RobolectricTestRunner.class)
public class OtaProgressJobTest {

    @Test
    public void upgradeShowsProgressUntilTheNewVersion() throws Exception {
        JSONObject cloudPlug = PanelTestSupport.signedInWithPlug();
        // Fields put on the JSON returned by signedInWithPlug change the cloud's device record.
        cloudPlug.put("otaUpgradeModes", Collections.singletonList(0));
        cloudPlug.put("productBean", new JSONObject().fluentPut("id", "p1").fluentPut("capability", ProductBean.CAPABILITY_WIFI));
        ServiceFinder.<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(cloudPlug.getLongValue("homeId"), "Flat");
        CloudStandIn.state().put("firmware", "plug1", JSONObject.parseObject("{\"kinds\":[{\"type\":0,"
                + "\"version\":\"1.1.0\",\"currentVersion\":\"1.0.0\",\"upgradeStatus\":1}]}"));
        // The same product bean is also set on the device bean already in the SDK cache, which was
        // loaded before the cloud record gained it.
        TuyaHomeSdk.getDataInstance().getDeviceBean("plug1").setProductBean(cloudPlug.getObject("productBean", ProductBean.class));
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyPanelUtils.gotoPanelMore(panel, false, 1, "plug1", "Plug", -1L);
        // The more page is built from the intent the panel started, so it receives the extras
        // gotoPanelMore put in.
        PanelMoreActivity more = Robolectric.buildActivity(PanelMoreActivity.class, shadowOf(panel).getNextStartedActivity()).setup().get();
        PanelTestSupport.clickRow(more, AppResources2.ActionIds.action_check_update);
        Intent update = shadowOf(more).getNextStartedActivity();
        OTAUpdateActivity page = Robolectric.buildActivity(OTAUpdateActivity.class, update).setup().get();
        // Waits until the presenter holds the upgrade list from the cloud, so the upgrade control
        // is not clicked before there is anything to upgrade.
        PanelTestSupport.until(() -> page.getPresenter().upgradeInfoList != null);

        // The page's views are taken by position: child 2 is clicked to start the upgrade and
        // child 1 is read as the progress text, so a change in the layout order breaks this test.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(2).performClick();
        Set<String> shown = new LinkedHashSet<>();
        // Runs up to 300 rounds of 100 ms of looper time and stops early once the page finishes;
        // the LinkedHashSet keeps each distinct text once, in the order seen, for the failure
        // message.
        for (int i = 0; i < 300 && !page.isFinishing(); i++) {
            shown.add(((TextView) root.getChildAt(1)).getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(shown.toString(), shown.contains("50%"));
        assertTrue(page.isFinishing());
        // The new version is read from verSw of the cloud's device record, not from the firmware
        // entry.
        assertEquals("1.1.0", CloudStandIn.state().get("devices", "plug1").getString("verSw"));
    }
}
