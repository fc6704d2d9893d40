package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The security screen's gateway states (GatewayStateDialog), camera list (CameraListAdapter) and
 * the alarms the gateway reports while it is open.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityCameraJobTest {
    /**
     * Set by open, so it is valid only after open has run.
     */
    private long homeId;

    private SecurityHomeActivity open() throws Exception {
        homeId = PanelTestSupport.signedInWithPlug().getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "cam1", "Camera", "pc", null).put("productBean", new JSONObject().fluentPut("category", "sp"));
        CloudStandIn.state().addDevice(homeId, "gw1", "Gateway", "wifigw", null);
        CloudStandIn.state().addDevice(homeId, "zb1", "Door sensor", "zbdoor", null).put("parentId", "gw1");
        CloudStandIn.state().put("securityGateways", "gw1", new JSONObject().fluentPut("devId", "gw1").fluentPut("homeId", homeId));
        AbsFamilyService family = ServiceFinder.getService(AbsFamilyService.class.getName());
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        // The observer is registered before the switch, so the detail delivered for
        // shiftCurrentFamily reaches the reference.
        family.a(new OnFamilyDetailObserver() {
            public void a(HomeBean bean) { detail.set(bean); }
        });
        family.shiftCurrentFamily(homeId, "Flat");
        PanelTestSupport.await(detail);
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        new SecurityPlugin(tab, null).gotoHomeSecurity(tab);
        // Robolectric does not launch started activities, so the intent the plugin started from
        // the tab is taken and built into the screen by hand.
        return Robolectric.buildActivity(SecurityHomeActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
    }

    /** Job: the home's gateways' states on first opening; a camera's live video paused leaves its cover. */
    @Test
    public void gatewayStatesAndACameraCoverFromItsVideo() throws Exception {
        SecurityHomeActivity screen = open();
        // The dialog shows on first opening; its decor view is then searched until a gateway row
        // appears.
        PanelTestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof GatewayStateDialog);
        PanelTestSupport.until(() -> SecurityHomeInfoJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Gateway") != null);
        SecurityHomeInfoJobTest.shown(screen, "Panel");
        // Clicking the video view starts the live video, and clicking the parent of the "Live"
        // label leaves it.
        screen.findViewById(com.tuya.smart.R.id.iv_video).performClick();
        ((View) SecurityHomeInfoJobTest.shown(screen, "Live").getParent()).performClick();
        SecurityHomeInfoJobTest.shown(screen, "Camera covers: 0\nCamera cover: cam1.png");
    }

    /** Job: a sensor's alarm that its gateway reports is shown on the open screen at once. */
    @Test
    public void aSensorsAlarmIsShownAtOnce() throws Exception {
        SecurityHomeActivity screen = open();
        SecurityHomeInfoJobTest.shown(screen, "Open alarms: 0");
        // The message has the shape of a cloud push: API name, version, and postData naming sensor
        // zb1 and a BURGLARY event; the screen stays open throughout.
        CloudStandIn.answer(JSONObject.parseObject("{'a':'tuya.device.security.report','v':'1.0','postData':{'devId':'zb1','event':'BURGLARY'}}"));
        SecurityHomeInfoJobTest.shown(screen, "Open alarms: 1");
        SecurityHomeInfoJobTest.shown(screen, "Door sensor");
    }
}
