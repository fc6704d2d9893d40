/*
 * Maps each kind of scene condition to its editing activity and builds the intent extras that page
 * reads. page puts the scene id and condition position on a fresh intent, and open starts it with
 * request code 0. startConditionActivity instead uses the condition kind as its request code, so
 * its result comes back tagged with the kind. openConditionDetail routes the second step of the
 * device flow by a kind string. Kinds without a page only log a warning.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.action.activity.DeviceChooseActivity;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneConditionManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.activity.ConditionListActivity;
import com.tuya.smart.scene.condition.activity.ConditionOperateListActivity;
import com.tuya.smart.scene.condition.activity.ConditionTimerActivity;
import com.tuya.smart.scene.condition.activity.DoorRecognitionActivity;
import com.tuya.smart.scene.condition.activity.FaceDetectConditionActivity;
import com.tuya.smart.scene.condition.activity.GeofenceSelectActivity;
import com.tuya.smart.scene.condition.api.AbsSceneConditionService;

/**
 * The scene editor's condition pages: each call opens the page of one kind of condition with the
 * scene id and the position of the condition being edited. Weather, sun and device data-point
 * conditions go to the operate page, which loads their values itself (from the cloud for a
 * device, "devId"); timers, geofences, a camera's faces and a lock's members have their own pages.
 */
public class SceneConditionServiceImpl extends AbsSceneConditionService {

    private static final String TAG = "SceneConditionService";

    /**
     * Position -1 is what the new-condition routes below pass in place of an edited condition's
     * position.
     */
    private static Intent page(Activity activity, Class<?> page, int position, String sceneId) {
        return new Intent(activity, page).putExtra("extra_scene_id", sceneId)
                .putExtra("extra_condition_temp_id", position);
    }

    private static void open(Activity activity, Intent intent) {
        ActivityNavigator.startActivityWithIntent(activity, intent, 0, false);
    }

    /** A weather condition chosen from a list of values. */
    @Override
    public void openWeatherChooseCondition(Activity activity, int position, String sceneId, String conditionJson, boolean edit) {
        open(activity, page(activity, ConditionOperateListActivity.class, position, sceneId)
                .putExtra("extra_task_data", conditionJson));
    }

    /** A weather or sun condition with a value. */
    @Override
    public void openWeatherValueCondition(Activity activity, int position, String sceneId, String conditionJson, boolean edit) {
        // Value and choose conditions share one page, so any change to openWeatherChooseCondition
        // changes both.
        openWeatherChooseCondition(activity, position, sceneId, conditionJson, edit);
    }

    @Override
    public void openTimerCondition(Activity activity, int position, String sceneId, SceneCondition condition) {
        open(activity, page(activity, ConditionTimerActivity.class, position, sceneId));
    }

    /** A device data point with a numeric value. */
    @Override
    public void openDeviceValueCondition(Activity activity, int position, String sceneId, String conditionJson, boolean edit, String devId) {
        open(activity, page(activity, ConditionOperateListActivity.class, position, sceneId)
                .putExtra("extra_task_data", conditionJson).putExtra("devId", devId));
    }

    @Override
    public void openDeviceOperateCondition(Activity activity, int position, String sceneId, String conditionJson, String devId,
                  boolean percent, boolean percent1, boolean countdownInput) {
        // Opens the same page with the same extras as openDeviceValueCondition, plus the two
        // percent flags under their own keys.
        open(activity, page(activity, ConditionOperateListActivity.class, position, sceneId)
                .putExtra("extra_task_data", conditionJson).putExtra("devId", devId)
                .putExtra("extra_operate_percent", percent).putExtra("extra_operate_percent_1", percent1));
    }

    @Override
    public void openGeofenceCondition(Activity activity, int position, String sceneId, String conditionJson) {
        open(activity, page(activity, GeofenceSelectActivity.class, position, sceneId)
                .putExtra("extra_operate_data", conditionJson));
    }

    /** The face conditions of a camera ("extra_condtions_data": those of the scene for it). */
    @Override
    public void openFaceDetectConditions(Activity activity, String devId, String sceneId, String conditionsJson) {
        // There is no position extra here: the face page receives all of this camera's face
        // conditions at once, as one JSON list.
        open(activity, new Intent(activity, FaceDetectConditionActivity.class).putExtra("devId", devId)
                .putExtra("extra_scene_id", sceneId).putExtra("extra_condtions_data", conditionsJson));
    }

