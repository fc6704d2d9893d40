package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * The security screen the home tab opens (SecurityPlugin.gotoHomeSecurity): the home's open
 * alarms, its emergency contacts (added, edited, removed; a name is needed) and its cameras'
 * covers; opening it sets up the home's security; an arm mode's settings keep its delays and devices.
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
        // Registered before the switch so the detail sent for it is caught.
        family.a(new OnFamilyDetailObserver() {
            public void a(HomeBean bean) { detail.set(bean); }
        });
        family.shiftCurrentFamily(homeId, "Flat");
        PanelTestSupport.await(detail);
    }

    private SecurityHomeActivity open() {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        new SecurityPlugin(tab, null).gotoHomeSecurity(tab);
        // The started intent is built into the screen by hand, since Robolectric does not launch
        // it.
        return Robolectric.buildActivity(SecurityHomeActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
    }

    /** The view of the screen whose text (or hint) starts with the given one. */
    static <V extends View> V find(View view, String text) {
        // Text matches by prefix and hint by equality. For example, "Ann " matches a row reading
        // "Ann 5550100" but not one reading "Anna 5550100".
        if (view instanceof TextView && (((TextView) view).getText().toString().startsWith(text)
                || String.valueOf(((TextView) view).getHint()).equals(text))) {
            // The cast is unchecked, so a wrong target type fails as ClassCastException at the
            // caller.
            return (V) view;
        }
        // Pre-order search where the first match wins; for a view that is not a ViewGroup the loop
        // ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return (V) found;
            }
        }
        // Null tells the caller nothing matched, and shown's wait keeps polling on it.
        return null;
    }

    static View shown(Activity screen, String text) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        PanelTestSupport.until(() -> {
            // A spec of 0 is UNSPECIFIED. Laying out at 480 by 8000 pixels makes RecyclerView bind
            // its rows, and the tall height leaves room for long lists.
            root.measure(0, 0);
            root.layout(0, 0, 480, 8000);
            return find(root, text) != null;
        });
        return find(root, text);
    }

    @Test
    public void openAlarmsCamerasCoversAndSetUp() throws Exception {
        // An open alarm, keyed 1, naming cam1 as its device, stored before the screen opens so the
        // first load reads it.
        CloudStandIn.state().put("securityAlarms", 1, new JSONObject().fluentPut("homeId", homeId).fluentPut("type", "BURGLARY")
                .fluentPut("typeDesc", "Burglary").fluentPut("deviceIds", new com.alibaba.fastjson.JSONArray().fluentAdd("cam1")));
        CloudStandIn.state().put("cameraCovers", "cam1", new JSONObject().fluentPut("devId", "cam1"));
        SecurityHomeActivity screen = open();
        shown(screen, "Open alarms: 1");
        shown(screen, "Burglary");
        shown(screen, "Camera covers: 1");
        // The wait ends once the first view whose text begins with "Camera" reads exactly
        // "Camera", the device's name.
        PanelTestSupport.until(() -> "Camera".equals(((TextView) find(screen.getWindow().getDecorView(), "Camera")).getText().toString()));
        // Opening the screen created the home's record in the cloud's securityHomes table.
        assertEquals(homeId, CloudStandIn.state().get("securityHomes", homeId).getLongValue("homeId"));
    }

    /** Job: emergency contacts: two added, one edited, one removed; a contact needs a name. */
    @Test
    public void contactsAddedEditedRemoved() throws Exception {
        SecurityHomeActivity screen = open();
        // The name field is found through its hint.
        TextView name = (TextView) shown(screen, "Contact name");
        TextView phone = find(screen.getWindow().getDecorView(), "Contact phone");
        // Adding with an empty name must show the prompt for a name.
        find(screen.getWindow().getDecorView(), "Add contact").performClick();
        shown(screen, "Enter the contact's name");
        for (String contact : new String[]{"Ann", "Bob"}) {
            name.setText(contact);
            phone.setText("5550100");
            find(screen.getWindow().getDecorView(), "Add contact").performClick();
            shown(screen, contact + " ");
        }
        // The screen's own list must hold both contacts before one is picked.
        PanelTestSupport.until(() -> screen.getContactList().size() == 2);
        ((View) shown(screen, "Ann ").getParent()).performClick();
        assertEquals("Ann", name.getText().toString());
        name.setText("Anna");
        find(screen.getWindow().getDecorView(), "Save contact").performClick();
        shown(screen, "Anna ");
        ((View) shown(screen, "Bob ").getParent()).performClick();
        find(screen.getWindow().getDecorView(), "Remove contact").performClick();
        PanelTestSupport.until(() -> screen.getContactList().size() == 1);
        // The cloud's emergencyContacts rows for this home must hold only the edited contact.
        assertEquals("Anna", CloudStandIn.state().where("emergencyContacts", "homeId", homeId).get(0).getString("firstName"));
    }

    @Test
    public void armingAHomeWithoutGatewaySaysSo() throws Exception {
        SecurityHomeActivity screen = open();
        // The home has no gateway, so arming the away mode must report that instead.
        shown(screen, "away").performClick();
        shown(screen, "No security gateway in this home");
    }

    /** Job: arm-mode settings: the away mode's delays and devices are kept and shown again. */
    @Test
    public void awaySettingsAreKeptAndShown() throws Exception {
        SecurityHomeActivity screen = open();
        // The view beginning with "away ..." opens that mode's settings page.
        shown(screen, "away ...").performClick();
        ModeSettingActivity settings = Robolectric.buildActivity(ModeSettingActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ((TextView) shown(settings, "Delay (s)")).setText("30");
        ((TextView) shown(settings, "Call delay (s)")).setText("60");
        ((View) shown(settings, "Camera").getParent()).performClick();
        shown(settings, "OK").performClick();
        PanelTestSupport.until(settings::isFinishing);
        // A new page built from the same intent shows that the values come back from storage and
        // not from the first instance.
        ModeSettingActivity again = Robolectric.buildActivity(ModeSettingActivity.class, settings.getIntent()).setup().get();
        shown(again, "30");
        shown(again, "60");
        View row = (View) shown(again, "Camera").getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        // The row's adapter position picks the matching device entry, whose check flag must be
        // set.
        assertTrue(((ModeSettingDeviceAdapter) list.getAdapter()).getData().get(list.getChildAdapterPosition(row)).isCheck());
    }
}
