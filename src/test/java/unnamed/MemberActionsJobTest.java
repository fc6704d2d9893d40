package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.api.service.SchemeService;
import com.tuya.smart.familymember.activity.FamilyMemberActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/** A member opened from its home's list is renamed, made a manager and removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemberActionsJobTest {

    /**
     * Idles up to 500 rounds and returns quietly on timeout, so the assertions after each wait
     * decide the outcome.
     */
    private static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !unnamed.Waits.met(done); i++) HomeFamilyTestSupport.idle();
    }

    @Test
    public void memberScreenRenamesSetsRoleAndRemoves() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        JSONObject bob = CloudStandIn.state().put("members", 77L, new JSONObject().fluentPut("memberId", 77L)
                .fluentPut("homeId", homeId).fluentPut("nickName", "Bob").fluentPut("role", 0).fluentPut("memberStatus", 2));
        Bundle extras = new Bundle();
        extras.putString("homeId", String.valueOf(homeId));
        extras.putString("memberId", "77");
        extras.putString("role", "0");
        ((SchemeService) AppServices.getService(SchemeService.class.getName())).openScheme(activity, "member_info", extras, 0);
        // openScheme may start the screen later, so the test waits for an intent before building
        // the activity.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        FamilyMemberActivity screen = Robolectric.buildActivity(FamilyMemberActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The screen's controls are found by index: 0 the title, 1 the name field, 2 save, 3 the
        // role action and 9 removal; a layout change would shift these.
        ViewGroup root = (ViewGroup) shadowOf(screen).getContentView();
        ((EditText) root.getChildAt(1)).setText("Bobby");
        root.getChildAt(2).performClick();
        until(() -> "Bobby".equals(bob.getString("nickName")));
        root.getChildAt(3).performClick();
        // The title gains the " (Manager)" suffix only after the role change has been applied.
        until(() -> "Bobby (Manager)".equals(((TextView) root.getChildAt(0)).getText().toString()));
        assertEquals(1, bob.getIntValue("role"));
        root.getChildAt(9).performClick();
        until(screen::isFinishing);
        // Removal finishes the screen with RESULT_OK, which the opener can read.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertNull(CloudStandIn.state().get("members", 77L));
    }
}
