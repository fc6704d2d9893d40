/*
 * Serves a scene editing activity: it opens the screens for choosing scenes, push options, delays
 * and devices, and closes the activity when a close event arrives. The host activity and its
 * "extra_scene_id" extra are captured in the constructor, and every screen opened is passed that
 * scene id. The presenter registers with the SDK event bus on construction and unregisters in
 * onDestroy, so each instance must be destroyed to stop receiving events. After onDestroy the
 * activity reference is cleared, so none of the open methods may be called then.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.action.activity.ChooseSceneActivity;
import com.tuya.smart.scene.action.activity.DelayActivity;
import com.tuya.smart.scene.action.activity.DeviceChooseActivity;
import com.tuya.smart.scene.action.activity.PushOperatorActivity;
import com.tuya.smart.scene.base.event.ScenePageCloseEvent;
import com.tuya.smart.sdk.TuyaSdk;

import java.io.Serializable;
import java.util.List;

public class ScenePagePresenter extends BasePresenter implements ScenePageCloseEvent {
    private Activity activity;
    private String sceneId;

    public ScenePagePresenter(Context _context) {
        // The context must be an Activity; any other context fails this cast at construction.
        this.activity = (Activity) _context;
        this.sceneId = this.activity.getIntent().getStringExtra("extra_scene_id");
        TuyaSdk.getEventBus().register(this);
    }

    public void openChooseScene(List<SceneTask> list) {
        Intent intentScene = new Intent(this.activity, ChooseSceneActivity.class);
        // The list is passed as a Serializable extra, so its runtime type must be serializable for
        // the intent to carry it.
        intentScene.putExtra("scenes", (Serializable) list);
        intentScene.putExtra("extra_scene_id", this.sceneId);
        // Type 0 tells the chooser the single-list mode; openChooseSceneMultiple sends 1 instead.
        intentScene.putExtra("type", 0);
        intentScene.putExtra("extra_scene_id", sceneId);
        ActivityNavigator.startActivityWithIntent(this.activity, intentScene, 0 , false);
    }

    public void openChooseSceneMultiple(List<SceneTask> list) {
        Intent intentScene = new Intent(this.activity, ChooseSceneActivity.class);
        intentScene.putExtra("scenes", (Serializable) list);
        intentScene.putExtra("extra_scene_id", this.sceneId);
        intentScene.putExtra("type", 1);
        intentScene.putExtra("extra_scene_id", sceneId);
        ActivityNavigator.startActivityWithIntent(this.activity, intentScene, 0 , false);
    }

    @Override
    public void onEvent(ActivityCloseEvent event) {
        // Any close event received through the bus finishes the host activity.
        this.activity.finish();
    }

    @Override
    public void onDestroy() {
        this.activity = null;
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    public void openPushOperator() {
        Intent intentPush = new Intent(this.activity, PushOperatorActivity.class);
        // Both flags are forwarded from the host intent and default to false when absent.
        intentPush.putExtra("isChoosePush", this.activity.getIntent().getBooleanExtra("isChoosePush", false));
        intentPush.putExtra("isChoosePhone", this.activity.getIntent().getBooleanExtra("isChoosePhone", false));
        intentPush.putExtra("extra_scene_id", this.sceneId);
        ActivityNavigator.startActivityWithIntent(this.activity, intentPush, 0 , false);
    }

    public void openDelay() {
        Intent intent = new Intent(this.activity, DelayActivity.class);
        intent.putExtra("extra_scene_id", this.sceneId);
        ActivityNavigator.startActivityWithIntent(this.activity, intent, 0 , false);

    }

    public void openDeviceChoose(int type, boolean isRNZigbee, boolean appendAll) {
        Intent intent = new Intent(this.activity, DeviceChooseActivity.class);
        intent.putExtra("extra_scene_id", this.sceneId);
        // The gateway id and task data points are forwarded only in this mode; otherwise the
        // chooser gets just the scene id, the type and, optionally, the all-devices flag.
        if (isRNZigbee) {
            intent.putExtra("isRNZigbee", true);
            intent.putExtra("gwId", this.activity.getIntent().getStringExtra("gwId"));
            intent.putExtra("taskDevDp", this.activity.getIntent().getSerializableExtra("taskDevDp"));
        }
        if (appendAll) {
            intent.putExtra("create_scene_is_all_devices", true);
        }
        intent.putExtra("type", type);
        ActivityNavigator.startActivityWithIntent(this.activity, intent, 0 , false);
    }
}