    /** A door-lock condition: the members whose unlocking starts the scene. */
    @Override
    public void openDoorLockCondition(Activity activity, String devId, String sceneId, int position, String conditionJson) {
        // entitySubId is copied from the intent that started the calling activity.
        // startConditionActivity puts it on the device chooser's intent, so a lock chosen there
        // carries it on. Without it, the extra is null.
        open(activity, new Intent(activity, DoorRecognitionActivity.class).putExtra("devId", devId)
                .putExtra("extra_scene_id", sceneId).putExtra("extra_condition_temp_id", position)
                .putExtra("extra_condtion_data", conditionJson)
                .putExtra("entitySubId", activity.getIntent().getStringExtra("entitySubId")));
    }

    /**
     * The condition page of a kind ("9" face, "11" door lock) for the device chosen
     * (DeviceChoosePresenter.openConditionDetail): a new door-lock condition, or the camera's face
     * conditions of the scene.
     */
    @Override
    public void openConditionDetail(Activity activity, String type, String devId, String sceneId) {
        if (String.valueOf(SceneConditionManager.ENTITY_TYPE_DOOR_RECOGNITION).equals(type)) {
            // From here a door-lock condition always opens as new: position -1 and no condition
            // JSON.
            openDoorLockCondition(activity, devId, sceneId, -1, null);
        } else if (String.valueOf(SceneConditionManager.ENTITY_TYPE_FACE_DETECT).equals(type)) {
            java.util.List<SceneCondition> faces = new java.util.ArrayList<>();
            SmartSceneBean scene = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
            // When no scene is being edited, or the scene has no conditions, the loop runs over
            // the empty faces list itself, so "[]" is sent. devId must not be null whenever there
            // are conditions, because equals is called on it.
            for (SceneCondition c : scene == null || scene.getConditions() == null ? faces : scene.getConditions()) {
                // Only this camera's face conditions are kept. For example, a scene with face
                // conditions for cameras A and B sends only B's when devId is B.
                if (c.getEntityType() == SceneConditionManager.ENTITY_TYPE_FACE_DETECT && devId.equals(c.getEntityId())) {
                    faces.add(c);
                }
            }
            openFaceDetectConditions(activity, devId, sceneId, com.alibaba.fastjson.JSON.toJSONString(faces));
        } else {
            L.w(TAG, "no condition page for " + type);
        }
    }

    @Override
    public void openConditionList(Activity activity, String p1, String p2) {
        L.w(TAG, "no condition page for " + p1);
    }

    /** The data points of a device that can start the scene (DeviceChoosePresenter.openConditionEdit). */
    @Override
    public void openConditionEdit(Activity activity, String devId, String sceneId) {
        open(activity, page(activity, ConditionListActivity.class, -1, sceneId).putExtra("devId", devId));
    }

    /**
     * The page of a kind of condition, the kind given as the request code (the editor's and the
     * create page's kinds): timer, device (its device first), location, else the weather kinds.
     */
    @Override
    public void startConditionActivity(Activity activity, int requestCode, String sceneId, int entityType, Object subId) {
        // Face and door kinds first open the device chooser rather than their own page. The
        // chooser later reaches openConditionDetail with the kind.
        boolean faceOrDoor = requestCode == SceneConditionManager.ENTITY_TYPE_FACE_DETECT
                || requestCode == SceneConditionManager.ENTITY_TYPE_DOOR_RECOGNITION;
        // The chain tests the kinds in order. Any request code other than timer, device, face,
        // door or geofence, such as a weather kind, lands on ConditionListActivity.
        Class<?> page = requestCode == SceneConditionManager.ENTITY_TYPE_TIMER ? ConditionTimerActivity.class
                : requestCode == SceneConditionManager.ENTITY_TYPE_DEVICE || faceOrDoor ? DeviceChooseActivity.class
                : requestCode == SceneConditionManager.ENTITY_TYPE_GEO_FENCING ? GeofenceSelectActivity.class
                : ConditionListActivity.class;
        // extra_condition is true only for the plain device kind, not for face or door, even
        // though all three open the device chooser.
        Intent intent = new Intent(activity, page).putExtra("extra_condition_temp_id", -1)
                .putExtra("extra_condition", requestCode == SceneConditionManager.ENTITY_TYPE_DEVICE);
        // A null or empty scene id is not put at all, so the opened page sees the extra as absent.
        if (!android.text.TextUtils.isEmpty(sceneId)) {
            intent.putExtra("extra_scene_id", sceneId);
        }
        // subId may be any object and is sent as its String.valueOf text. For example, Integer 3
        // becomes "3", while null stays null rather than becoming "null".
        if (faceOrDoor) {
            // the camera or lock first, then its page (the kind and its sub id)
            intent.putExtra("type", requestCode).putExtra("entitySubId", subId == null ? null : String.valueOf(subId));
        }
        // The kind doubles as the request code, so the caller can tell returning results apart by
        // kind. Every other route here uses 0.
        ActivityNavigator.startActivityWithIntent(activity, intent, requestCode, false);
    }
}
