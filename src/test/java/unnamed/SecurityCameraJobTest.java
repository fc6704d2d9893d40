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

/** The security screen's gateway states (GatewayStateDialog) and camera list (CameraListAdapter). */
@RunWith(RobolectricTestRunner.class)
public class SecurityCameraJobTest {

    /** Job: the home's gateways' states on first opening; a camera's live video paused leaves its cover. */
    @Test
    public void gatewayStatesAndACameraCoverFromItsVideo() throws Exception {
        long homeId = PanelTestSupport.signedInWithPlug().getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "cam1", "Camera", "pc", null).put("productBean", new JSONObject().fluentPut("category", "sp"));
        CloudStandIn.state().addDevice(homeId, "gw1", "Gateway", "wifigw", null);
        CloudStandIn.state().put("securityGateways", "gw1", new JSONObject().fluentPut("devId", "gw1").fluentPut("homeId", homeId));
        AbsFamilyService family = ServiceFinder.getService(AbsFamilyService.class.getName());
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        family.a(new OnFamilyDetailObserver() {
            public void a(HomeBean bean) { detail.set(bean); }
        });
        family.shiftCurrentFamily(homeId, "Flat");
        PanelTestSupport.await(detail);
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        new SecurityPlugin(tab, null).gotoHomeSecurity(tab);
        SecurityHomeActivity screen = Robolectric.buildActivity(SecurityHomeActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        PanelTestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof GatewayStateDialog);
        PanelTestSupport.until(() -> SecurityHomeInfoJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Gateway") != null);
        SecurityHomeInfoJobTest.shown(screen, "Panel");
        screen.findViewById(com.tuya.smart.R.id.iv_video).performClick();
        ((View) SecurityHomeInfoJobTest.shown(screen, "Live").getParent()).performClick();
        SecurityHomeInfoJobTest.shown(screen, "Camera covers: 0\nCamera cover: cam1.png");
    }
}
