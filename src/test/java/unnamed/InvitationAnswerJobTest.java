/*
 * Seeds a home owned by another uid and a member record that links the signed-in user to it with
 * memberStatus 1, then opens the family management page. The test idles until an alert dialog with
 * an "Accept" positive button is shown and clicks it. It waits until b() equals the home's id,
 * then checks that the member record moved to status 2 and that c() matches the home's name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.family.activity.FamilyManageActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A home that waits for the user's answer asks on the home list; accepting joins it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InvitationAnswerJobTest {

    @Test
    public void waitingInvitationIsAcceptedFromItsDialog() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("bob@example.com", "secret");
        String bobUid = CloudStandIn.state().user.getString("uid");
        JSONObject home = CloudStandIn.state().addHome("Ann's Flat", 0.1, 51.5, "London");
        // The owner is set to another uid so the signed-in user is only an invited member, not the
        // owner.
        home.put("ownerId", "ann");
        // Role 0 and memberStatus 1 mark the record as waiting; acceptance is expected to raise
        // the status to 2.
        JSONObject bob = CloudStandIn.state().put("members", 78L, new JSONObject().fluentPut("memberId", 78L)
                .fluentPut("homeId", home.getLongValue("homeId")).fluentPut("uid", bobUid).fluentPut("role", 0).fluentPut("memberStatus", 1));
        AbsFamilyService family = AppServices.getService(AbsFamilyService.class.getName());
        ActivityTracker2.getTopActivity();
        Robolectric.buildActivity(FamilyManageActivity.class).setup();
        Button accept = null;
        // Scans every shown dialog for up to 500 idle rounds; if no "Accept" button turns up,
        // accept stays null and the click below throws.
        for (int i = 0; i < 500 && accept == null; i++) {
            HomeFamilyTestSupport.idle();
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                Button b = d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE) : null;
                if (b != null && "Accept".contentEquals(b.getText())) accept = b;
            }
        }
        accept.performClick();
        // Waits at most 500 idle rounds for b() to equal the home's id.
        for (int i = 0; i < 500 && family.b() != home.getLongValue("homeId"); i++) HomeFamilyTestSupport.idle();
        assertEquals(2, bob.getIntValue("memberStatus"));
        assertEquals("Ann's Flat", family.c());
    }
}
