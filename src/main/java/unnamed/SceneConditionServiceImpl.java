package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.action.activity.DeviceChooseActivity;
import com.tuya.smart.scene.base.manager.SceneConditionManager;
import com.tuya.smart.scene.condition.activity.ConditionListActivity;
import com.tuya.smart.scene.condition.activity.ConditionOperateListActivity;
import com.tuya.smart.scene.condition.activity.ConditionTimerActivity;
import com.tuya.smart.scene.condition.activity.GeofenceSelectActivity;
import com.tuya.smart.scene.condition.api.AbsSceneConditionService;

/**
 * The scene editor's condition pages: each call opens the page of one kind of condition with the
 * scene id and the position of the condition being edited. Weather, sun and device data-point
 * conditions go to the operate page, which loads their values itself (from the cloud for a
 * device, "devId"); timers and geofences have their own pages.
 */
public class SceneConditionServiceImpl extends AbsSceneConditionService {

    private static final String TAG = "SceneConditionService";

    private static Intent page(Activity activity, Class<?> page, int position, String sceneId) {
        return new Intent(activity, page).putExtra("extra_scene_id", sceneId)
                .putExtra("extra_condition_temp_id", position);
    }

    private static void open(Activity activity, Intent intent) {
        ActivityNavigator.startActivityWithIntent(activity, intent, 0, false);
    }

    /** A weather condition chosen from a list of values. */
    @Override
    public void a(Activity activity, int position, String sceneId, String conditionJson, boolean edit) {
        open(activity, page(activity, ConditionOperateListActivity.class, position, sceneId)
                .putExtra("extra_task_data", conditionJson));
    }

    /** A weather or sun condition with a value. */
    @Override
    public void b(Activity activity, int position, String sceneId, String conditionJson, boolean edit) {
        a(activity, position, sceneId, conditionJson, edit);
    }

    @Override
    public void a(Activity activity, int position, String sceneId, SceneCondition condition) {
        open(activity, page(activity, ConditionTimerActivity.class, position, sceneId));
    }

    /** A device data point with a numeric value. */
    @Override
    public void a(Activity activity, int position, String sceneId, String conditionJson, boolean edit, String devId) {
        open(activity, page(activity, ConditionOperateListActivity.class, position, sceneId)
                .putExtra("extra_task_data", conditionJson).putExtra("devId", devId));
    }

    @Override
    public void a(Activity activity, int position, String sceneId, String conditionJson, String devId,
                  boolean percent, boolean percent1, boolean countdownInput) {
        open(activity, page(activity, ConditionOperateListActivity.class, position, sceneId)
                .putExtra("extra_task_data", conditionJson).putExtra("devId", devId)
                .putExtra("extra_operate_percent", percent).putExtra("extra_operate_percent_1", percent1));
    }

    @Override
    public void a(Activity activity, int position, String sceneId, String conditionJson) {
        open(activity, page(activity, GeofenceSelectActivity.class, position, sceneId)
                .putExtra("extra_operate_data", conditionJson));
    }

    /** Face recognition conditions: no such page in this build. */
    @Override
    public void a(Activity activity, String devId, String sceneId, String conditionsJson) {
        L.w(TAG, "no face condition page for " + devId);
    }

    /** Door lock conditions: no such page in this build. */
    @Override
    public void a(Activity activity, String devId, String sceneId, int position, String conditionJson) {
        L.w(TAG, "no door lock condition page for " + devId);
    }

    @Override
    public void b(Activity activity, String p1, String p2, String p3) {
        L.w(TAG, "no condition page for " + p1);
    }

    @Override
    public void b(Activity activity, String p1, String p2) {
        L.w(TAG, "no condition page for " + p1);
    }

    /** The data points of a device that can start the scene (DeviceChoosePresenter.openConditionEdit). */
    @Override
    public void a(Activity activity, String devId, String sceneId) {
        open(activity, page(activity, ConditionListActivity.class, -1, sceneId).putExtra("devId", devId));
    }

    /**
     * The page of a kind of condition, the kind given as the request code (the editor's and the
     * create page's kinds): timer, device (its device first), location, else the weather kinds.
     */
    @Override
    public void startConditionActivity(Activity activity, int requestCode, String sceneId, int entityType, Object subId) {
        Class<?> page = requestCode == SceneConditionManager.ENTITY_TYPE_TIMER ? ConditionTimerActivity.class
                : requestCode == SceneConditionManager.ENTITY_TYPE_DEVICE ? DeviceChooseActivity.class
                : requestCode == SceneConditionManager.ENTITY_TYPE_GEO_FENCING ? GeofenceSelectActivity.class
                : ConditionListActivity.class;
        Intent intent = new Intent(activity, page).putExtra("extra_condition_temp_id", -1)
                .putExtra("extra_condition", requestCode == SceneConditionManager.ENTITY_TYPE_DEVICE);
        if (!android.text.TextUtils.isEmpty(sceneId)) {
            intent.putExtra("extra_scene_id", sceneId);
        }
        ActivityNavigator.startActivityWithIntent(activity, intent, requestCode, false);
    }
}
