package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The security screen the home tab opens (SecurityPlugin.gotoHomeSecurity) lists the home's open
 * alarms, its emergency contacts and its cameras' covers; opening it sets up the home's security;
 * an arm mode's settings save its delays.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityHomeInfoJobTest {
    private long homeId;

    @Before
    public void setUp() throws Exception {
        homeId = PanelTestSupport.signedInWithPlug().getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "cam1", "Camera", "pc", null);
        AbsFamilyService family = ServiceFinder.getService(AbsFamilyService.class.getName());
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        family.a(new OnFamilyDetailObserver() {
            public void a(HomeBean bean) { detail.set(bean); }
        });
        family.shiftCurrentFamily(homeId, "Flat");
        PanelTestSupport.await(detail);
    }

    private SecurityHomeActivity open() {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        new SecurityPlugin(tab, null).gotoHomeSecurity(tab);
        return Robolectric.buildActivity(SecurityHomeActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
    }

    private static String shown(TextView view) throws InterruptedException {
        PanelTestSupport.until(() -> view.getText().length() > 0);
        return view.getText().toString();
    }

    @Test
    public void openAlarmsAreCounted() throws Exception {
        CloudStandIn.state().put("securityAlarms", 1, new JSONObject().fluentPut("homeId", homeId));
        assertEquals("1", shown(open().getAlarms()));
    }

    @Test
    public void emergencyContactsAreListed() throws Exception {
        CloudStandIn.state().put("emergencyContacts", 5L, new JSONObject().fluentPut("id", 5L).fluentPut("homeId", homeId)
                .fluentPut("firstName", "Ann").fluentPut("phone", "5550100"));
        assertEquals("Ann 5550100", shown(open().getContacts()));
    }

    @Test
    public void camerasWithACoverAreCounted() throws Exception {
        CloudStandIn.state().put("cameraCovers", "cam1", new JSONObject().fluentPut("devId", "cam1"));
        assertEquals("1", shown(open().getCovers()));
    }

    @Test
    public void openingTheScreenSetsUpTheHomesSecurity() throws Exception {
        open();
        PanelTestSupport.until(() -> CloudStandIn.state().get("securityHomes", homeId) != null);
        assertEquals(homeId, CloudStandIn.state().get("securityHomes", homeId).getLongValue("homeId"));
    }

    /** Job: arm-mode settings: the away mode's settings button saves its delays for the home. */
    @Test
    public void awayDelaysAreSavedForTheHome() throws Exception {
        SecurityHomeActivity screen = open();
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
        ModeSettingActivity settings = Robolectric.buildActivity(ModeSettingActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        android.view.ViewGroup page = (android.view.ViewGroup) ((android.view.ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) page.getChildAt(0)).setText("30");
        ((TextView) page.getChildAt(1)).setText("60");
        page.getChildAt(2).performClick();
        PanelTestSupport.until(settings::isFinishing);
        JSONObject delay = CloudStandIn.state().get("modeSettings", homeId + "/away").getJSONObject("delay");
        assertEquals(30, delay.getIntValue("time"));
        assertEquals(60, delay.getIntValue("callTime"));
    }
}
