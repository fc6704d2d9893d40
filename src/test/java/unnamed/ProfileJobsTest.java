package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import com.tuya.smart.personal.ui.activity.PersonalInfoActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** Changing the nickname on the profile screen (route personal_info): saved in the cloud and on the kept user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProfileJobsTest {

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        // handed the application as at the app's start (the menu texts come from it)
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
    }

    @Test
    public void changeNickname() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalRouter.openPersonalPage(activity);
        // The router only starts an intent, so the profile activity is built from that intent to
        // get the same extras.
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        int nick = -1;
        // Scans every row and keeps the index of the last one tagged nick. If none matches, nick
        // stays -1 and the get below throws, failing the test.
        for (int i = 0; i < profile.getRows().size(); i++) {
            if ("nick".equals(profile.getRows().get(i).getTag())) nick = i;
        }
        profile.getPresenter().onMenuClick(profile.getRows().get(nick));
        android.app.AlertDialog dialog = profile.getNickDialog();
        ((android.widget.EditText) org.robolectric.Shadows.shadowOf(dialog).getView()).setText("Annie");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits on the locally kept user. The assertions then check both the cloud's user record
        // and the local copy.
        for (int i = 0; i < 300 && !"Annie".equals(TuyaHomeSdk.getUserInstance().getUser().getNickName()); i++) HomeFamilyTestSupport.idle();
        assertEquals("Annie", CloudStandIn.state().get("users", "ann@example.com").getString("nickName"));
        assertEquals("Annie", TuyaHomeSdk.getUserInstance().getUser().getNickName());
    }

    @Test
    public void chooseFahrenheit() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalRouter.openPersonalPage(activity);
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        // Iterates over a copy of the rows, so a click that changes the list cannot break the
        // loop.
        for (com.tuyasmart.stencil.bean.MenuBean row : new java.util.ArrayList<>(profile.getRows())) {
            if ("unit".equals(row.getTag())) profile.getPresenter().onMenuClick(row);
        }
        // The unit dialog is taken as the latest dialog shown, not from the activity.
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Picks the second list item. The wait below ends once TempUnitUtils reports Fahrenheit,
        // and then the unit name is compared.
        org.robolectric.Shadows.shadowOf(dialog.getListView()).performItemClick(1);
        for (int i = 0; i < 300 && !TempUnitUtils.isFahrenheit(); i++) HomeFamilyTestSupport.idle();
        assertEquals("\u2109", TempUnitUtils.getTempUnitName());
    }
}
