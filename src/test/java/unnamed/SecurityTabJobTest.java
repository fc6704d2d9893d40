package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.HomeFamilyTestSupport.await;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The home tab's security entry: shown for a home with a security gateway, it opens the security
 * screen, which arms the home through its gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityTabJobTest {
    private long homeId;
    private Activity activity;
    private SecurityPlugin plugin;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        HomeFamilyTestSupport.signIn("tab@example.com", "secret");
        homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        ServiceFinder.<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new SecurityPlugin(activity, null);
    }

    private Object entrance() throws InterruptedException {
        final AtomicReference<Object> shown = new AtomicReference<>();
        plugin.checkHomeSecurityEntrance(homeId, new OnResultCallbackListener() {
            public void onError(String code, String msg) { shown.set(code); }
            public void onSuccess(boolean result) { shown.set(result); }
        });
        return await(shown);
    }

    @Test
    public void securityTabArmsTheHome() throws Exception {
        JSONObject gateway = new JSONObject();
        gateway.put("devId", "gw1");
        gateway.put("homeId", homeId);
        CloudStandIn.state().put("securityGateways", "gw1", gateway);
        assertEquals(true, entrance());

        plugin.gotoHomeSecurity(activity);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        SecurityHomeActivity screen = Robolectric.buildActivity(SecurityHomeActivity.class, started).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        root.getChildAt(2).performClick();
        TextView status = (TextView) root.getChildAt(3);
        for (int i = 0; i < 300 && status.getText().length() == 0; i++) {
            HomeFamilyTestSupport.idle();
        }
        assertEquals("away", status.getText().toString());
        JSONObject sent = CloudStandIn.state().where("deviceCommands", "devId", "gw1").get(0);
        assertEquals("away", sent.getJSONObject("data").getString("value"));
    }

    @Test
    public void sosOffersTheHomesContactsAndDialsTheChosenOne() throws Exception {
        JSONObject contact = new JSONObject();
        contact.put("id", 5L);
        contact.put("homeId", homeId);
        contact.put("name", "Ann");
        contact.put("phone", "5550100");
        contact.put("areaCode", "44");
        CloudStandIn.state().put("emergencyContacts", 5L, contact);

        plugin.gotoHomeSecuritySos(activity);
        SecurityHomeActivity screen = Robolectric.buildActivity(SecurityHomeActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof CallEmergencyDialog); i++) {
            HomeFamilyTestSupport.idle();
        }
        CallEmergencyDialog dialog = (CallEmergencyDialog) ShadowDialog.getLatestDialog();
        HomeFamilyTestSupport.idle();
        RecyclerView list = dialog.findViewById(ProtectionResources.Id.homepage_security_recycler_view);
        list.getChildAt(0).performClick();
        assertEquals("44-5550100", ((TextView) dialog.findViewById(ProtectionResources.Id.homepage_security_phone_tv)).getText().toString());
        dialog.findViewById(ProtectionResources.Id.homepage_security_dialog_call_tv).performClick();
        Intent dial = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+445550100", dial.getDataString());
        SecurityHomeInfoJobTest.shown(screen, "call +445550100");
    }

    @Test
    public void homeWithoutSecurityGatewayHasNoEntrance() throws Exception {
        assertEquals(false, entrance());
    }
}
