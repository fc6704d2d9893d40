/*
 * Drives the home tab's security entry against the cloud state held by CloudStandIn. Before each
 * test, setUp resets that state, signs in, adds one home and makes it current, then builds a
 * SecurityPlugin on a bare Robolectric activity. The plugin only starts intents, so each test
 * builds SecurityHomeActivity from the intent read off the activity's shadow and checks the labels
 * that screen shows. Work that finishes on later looper turns is waited for either through await
 * on an AtomicReference or by idling in bounded loops. The pairing test adds an EZ pairing step
 * and a SecurityGatewayStandIn before any of this.
 */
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
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.device.SecurityGatewayStandIn;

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
 * screen, which arms and disarms the home through its gateway; SOS offers the contacts to call.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityTabJobTest {
    /**
     * Id of the home created in setUp; the entrance check and every cloud lookup in the tests are
     * keyed by it.
     */
    private long homeId;
    private Activity activity;
    private SecurityPlugin plugin;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        // start comes before reset, and both come before signIn and addHome, so the account and
        // home exist in the state the tests then read.
        CloudStandIn.reset();
        HomeFamilyTestSupport.signIn("tab@example.com", "secret");
        homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        // Makes the new home current through the family service, passing the same name given to
        // addHome, so the plugin and the security screen work on this home.
        ServiceFinder.<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The plugin's context is the activity, which is why its started intents are later read
        // from Shadows.shadowOf(activity).
        plugin = new SecurityPlugin(activity, null);
    }

    /**
     * Turns the plugin's callback into a value the test can wait on: a Boolean from onSuccess, or
     * the error code string from onError. A failure therefore never equals true or false, and the
     * entrance assertions fail.
     */
    private Object entrance() throws InterruptedException {
        final AtomicReference<Object> shown = new AtomicReference<>();
        plugin.checkHomeSecurityEntrance(homeId, new OnResultCallbackListener() {
            public void onError(String code, String msg) { shown.set(code); }
            public void onSuccess(boolean result) { shown.set(result); }
        });
        return await(shown);
    }

    /** Job: arm and disarm: a gateway paired by EZ; armed away, its sensor's alarm is shown; disarmed, it ends. */
    @Test
    public void securityTabArmsAndDisarmsThePairedGateway() throws Exception {
        // The free port and the two system properties are set before the token fetch and pairing
        // start, so the code that runs next can read them.
        int port = StandInDevices.freePort();
        System.setProperty("tuya.ez.host", "127.0.0.1");
        System.setProperty("tuya.ez.port", String.valueOf(port));
        AtomicReference<String> token = new AtomicReference<>();
        // The error lambda ignores failures and leaves token unset; await(token) below is the only
        // place the test waits for it.
        new ActivatorTokenModel(activity).fetchToken(t -> { token.set(t); return null; }, (code, msg) -> null);
        AtomicReference<Object> paired = new AtomicReference<>();
        // try-with-resources closes the gateway when the test ends, pass or fail. Its SSID and
        // password are the same ones handed to the activator below.
        try (SecurityGatewayStandIn gateway = new SecurityGatewayStandIn(port, "uuid-gw", "Gateway", "home-wifi", "pw123")) {
            // setTimeout(5) bounds the pairing. Each outcome callback fills paired (a DeviceBean,
            // an error code string or a limit bean), and the test only waits for a value without
            // checking which kind arrived.
            new EzActivatorUseCase().startActive(new ActivatorBuilder2().setContext(activity).setMode(ActivatorMode.EZ)
                    .setSsid("home-wifi").setPassword("pw123").setToken(await(token)).setTimeout(5)
                    .setListener(new ITyDeviceActiveListener() {
                        public void onFind(String devId) { }
                        public void onBind(String devId) { }
                        public void onActiveSuccess(DeviceBean deviceBean) { paired.set(deviceBean); }
                        public void onActiveError(TyDeviceActiveErrorBean errorBean) { paired.set(errorBean.getErrCode()); }
                        public void onActiveLimited(TyDeviceActiveLimitBean limitBean) { paired.set(limitBean); }
                    }));
            await(paired);
            // The pairing reply does not wait for the gateway row to exist. So gateway.run and a
            // looper idle are repeated, up to 100 rounds, until a securityGateways row for this
            // home appears.
            for (int i = 0; i < 100 && CloudStandIn.state().where("securityGateways", "homeId", homeId).isEmpty(); i++) {
                gateway.run();
                HomeFamilyTestSupport.idle();
            }
            // With the gateway row in place, the entrance check must report true;
            // homeWithoutSecurityGatewayHasNoEntrance covers the false case.
            assertEquals(true, entrance());
            plugin.gotoHomeSecurity(activity);
            // The screen is built from the intent gotoHomeSecurity started, so it receives
            // whatever extras the plugin put in.
            SecurityHomeActivity screen = Robolectric.buildActivity(SecurityHomeActivity.class,
                    Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
            // Arming away raises an alarm from the gateway's sensor; the labels checked next are
            // read from the same screen after the click.
            SecurityHomeInfoJobTest.shown(screen, "away").performClick();
            SecurityHomeInfoJobTest.shown(screen, "Open alarms: 1");
            SecurityHomeInfoJobTest.shown(screen, "Burglary");
            SecurityHomeInfoJobTest.shown(screen, "Mode: away");
            SecurityHomeInfoJobTest.shown(screen, "Left out of the mode: -");
            // Disarming must bring the open alarm count back to 0, ending the alarm raised while
            // the home was armed.
            SecurityHomeInfoJobTest.shown(screen, "disarmed").performClick();
            SecurityHomeInfoJobTest.shown(screen, "Open alarms: 0");
        }
    }

    @Test
    public void sosOffersTheHomesContactsAndDialsTheChosenOne() throws Exception {
        // The contact row is written straight into the emergencyContacts table, keyed by its id,
        // with homeId tying it to this home.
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
        // The dialog appears only after later looper turns, so the test idles up to 300 rounds. If
        // it never appears, the cast on the next line fails.
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof CallEmergencyDialog); i++) {
            HomeFamilyTestSupport.idle();
        }
        CallEmergencyDialog dialog = (CallEmergencyDialog) ShadowDialog.getLatestDialog();
        // One more idle lets the dialog's list bind its rows before the first child is read.
        HomeFamilyTestSupport.idle();
        RecyclerView list = dialog.findViewById(ProtectionResources.Id.homepage_security_recycler_view);
        // Picking the only contact fills the phone text with the area code, a hyphen and the
        // number.
        list.getChildAt(0).performClick();
        assertEquals("44-5550100", ((TextView) dialog.findViewById(ProtectionResources.Id.homepage_security_phone_tv)).getText().toString());
        dialog.findViewById(ProtectionResources.Id.homepage_security_dialog_call_tv).performClick();
        // The dial intent is started from the security screen, not from the plugin's activity, so
        // it is read from the screen's shadow. Its URI joins a plus, the area code and the number
        // with no separator.
        Intent dial = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+445550100", dial.getDataString());
        SecurityHomeInfoJobTest.shown(screen, "call +445550100");
    }

    @Test
    public void sosScreenShowsANewAlarmAtOnce() throws Exception {
        // The door sensor is added before the screen opens, so the report below names a device the
        // home already has.
        CloudStandIn.state().addDevice(homeId, "zb1", "Door sensor", "zbdoor", null);
        plugin.gotoHomeSecuritySos(activity);
        SecurityHomeActivity screen = Robolectric.buildActivity(SecurityHomeActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        SecurityHomeInfoJobTest.shown(screen, "Open alarms: 0");
        // The security report for zb1 is delivered while the screen is open; the count must go
        // from 0 to 1 without reopening the screen.
        CloudStandIn.answer(JSONObject.parseObject("{'a':'tuya.device.security.report','v':'1.0','postData':{'devId':'zb1','event':'BURGLARY'}}"));
        SecurityHomeInfoJobTest.shown(screen, "Open alarms: 1");
        // Also reads the alarms view directly, so the count has to be on that view and not just
        // anywhere on the screen.
        assertEquals("Open alarms: 1", screen.getAlarms().getText().toString());
    }

    @Test
    public void homeWithoutSecurityGatewayHasNoEntrance() throws Exception {
        assertEquals(false, entrance());
    }
}
