package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/** An invite code on the clipboard, seen when a screen of the started app comes to the front, offers the home; accepting joins it. */
@RunWith(RobolectricTestRunner.class)
public class InvitationCodeJobsTest {

    @Test
    public void copiedInviteCodeOffersTheHomeAndJoinsIt() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        // The invitation links code AB12CD to the home through gid.
        CloudStandIn.state().put("invitations", "i1", new com.alibaba.fastjson.JSONObject().fluentPut("invitationId", "i1")
                .fluentPut("gid", homeId).fluentPut("name", "").fluentPut("role", 0).fluentPut("invitationCode", "AB12CD"));
        CloudStandIn.state().addUser("bob@example.com", "pw", "44");
        final AtomicReference<Object> login = new AtomicReference<>();
        // Both callbacks set login, so the wait returns on failure too; an error is stored as its
        // code string instead of a User.
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "bob@example.com", "pw", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            public void onError(String code, String error) { login.set(code); }
        });
        PanelTestSupport.await(login);
        // DeviceCompat is initialised after login and before the clipboard is filled and the
        // activity comes to the front.
        DeviceCompat.init();
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, "#AB12CD#"));

        Robolectric.buildActivity(Activity.class).setup();
        PanelTestSupport.until(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String uid = CloudStandIn.state().user.getString("uid");
        // Waits until a member record with the user's uid exists, then checks it points at the
        // seeded home.
        PanelTestSupport.until(() -> !CloudStandIn.state().where("members", "uid", uid).isEmpty());
        assertEquals(homeId, CloudStandIn.state().where("members", "uid", uid).get(0).getLongValue("homeId"));
    }
}
