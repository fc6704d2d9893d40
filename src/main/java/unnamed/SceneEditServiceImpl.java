/*
 * Every route sets the target activity on an intent and starts it through ActivityNavigator with
 * request code 0. Creating and editing the same kind of scene open the same activity; the only
 * difference is the extras the caller has put on the intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.scene.edit.activity.ManualAddActivity;
import com.tuya.smart.scene.edit.activity.SmartAddActivity;
import com.tuya.smart.scene.edit.api.SceneEditService;

/**
 * Opens the scene editor on the scene set as being edited (SceneDataModelManager): automations on
 * SmartAddActivity, tap-to-run scenes on ManualAddActivity, with the caller's extras.
 */
public class SceneEditServiceImpl extends SceneEditService {

    private static void open(Activity activity, Intent intent, Class<?> page) {
        // setClass overwrites any component already named on the caller's intent, so the page
        // chosen here always wins.
        intent.setClass(activity, page);
        ActivityNavigator.startActivityWithIntent(activity, intent, 0, false);
    }

    /** A new automation (smart create, recommended automation). */
    @Override
    public void gotoSmartSceneCreate(Activity activity, Intent intent, int type) {
        open(activity, intent, SmartAddActivity.class);
    }

    @Override
    public void gotoSmartSceneCreate(Activity activity, Bundle bundle, int type) {
        // This overload copies the bundle's extras into a new, empty intent and then opens the
        // same page.
        open(activity, new Intent().putExtras(bundle), SmartAddActivity.class);
    }

    @Override
    public void gotoSmartSceneEdit(Activity activity, Intent intent, int type) {
        open(activity, intent, SmartAddActivity.class);
    }

    @Override
    public void gotoManualSceneEdit(Activity activity, Intent intent, int type) {
        open(activity, intent, ManualAddActivity.class);
    }

    /** A new tap-to-run scene (recommended scene). */
    @Override
    public void gotoManualSceneCreate(Activity activity, Intent intent, int type) {
        open(activity, intent, ManualAddActivity.class);
    }
}
