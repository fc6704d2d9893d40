/*
 * Builds an activity whose intent carries a scene id and isChoosePush, and lets ScenePagePresenter
 * open the push operator page. The recorded intent must carry both extras across. The test then
 * asks NotificationSettingModel for the SMS and call quotas, collecting the message codes the
 * model sends to the handler. It idles the main looper until two codes have arrived.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.scene.action.activity.PushOperatorActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification action: the action page opens the push/call/SMS chooser for the edited scene, and
 * the chooser's model reads the account's quotas (a service not opened is an error answer).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionJobTest {

    @Test
    public void openChooserAndReadQuotas() throws Exception {
        // Reset follows start, so the cloud state holds only the SMS quota of 5 put next. No call
        // quota record is put at all.
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().put("notificationQuota", "sms_notification", new JSONObject().fluentPut("count", 5));
        // The activity is built but never created. The presenter reads the scene id and
        // isChoosePush from its intent and passes them on.
        Activity activity = Robolectric.buildActivity(Activity.class,
                new Intent().putExtra("extra_scene_id", "s1").putExtra("isChoosePush", true)).get();

        new ScenePagePresenter(activity).openPushOperator();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PushOperatorActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s1", opened.getStringExtra("extra_scene_id"));
        assertTrue(opened.getBooleanExtra("isChoosePush", false));

        List<Integer> answers = new ArrayList<>();
        // The handler records only msg.what. Codes 5009 and 5003 are expected back, one per
        // request.
        NotificationSettingModel model = new NotificationSettingModel(activity, new SafeHandler(msg -> answers.add(msg.what)));
        model.loadSmsNotificationCount();
        model.loadMobileTimesCount();
        // Up to 500 rounds of 10 ms, about five seconds, to collect both answers. contains is used
        // because the two loads may finish in either order.
        for (int i = 0; i < 500 && answers.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(answers.contains(5009));
        assertTrue(answers.contains(5003));
    }
}
