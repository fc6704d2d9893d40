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
 * alarms, its emergency contacts and its cameras' covers.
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
}
