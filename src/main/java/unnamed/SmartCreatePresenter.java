/*
 * Drives the entry page for creating a scene. The constructor resets the shared edit target to a
 * blank bean, registers on the SDK event bus and asks a condition model for the available
 * condition kinds, which come back as message 5001. That reply sets the face-detect and
 * door-recognition flags and keeps the door condition, which later goes to the condition page and
 * into the editor's intent extras. Opening pages is gated by the interactor's scene and automation
 * limit checks, and entity type 99 is the condition added when a scene has none. Bus events open
 * the editor, refresh the view, close the page for code 1999 or show a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.event.DeleteRecommandEvent;
import com.tuya.smart.scene.base.event.SceneConditionRefreshEvent;
import com.tuya.smart.scene.base.event.ScenePageCloseEvent;
import com.tuya.smart.scene.base.event.SceneTaskRefreshEvent;
import com.tuya.smart.scene.base.manager.SceneActivityManager;
import com.tuya.smart.scene.base.manager.SceneConditionManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.edit.api.SceneEditService;
import com.tuya.smart.scene.main.activity.RecommandActivity;
import com.tuya.smart.scene.main.interactor.SmartCreatInteractor;
import com.tuya.smart.scene.main.view.ISmartCreateView;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;

public class SmartCreatePresenter extends BasePresenter implements DeleteRecommandEvent, SceneConditionRefreshEvent, ScenePageCloseEvent, SceneTaskRefreshEvent {
    private Activity activity;
    /**
     * Both stay false until a 5001 reply holds type 9 or type 11. Nothing resets them, so a later
     * reply can only turn them on.
     */
    private boolean hasFaceDetect, hasDoorRecognition;
    private ISmartCreateView smartCreateView;
    private SmartCreateConditionModel sceneCreator;
    /**
     * The last type-11 condition of the 5001 reply, and null before it arrives; it is passed as-is
     * to the condition page.
     */
    private ConditionBeanWrapper doorRecognitionCondition;
    private final SmartCreatInteractor sceneInteractor;

    public SmartCreatePresenter(Activity activity, ISmartCreateView smartCreateView) {
        this.activity = activity;
        this.smartCreateView = smartCreateView;
        // Each new presenter replaces the shared edit target with a blank bean before any
        // condition data loads.
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(new SmartSceneBean());
        sceneCreator = new SmartCreateConditionModel(activity,mHandler);
        TuyaSdk.getEventBus().register(this);
        sceneCreator.loadConditionList();
        SceneBusiness sceneBusiness = new SceneBusiness(activity, mHandler);
        sceneInteractor = new SmartCreatInteractorImpl(sceneBusiness);
    }

    /**
     * 打开条件页面
     */
    public void openConditionPage(int mode) {
        // When the interactor's automation limit is reached, the view's limit message is shown and the condition page is
        // not opened.
        if (sceneInteractor.isAutomationLimitReached()) {
            smartCreateView.showAutomationLimitReached();
            return;
        }
        // Passes an empty string and the stored door condition, which is still null if 5001 has
        // not arrived.
        SceneActivityManager.getInstance().gotoConditionActivity(activity, mode, "", doorRecognitionCondition);
    }

    /**
     * 打开任务页面
     */
    public void openActionPage(String mode) {
        // No limit check is made here, unlike openConditionPage.
        SceneActivityManager.getInstance().gotoActionActivity(activity, mode, "", true);
    }

    /**
     * Adds a condition of entity type 99, after the interactor's scene limit check; the same type is used
     * as the default one-tap condition elsewhere in this class.
     */
    public void addDefaultCondition() {
        if (sceneInteractor.isSceneLimitReached()) {
            smartCreateView.showSceneLimitReached();
            return;
        }
        SceneCondition condition = new SceneCondition();
        condition.setEntityType(99);
        SceneConditionManager.getInstance().sceneConditionCreate(null, condition);
        smartCreateView.onConditionAdded();
    }

    /**
     * 打开智能推荐推荐
     */
    public void openRecommand(SmartSceneBean sceneBean) {
        Intent intent = new Intent(activity, RecommandActivity.class);
        // A bean with no conditions gets one type-99 condition, is marked top, becomes the edit
        // target and uses recommand_type 0. Two or more conditions, or one that is not type 99,
        // enable the bean and use type 1. Example: [99] sets no type, and [99, 3] sets type 1. A
        // null bean also sets no type.
        if (sceneBean != null && (sceneBean.getConditions() == null || sceneBean.getConditions().isEmpty())) {
            //如果当前无条件，则默认添加一个条件进去
            ArrayList<SceneCondition> conditions = new ArrayList<SceneCondition>();
            SceneCondition condition = new SceneCondition();
            condition.setEntityType(99);
            conditions.add(condition);
            sceneBean.setConditions(conditions);
            sceneBean.setTop(true);
            SceneDataModelManager.getInstance().setCurEditSmartSceneBean(sceneBean);
            intent.putExtra("recommand_type", 0);
        } else if (sceneBean != null && sceneBean.getConditions()!=null
                && (sceneBean.getConditions().size() > 1 || (sceneBean.getConditions().size() == 1 && sceneBean.getConditions().get(0).getEntityType() != 99))) {
            sceneBean.setEnabled(true);
            intent.putExtra("recommand_type", 1);
        }
        // The bean is attached even when null or when no type was set, and the page opens with
        // request code 3.
        intent.putExtra("recommand_data", sceneBean);
        ActivityNavigator.startActivityWithIntent(activity, intent, 3, false);
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 5001:
                Result conditionResult = (Result) msg.obj;
                // For 5001 the result must hold a non-null list, since the loop would throw on
                // null.
                List<ConditionBeanWrapper> conditions = (List<ConditionBeanWrapper>) conditionResult.getObj();
                for (ConditionBeanWrapper bean : conditions) {
                    // Example: kinds [9, 11, 11] set both flags and keep the second type-11 bean
                    // as the door condition.
                    if(bean.getEntityType() == 9){
                        hasFaceDetect = true;
                    }
                    if(bean.getEntityType() == 11) {
                        hasDoorRecognition = true;
                        doorRecognitionCondition = bean;
                    }
                }
                smartCreateView.showConditionKinds(hasFaceDetect, hasDoorRecognition);
                break;
            case 5002:
                Result result = (Result) msg.obj;
                NetworkErrorHandler.handleNetworkError(activity, result.getErrorCode(), result.getError());
                break;
        }
        // Both handled codes and unknown ones still go on to the base presenter, whose answer is
        // returned.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        // Order: leave the bus, then stop the condition model, then the base presenter teardown.
        TuyaSdk.getEventBus().unregister(this);
        sceneCreator.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(SmartCreateEditEvent event) {
        // Opens the editor with the same extras as openSceneEditor, but leaves the edit target
        // alone and runs no limit checks. This activity finishes with animation code 3 even when
        // the edit service is missing.
        Intent intent = new Intent();
        intent.putExtra("extra_isSmartCreate", true);
        intent.putExtra("extra_exist_faceDetect", hasFaceDetect);
        intent.putExtra("extra_exist_doorreconition", hasDoorRecognition);
        SceneEditService service = ServiceManager.getInstance().getService(SceneEditService.class.getName());
        if (service != null) {
            service.gotoSmartSceneCreate(activity, intent,0);
        }
        ActivityNavigator.finishActivityWithAnim(activity, 3);
    }

    @Override
    public void onEvent(SmartCreateRefreshEvent event) {
        smartCreateView.onConditionAdded();
    }

    /**
     * 打开场景编辑页面
     */
    public void openSceneEditor(SmartSceneBean smartSceneBean) {
        // A null bean opens nothing.
        if (smartSceneBean == null) {
            return;
        }
        // The type-99 condition is added to the caller's own bean, and it then goes through the
        // scene-limit check in the loop below.
        if (smartSceneBean.getConditions() == null || smartSceneBean.getConditions().isEmpty()) {
            //补充默认一键执行条件
            ArrayList<SceneCondition> conditions = new ArrayList<>();
            SceneCondition condition = new SceneCondition();
            condition.setEntityType(99);
            conditions.add(condition);
            smartSceneBean.setConditions(conditions);
        }
        // Each condition is checked: type 99 against the interactor's scene limit, every other type
        // against its automation limit. The first check that holds stops the opening.
        for (SceneCondition condition : smartSceneBean.getConditions()) {
            if (condition.getEntityType() == 99) {
                if (sceneInteractor.isSceneLimitReached()) {
                    smartCreateView.showSceneLimitReached();
                    return;
                }
            } else {
                if(sceneInteractor.isAutomationLimitReached()){
                    smartCreateView.showAutomationLimitReached();
                    return;
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("extra_isSmartCreate", true);
        intent.putExtra("extra_exist_faceDetect", hasFaceDetect);
        intent.putExtra("extra_exist_doorreconition", hasDoorRecognition);
        // The bean becomes the shared edit target only after every limit check has passed.
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(smartSceneBean);
        SceneEditService service = ServiceManager.getInstance().getService(SceneEditService.class.getName());
        if (service != null) {
            service.gotoSmartSceneCreate(activity, intent, 0);
        }
    }

    @Override
    public void onEvent(ActivityCloseEvent event) {
        // Only close events for page code 1999 finish this activity; all other codes are ignored.
        if (event.getPageCode() == 1999) {
            activity.finish();
        }
    }

    @Override
    public void onEvent(RecommendNotInterestEvent event) {
        // Passes the application context and the raw string id, where the list presenter resolves
        // the string through the activity first.
        ToastUtils3.showToast(activity.getApplicationContext(),
                AppResources13.StringIds.ty_scene_recom_not_interest_toast);
    }



}
