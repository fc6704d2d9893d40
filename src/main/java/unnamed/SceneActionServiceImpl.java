/*
 * Routes the scene editor's action requests to activities. Every route goes through open, which
 * sets the target class on the caller's own intent and starts it through ActivityNavigator with
 * request code 0. The edit methods either delegate to the start methods or add the "type" extra
 * first. Because putExtra returns the same Intent, the caller's intent is changed in place rather
 * than copied. Device function editing opens nothing and only logs.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.scene.action.activity.ChooseSceneActivity;
import com.tuya.smart.scene.action.activity.DelayActivity;
import com.tuya.smart.scene.action.activity.DeviceChooseActivity;
import com.tuya.smart.scene.action.activity.PushOperatorActivity;
import com.tuya.smart.scene.action.activity.ScenePageActivity;
import com.tuya.smart.scene.action.api.AbsSceneActionService;

/**
 * The scene editor's action pages: each call opens the page of one kind of action with the
 * editor's intent extras (scene id, task position, tasks of that kind). The scene pages choose
 * between run (type 0) and switch (type 1) of other scenes by the intent's "type"; a new scene
 * action first picks one of the two (ScenePageActivity).
 */
public class SceneActionServiceImpl extends AbsSceneActionService {

    private static final String TAG = "SceneActionService";

    /**
     * Intent.setClass replaces any component already set on the intent, so whatever the caller
     * targeted is overridden by page.
     */
    private static void open(Activity activity, Intent intent, Class<?> page) {
        intent.setClass(activity, page);
        ActivityNavigator.startActivityWithIntent(activity, intent, 0, false);
    }

    /** Edits the scenes run by the scene (ruleTrigger tasks). */
    @Override
    public void editRunSceneActions(Activity activity, Intent intent) {
        // The "type" extra lands on the caller's own intent next to its scene extras, and it stays
        // there if the intent is reused afterwards.
        open(activity, intent.putExtra("type", 0), ChooseSceneActivity.class);
    }

    /** Edits the automations switched by the scene (ruleEnable/ruleDisable tasks). */
    @Override
    public void editSwitchAutomationActions(Activity activity, Intent intent) {
        open(activity, intent.putExtra("type", 1), ChooseSceneActivity.class);
    }

    /** Edits the notification actions. */
    @Override
    public void editMessageActions(Activity activity, Intent intent) {
        // Delegates to startMessageActionActivity, so both entry points open the same page and
        // pick up any change made there.
        startMessageActionActivity(activity, intent);
    }

    /** Edits a delay action. */
    @Override
    public void editDelayAction(Activity activity, Intent intent) {
        startDelayActionActivity(activity, intent);
    }

    /** Edits the data points of a device or group task: no such page in this build. */
    @Override
    public void editDeviceFunctions(Activity activity, Intent intent) {
        // Nothing is opened here. When the intent has no devId extra, the message ends in "null".
        L.w(TAG, "no device function page for " + intent.getStringExtra("devId"));
    }

    /** Chooses the devices of new device actions. */
    @Override
    public void chooseActionDevices(Activity activity, Intent intent) {
        startDeviceActionActivity(activity, intent);
    }

    @Override
    public void startRuleActionActivity(Activity activity, Intent intent) {
        open(activity, intent, ScenePageActivity.class);
    }

    @Override
    public void startMessageActionActivity(Activity activity, Intent intent) {
        open(activity, intent, PushOperatorActivity.class);
    }

    @Override
    public void startDelayActionActivity(Activity activity, Intent intent) {
        open(activity, intent, DelayActivity.class);
    }

    @Override
    public void startDeviceActionActivity(Activity activity, Intent intent) {
        open(activity, intent, DeviceChooseActivity.class);
    }
}
