/*
 * Starts a foreground activity, seeds a home and a waiting member record for the signed-in user,
 * then passes an invitation message straight to InvitationMessageHandler. The handler is expected
 * to show an alert dialog at once; clicking its positive button must, after idling, change the
 * member record's status from 1 to 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.home.bean.InviteFamilyInfoBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** An invitation message opens the invitation dialog; accepting makes the user a member. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InvitationJobsTest {

    @Test
    public void acceptInvitationFromMessage() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        ActivityTracker2.init();
        // An activity is set up before the message arrives, so one is in front when the handler
        // shows its dialog.
        Robolectric.buildActivity(Activity.class).setup();
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        HomeFamilyTestSupport.signIn("bob@example.com", "pw");
        // memberStatus 1 marks the record as waiting; the test watches this same object for the
        // change to 2.
        JSONObject invited = new JSONObject().fluentPut("memberId", 77).fluentPut("homeId", homeId)
                .fluentPut("uid", CloudStandIn.state().user.getString("uid")).fluentPut("role", 0).fluentPut("memberStatus", 1);
        CloudStandIn.state().put("members", 77, invited);

        InviteFamilyInfoBean info = new InviteFamilyInfoBean();
        info.setGroupId(homeId);
        info.setGroupName("Flat");
        // The invite info travels wrapped in a Result as the message's obj.
        Message msg = Message.obtain(null, 273, new Result<>(info));
        // Called directly on the test thread, so the dialog is looked up right afterwards without
        // idling.
        InvitationMessageHandler.getInstance().handleMessage(msg);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 500 && invited.getIntValue("memberStatus") != 2; i++) {
            HomeFamilyTestSupport.idle();
        }
        assertEquals(2, invited.getIntValue("memberStatus"));
    }
}
