/*
 * Drives a scene editing screen. It reads the opening intent to choose a mode: a seeded device
 * task or condition, a Zigbee sub-device scene, a panel-bound scene, or a plain edit. It sends
 * condition and action clicks to the condition, action, precondition and panel services. It turns
 * the model's result messages, dispatched by code in handleMessage, into view updates and the
 * activity's result. Subclasses supply the model through createSceneModel and implement save and
 * hasUnsavedChanges. Flags set in initData, such as smartCreate, zigbeeSubDev, meshId and
 * allDevices, are read later by the getters and by gotoSceneDetail, so those getters return their
 * defaults until initData has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.BoolRule;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.EnumRule;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.Rule;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.ValueRule;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.scene.action.api.AbsSceneActionService;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.event.AddSceneListEvent;
import com.tuya.smart.scene.base.event.AddSceneNoticeTaskEvent;
import com.tuya.smart.scene.base.event.SceneConditionRefreshEvent;
import com.tuya.smart.scene.base.event.SceneFaceConditionsGetEvent;
import com.tuya.smart.scene.base.event.SceneTaskRefreshEvent;
import com.tuya.smart.scene.base.event.UpdateEffectivePeriodEvent;
import com.tuya.smart.scene.base.manager.SceneActivityManager;
import com.tuya.smart.scene.base.manager.SceneConditionManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.api.AbsSceneConditionService;
import com.tuya.smart.scene.edit.activity.ManualAddActivity;
import com.tuya.smart.scene.edit.model.IBaseSceneModel;
import com.tuya.smart.scene.edit.view.ISceneEditView;
import com.tuya.smart.scene.precondition.api.PreconditionService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.statapi.StatService;
import com.tuyasmart.stencil.bean.SchemaExt;
import com.tuyasmart.stencil.event.SceneModifyActionEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Listens for the scene editing events it implements. Most of them set the private modified flag,
 * which isModified combines with the model's own flag and with a comparison of the scene name.
 */
public abstract class BaseSceneEditPresenter extends BasePresenter implements AddSceneListEvent, AddSceneNoticeTaskEvent,
        SceneConditionRefreshEvent, SceneFaceConditionsGetEvent, SceneTaskRefreshEvent, UpdateEffectivePeriodEvent, SceneModifyActionEvent {

    /**
     * Receives every UI change. Most message cases also call setSaving(false) on it to re-enable
     * saving after a failure.
     */
    protected ISceneEditView view;

    /**
     * Built by createSceneModel inside this constructor, so a subclass's implementation runs
     * before that subclass's own field initializers. onDestroy casts it to BaseModel, so the
     * returned model must extend BaseModel.
     */
    protected IBaseSceneModel model;

    protected Activity activity;
    /**
     * May be null when no stat service is registered. reportStat, onTitleChanged and onDescChanged
     * check for null before using it.
     */
    private StatService statService;
    /**
     * True when the intent extra asks for it, when an auto type is present, or when the opening
     * device is a Zigbee sub-device. It decides whether initData calls onSmartCreateLoaded or
     * queries condition types, and it gates the auto-status dialog after a save.
     */
    protected boolean smartCreate;
    /**
     * Private and only ever set to true in this class. Task, condition, period, flag and
     * match-type edits mark it, and isModified reads it.
     */
    private boolean modified = false;
    /**
     * When set, onAddAction rewrites the "ruleEnable" executor to "ruleTrigger" before opening the
     * action page.
     */
    protected boolean ruleMode = false;

    /**
     * 标记场景是否为zigbee子设备
     */
    protected boolean zigbeeSubDev;
    /**
     * Filled in initData from the data model manager. For a Zigbee scene in a SceneEditPresenter,
     * it falls back to SceneListPresenter2.selectedSceneIds when that list is null or empty.
     */
    private List<String> sceneBgs;
    /**
     * Mesh id of the Zigbee sub-device found in initData. gotoSceneDetail sends it as "gwId".
     */
    private String meshId;
    private AbsSceneConditionService conditionService;
    private AbsSceneActionService actionService;
    /**
     * Taken from the "isAutoType" extra and -1 when absent. Value 2 seeds a device task and value
     * 4 seeds a device condition. Both values also make messages 1121 and 1122 log the scene id.
     */
    private int autoType;
    /**
     * Set from intent extras in initData and overwritten when message 1120 arrives.
     */
    private boolean faceDetect;
    private boolean doorRecognition;

    /**
     * Set only on the non-auto path of initData, from "create_scene_is_all_devices".
     * gotoSceneDetail forwards it.
     */
    protected boolean allDevices;
    /**
     * Changed only through setManual; nothing in this class derives it.
     */
    private boolean manual;
    /**
     * Wraps a SceneEditHandler built over the inherited mHandler. isSupported asks it which page
     * kinds are enabled.
     */
    private SceneInteractor sceneInteractor;

    /**
     * The model is created first because the later steps and every message handler rely on it.
     * Registering on the event bus here must be balanced by the unregister call in onDestroy.
     */
    public BaseSceneEditPresenter(Activity activity, ISceneEditView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        model = createSceneModel();
        statService = (StatService) AppServices.getInstance().getService(StatService.class.getName());
        conditionService = (AbsSceneConditionService) AppServices.getInstance().getService(AbsSceneConditionService.class.getName());
        actionService = (AbsSceneActionService) AppServices.getInstance().getService(AbsSceneActionService.class.getName());
        TuyaSdk.getEventBus().register(this);
        SceneEditHandler sceneEditHandler = new SceneEditHandler(activity, mHandler);
        sceneInteractor = new SceneInteractor(sceneEditHandler);
    }

    public void setRuleMode(boolean ruleMode) {
        this.ruleMode = ruleMode;
    }

    /**
     * Type 0 checks the panel page. Any other value checks the default page.
     */
    public boolean isSupported(int type) {
        return type == 0 ? sceneInteractor.isPanelEnabled() : sceneInteractor.isDefaultEnabled();
    }

    protected abstract IBaseSceneModel createSceneModel();

    public abstract void save();


    /**
     * Dispatches model results by msg.what. Every handled case except 1112 and 1131 expects
     * msg.obj to be a Result whose getObj has the cast type shown. Handled codes return true, and
     * unknown codes go to the base presenter.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // A save succeeded. The returned SceneBean is cached under its id, and the helper's
            // empty-conditions flag is recomputed.
            case 1102:

                SceneBean sceneBean = (SceneBean) ((Result) msg.obj).getObj();

                SceneDataModelManager.getInstance().getSceneBeanMap().put(sceneBean.getId(), new SmartSceneBean(sceneBean));

                List<SceneCondition> conditions = sceneBean.getConditions();

                // A single placeholder condition of entity type 99 counts as empty. For example,
                // [type 99] gives true, [type 99, type 1] gives false, and a null list gives true.
                if (conditions == null || conditions.isEmpty() || (conditions.size() == 1 && conditions.get(0).getEntityType() == 99)) {
                    SceneEditorHelper.setConditionsEmpty(true);
                } else {
                    SceneEditorHelper.setConditionsEmpty(false);
                }
                // The draft is cleared only when model.isRecommended() holds. The same flag later keeps a
                // smart-created scene from going to view.showAutoStatusDialog(sceneBean.getId()).
                if (model.isRecommended()) {
                    SceneEditorHelper.clearDraft();
                }

                SceneEditorHelper.refreshTasks();
                SceneEditorHelper.refreshConditions();
                new SceneLogger().logSaveResult(activity, true);

                // The auto-status dialog needs all three: a smart-created scene, at least one
                // condition, and a non-recommended model. Otherwise the page finishes with result
                // type 1 and no bean.
                if (smartCreate && sceneBean.getConditions() != null
                        && !sceneBean.getConditions().isEmpty()
                        && !model.isRecommended()) {
                    view.showAutoStatusDialog(sceneBean.getId());
                } else {
                    finishWithResult(null, 1);
                    ToastUtils2.show(activity.getApplicationContext(), AppResources13.StringIds.save_success);
                }

                break;
            // A save failed. The failure is logged only for Zigbee sub-device scenes, but saving
            // is re-enabled and the error is shown in every case.
            case 1103:

                if (zigbeeSubDev) {
                    new SceneLogger().logSaveResult(activity, false);
                }

                Result result = (Result) msg.obj;
                view.setSaving(false);
                NetworkErrorHandler.handleNetworkError(activity, result.getErrorCode(), result.getError());

                break;

            // A delete succeeded. The deleted bean is returned with result type 2.
            case 1104:
                ToastUtils2.show(activity.getApplicationContext(), AppResources13.StringIds.ty_del_scene_succ);
                SmartSceneBean smartSceneBeanDelete = (SmartSceneBean) ((Result) msg.obj).getObj();
                new SceneLogger().logDelete(activity, smartSceneBeanDelete.getId());
                finishWithResult(smartSceneBeanDelete, 2);
                break;

            // A create succeeded. It applies the same empty-conditions rule as 1102, reading the
            // bean's conditions field directly, and returns result type 3.
            case 1106:

                ToastUtils2.show(activity.getApplicationContext(), AppResources13.StringIds.save_success);
                SmartSceneBean smartSceneBeanAdd = (SmartSceneBean) ((Result) msg.obj).getObj();
                List<SceneCondition> conditionList = smartSceneBeanAdd.conditions;
                if (conditionList == null || conditionList.isEmpty() || (conditionList.size() == 1 && conditionList.get(0).getEntityType() == 99)) {
                    SceneEditorHelper.setConditionsEmpty(true);
                } else {
                    SceneEditorHelper.setConditionsEmpty(false);
                }

                new SceneLogger().logCreate(activity, smartSceneBeanAdd.getId());
                finishWithResult(smartSceneBeanAdd, 3);

                break;

            // Both codes share one path: saving is re-enabled and the Result's error text is
            // shown.
            case 1105:
            case 1107:

                Result editResult = (Result) msg.obj;
                view.setSaving(false);
                view.showErrorMessage(editResult.getError());

                break;

            // Codes 1108 and 1109 both open the Zigbee validation view with the returned map.
            // Codes 1110 and 1111 both report it validated.
            case 1108:

                Map map = (Map) ((Result) msg.obj).getObj();
                view.openZigbeeValidate(map);

                break;
            case 1109:

                Map map1 = (Map) ((Result) msg.obj).getObj();
                view.openZigbeeValidate(map1);

                break;
            case 1110:

                Map map2 = (Map) ((Result) msg.obj).getObj();
                view.onZigbeeValidated(map2);
                break;
            case 1111:

                Map map3 = (Map) ((Result) msg.obj).getObj();
                view.onZigbeeValidated(map3);

                break;
            case 1132:

                Result result4 = (Result) msg.obj;
                view.showLoadFailed(result4.getError());
                break;


            // Closes the validation dialog and posts SceneEvent 30 with an empty list to the bus.
            case 1112:
                view.dismissValidateDialog();
                TuyaSdk.getEventBus().post(new SceneEvent(30, new ArrayList<>()));
                break;
            case 1131:
                view.onDataLoaded();
                break;

            // Both keys must be present in the map. A missing key unboxes null into a boolean and
            // throws NullPointerException.
            case 1120:
                Map<String, Boolean> ownFaceAndDoorRecognitionMap = (Map<String, Boolean>) ((Result) msg.obj).getObj();
                faceDetect = ownFaceAndDoorRecognitionMap.get("extra_exist_faceDetect");
                doorRecognition = ownFaceAndDoorRecognitionMap.get("extra_exist_doorreconition");
                break;
            // The created scene id is logged only for the seeded modes, auto types 2 and 4.
            case 1121:
                String sid = (String) ((Result) msg.obj).getObj();
                if (autoType == 2 || autoType == 4) {
                    new SceneLogger().logSceneId(activity, sid);
                }
                break;
            // On failure in the seeded modes, the model's current scene id is logged instead, but
            // only when the bean exists and its id is non-empty.
            case 1122:
                Result r = (Result) msg.obj;
                NetworkErrorHandler.handleNetworkError(activity, r.getErrorCode(), r.getError());
                if (autoType == 2 || autoType == 4) {
                    SmartSceneBean s = model.getSceneBean();
                    if (s != null && !TextUtils.isEmpty(s.getId())) {
                        new SceneLogger().logSceneId(activity, s.getId());
                    }
                }
                break;
            default:
                return super.handleMessage(msg);

        }

        return true;
    }

    /**
     * Result types are 1 for save, 2 for delete and 3 for create. The alarm notifier runs before
     * the result is set, and the view then closes the activity.
     */
    private void finishWithResult(SmartSceneBean smartSceneBean, int type) {
        AlarmEventNotifier.notifyUpdate();
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("SmartSceneBean", smartSceneBean);
        activity.setResult(Activity.RESULT_OK, intent);
        view.finishActivity();
    }

    /**
     * Type 99 replaces the whole condition list of the scene being edited with one placeholder
     * condition, dropping any existing conditions. Any other type opens the condition page for the
     * current scene id.
     */
    public void onAddCondition(int emType) {
        if (emType == 99) {
            SceneCondition condition = new SceneCondition();
            condition.setEntityType(99);
            List<SceneCondition> conditions = new ArrayList<>();
            conditions.add(condition);
            SceneDataModelManager.getInstance().getCurEditSmartSceneBean().setConditions(conditions);
            SceneEditorHelper.onConditionChanged(-1);
        } else {
            SceneActivityManager.getInstance().gotoConditionActivity(activity, emType, model.getSceneBean().getId());
        }
    }

    /**
     * The possibly rewritten executor, the current task list, the source extra, the panel type and
     * the panel-bound state all go to the action page.
     */
    public void onAddAction(String actionExecutor) {
        if (ruleMode && TextUtils.equals(actionExecutor, "ruleEnable")) {
            actionExecutor = "ruleTrigger";
        }
        SceneActivityManager.getInstance().gotoActionActivity(activity, actionExecutor,
                model.getSceneBean().getId(), false, model.getTaskList(),
                activity.getIntent().getStringExtra("createSceneSourceType"), model.getSceneBean().getPanelType(),
                isPanelBound());
    }

    /**
     * Opens the precondition page for the current scene with request code 0.
     */
    public void openPrecondition() {
        PreconditionService service = (PreconditionService) ServiceManager.getInstance().getService(PreconditionService.class.getName());
        Intent intent = new Intent();
        intent.putExtra("extra_scene_id", model.getSceneBean().getId());
        service.gotoPreconditionActivity(activity, intent, 0);
    }

    /**
     * Must run after the model has a scene bean on the non-auto path, because isPanelBound there
     * dereferences model.getSceneBean().
     */
    public void initData() {
        autoType = activity.getIntent().getIntExtra("isAutoType", -1);
        smartCreate = activity.getIntent().getBooleanExtra("extra_isSmartCreate", false);
        // The seeding work is posted to mHandler, so it runs after initData returns. By then
        // smartCreate is already true and onSmartCreateLoaded has been called. Auto type 3 and any
        // other value seed nothing.
        if (autoType != -1) {
            smartCreate = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    switch (autoType) {
                        case 2:
                            initDpTask();
                            break;
                        case 3:
                            break;
                        case 4:
                            initDpCondition();
                            break;
                    }
                }
            });
        } else {
            // Non-auto path: the device from "devId" and the bound scene decide the Zigbee, panel
            // and tip state.
            String devId = activity.getIntent().getStringExtra("devId");

            allDevices = activity.getIntent().getBooleanExtra("create_scene_is_all_devices", false);

            // A Zigbee sub-device forces smartCreate to true, which skips
            // model.queryConditionTypes below.
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean != null && deviceBean.isZigBeeSubDev()) {
                meshId = deviceBean.getMeshId();
                zigbeeSubDev = true;
                smartCreate = true;
            }

            boolean boundedCamera = false;

            // Only SceneEditPresenter2 with a loaded bean checks its tasks. In a panel-bound
            // scene, the first valid task on a Zigbee sub-device supplies meshId and the loop
            // stops.
            if (this instanceof SceneEditPresenter2 && model.getSceneBean() != null) {
                boolean boundedPanel = model.getSceneBean().isBoundForPanel();
                boundedCamera = model.getSceneBean().isLocalLinkage();

                if (boundedPanel) {
                    for (SceneTask sceneTask : model.getTaskList()) {
                        String entityId = sceneTask.getEntityId();
                        DeviceBean modelDev = TuyaHomeSdk.getDataInstance().getDeviceBean(entityId);
                        if (modelDev != null && modelDev.isZigBeeSubDev() && SceneUtils.isDeviceTaskValid(sceneTask)) {
                            zigbeeSubDev = true;
                            meshId = modelDev.getMeshId();
                            break;
                        }
                    }
                }
            }

            sceneBgs = SceneDataModelManager.getInstance().getSceneBgs();

            if (zigbeeSubDev && (sceneBgs == null || sceneBgs.isEmpty()) && (this instanceof SceneEditPresenter)) {
                sceneBgs = SceneListPresenter2.selectedSceneIds;
            }

            if (model.getSceneBean() != null) {
                view.applyStyle(model.getSceneBean().getCoverColor(), model.getSceneBean().getCoverIcon(), model.getSceneBean().getBackground());
            }

            final String companionMobileSource = activity.getIntent().getStringExtra("createSceneSourceType");
            // Same three-way test that isSaveButtonHidden returns later.
            if (zigbeeSubDev || isPanelBound() || !TextUtils.isEmpty(companionMobileSource)) {
                view.showSaveBottomBar();
            }

            // A source extra of exactly "createScene", or a panel-bound scene with a panel type
            // other than 1, shows the one-click tips.
            boolean isSceneModel = TextUtils.equals(companionMobileSource, "createScene");
            // This calls model.getSceneBean() without a null check, so it assumes isPanelBound() already
            // succeeded. isPanelBound() itself dereferences model.getSceneBean().
            boolean wirelessSwitchBinding = isPanelBound() && model.getSceneBean().getPanelType() != 1;
            if (isSceneModel || wirelessSwitchBinding) {
                view.showOneClickTips();
            }
            if (boundedCamera) {
                view.showLocalSmartTip();
            }
        }

        // Smart-created scenes skip the model load in model.queryConditionTypes().
        if (smartCreate) {
            view.onSmartCreateLoaded();
        } else {
            model.queryConditionTypes();
        }

        // These values may be replaced later when message 1120 arrives.
        faceDetect = activity.getIntent().getBooleanExtra("extra_exist_faceDetect", false);
        doorRecognition = activity.getIntent().getBooleanExtra("extra_exist_doorreconition", false);

        reportStat();
    }

    public boolean isSmartCreate() {
        return smartCreate;
    }

    /**
     * The "source" value is "panel" when the scene is panel-bound or has a source extra, and
     * "smart" otherwise. One event id covers editing an existing, non-smart scene, and the other
     * covers every other case.
     */
    private void reportStat() {
        if (statService != null) {
            Map<String, String> map1 = new HashMap<>();
            final String companionMobileSource = activity.getIntent().getStringExtra("createSceneSourceType");
            map1.put("source", !isPanelBound() && TextUtils.isEmpty(companionMobileSource) ? "smart" : "panel");

            if (!smartCreate && view.isEditing()) {
                statService.a("3929ec701cad0860fa9bba25a08ac341", map1);
            } else {
                statService.a("8b4633269119ecbb7b1f4c873d97f08f", map1);
            }
        }
    }

    public boolean isExistFaceDetect() {
        return faceDetect;
    }

    public boolean isExistDoorRecognition() {
        return doorRecognition;
    }

    /**
     * Seeds a single device task from intent extras. "true" and "false" become booleans, all-digit
     * strings become Integer, and anything else stays a String. For example, dpValue "30" stores
     * 30 under dpId. An empty dpValue leaves the dp map empty.
     */
    private void initDpTask() {
        view.applyStyle(null, null, null);
        String devId = activity.getIntent().getStringExtra("devId");
        String dpId = activity.getIntent().getStringExtra("dpId");
        String dpValue = activity.getIntent().getStringExtra("dpValue");
        String actionDisplay = activity.getIntent().getStringExtra("actionDisplay");
        activity.getIntent().getStringExtra("actionExcutor");
        Map<String, Object> dpMap = new HashMap<>();
        if (!TextUtils.isEmpty(dpValue)) {
            if (dpValue.equals("true")) {
                dpMap.put(dpId, true);
            } else if (dpValue.equals("false")) {
                dpMap.put(dpId, false);
            } else if (isDigits(dpValue)) {
                dpMap.put(dpId, Integer.parseInt(dpValue));
            } else {
                dpMap.put(dpId, dpValue);
            }
        }
        SceneTask sceneTask = TuyaHomeSdk.getSceneManagerInstance().createDpTask(devId, dpMap);
        Map<String, List<String>> actionDisplayMap = new HashMap<>();
        List<String> strings = new ArrayList<>();
        if (!TextUtils.isEmpty(actionDisplay)) {
            String[] actionDisplayArray;
            // The ASCII colon is tried first, then the full-width colon. For example, "Switch:On"
            // becomes ["Switch", "On"]. The parts are stored under dpId, and no entry is added
            // when actionDisplay is empty.
            if (actionDisplay.contains(":")) {
                actionDisplayArray = actionDisplay.split(":");
            } else {
                actionDisplayArray = actionDisplay.split("：");
            }
            if (actionDisplayArray.length > 0) {
                for (String val : actionDisplayArray) {
                    strings.add(val);
                }
            }
            actionDisplayMap.put(dpId, strings);
        }
        sceneTask.setActionDisplayNew(actionDisplayMap);
        // Passing null adds the task to the scene currently being edited, and onTaskChanged(-1)
        // then refreshes the task list.
        SceneDataModelManager.getInstance().sceneTaskCreate(null, sceneTask);
        SceneEditorHelper.onTaskChanged(-1);
    }

    /**
     * Builds a single device condition named "dp" + dpId. Booleans map to BoolRule, digits to
     * ValueRule and other text to EnumRule. An empty dpValue leaves the rule null.
     */
    public void initDpCondition() {
        view.applyStyle(null, null, null);
        String devId = activity.getIntent().getStringExtra("devId");
        String dpId = activity.getIntent().getStringExtra("dpId");
        String dpValue = activity.getIntent().getStringExtra("dpValue");
        String operator = activity.getIntent().getStringExtra("operator");
        String exprDisplay = activity.getIntent().getStringExtra("exprDisplay");
        String entityType = activity.getIntent().getStringExtra("entityType");
        activity.getIntent().getStringExtra("extraInfo");
        Rule rule = null;
        if (!TextUtils.isEmpty(dpValue)) {
            if (dpValue.equals("true")) {
                rule = BoolRule.newInstance("dp" + dpId, true);
            } else if (dpValue.equals("false")) {
                rule = BoolRule.newInstance("dp" + dpId, false);
            } else if (isDigits(dpValue)) {
                // The operator defaults to ">" for null or unknown values. For example, dpId "3",
                // dpValue "25" and operator "less" give ValueRule("dp3", "<", 25).
                String symbol = ">";
                if ("less".equals(operator)) {
                    symbol = "<";
                } else if ("equal".equals(operator)) {
                    symbol = "=";
                }
                rule = ValueRule.newInstance("dp" + dpId, symbol, Integer.parseInt(dpValue));
            } else {
                rule = EnumRule.newInstance("dp" + dpId, dpValue);
            }
        }
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // An unknown device leaves the condition list untouched. The view has already been reset
        // by view.applyStyle(null, null, null).
        if (deviceBean == null) {
            return;
        }
        SceneCondition sceneCondition = SceneCondition.createDevCondition(deviceBean, dpId, rule);
        sceneCondition.setExprDisplay(exprDisplay);
        // entityType must be a numeric string, because Integer.parseInt throws on null or
        // non-digit text.
        sceneCondition.setEntityType(Integer.parseInt(entityType));
        SceneDataModelManager.getInstance().sceneConditionUpdate(null, sceneCondition, -1);
        SceneEditorHelper.onConditionChanged(-1);
    }

    /**
     * matches() requires the whole string to be digits, so "12a" fails. An empty string passes,
     * but callers check for empty first. Digit strings beyond int range pass here, and the later
     * Integer.parseInt throws NumberFormatException on them.
     */
    public boolean isDigits(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Recommended scenes take a separate save path. Otherwise, a manual, non-local scene
     * containing a valid zigbee sub-device task with a mesh id goes through model.reconfigLocalScene(taskList)
     * after view.showDeletingState(). All others use model.deleteScene().
     */
    public void checkBeforeSave() {
        if (model.getSceneBean().isRecommended()) {
            model.removeRecommendScene();
        } else {
            List<SceneTask> taskList = model.getOriginalActions();

            SmartSceneBean smartSceneBean = model.getSceneBean();
            boolean has = false;
            boolean isLocalLinkage = smartSceneBean.isLocalLinkage();
            List<SceneCondition> conditions = smartSceneBean.getConditions();


            // Only a manual scene that is not a local linkage is scanned. The scan stops at the
            // first valid task whose device is a Zigbee sub-device with a non-empty mesh id.
            if (!isLocalLinkage && SceneConditionManager.getInstance().isManual(conditions)) {
                for (SceneTask task : taskList) {
                    String entityId = task.getEntityId();
                    DeviceBean modelDev = TuyaHomeSdk.getDataInstance().getDeviceBean(entityId);
                    if (modelDev != null && modelDev.isZigBeeSubDev() && SceneUtils.isDeviceTaskValid(task) && !TextUtils.isEmpty(modelDev.getMeshId())) {
                        has = true;
                        break;
                    }
                }
            }

            // 当前场景包含zigbee子设备
            if (has) {
                view.showDeletingState();
                model.reconfigLocalScene(taskList);
            } else {
                model.deleteScene();
            }
        }
    }

    /**
     * Removes the scene through the model whatever has been edited.
     */
    public void onCancel() {
        model.deleteScene();
    }

    public void markModified() {
        modified = true;
    }

    /**
     * Removes the task at pos through the model, redraws the action list and marks the presenter
     * modified.
     */
    public void updateTask(SceneTask task, int pos) {
        model.deleteTask(task, pos);
        view.showTaskList(model.getActions());
        modified = true;
    }

    /**
     * Removes the condition at pos through the model, redraws the conditions and marks the
     * presenter modified.
     */
    public void updateCondition(SceneCondition sceneCondition, int pos) {
        model.deleteCondition(sceneCondition, pos);
        view.showConditions(model.getConditions());
        modified = true;
    }

    /**
     * Opens the editor that matches the condition's entity type. Type 3 is weather (choose or
     * value), 16 is value, 6 is timer, 9 is face detect, 11 is door lock, 1, 7 and 13 are device,
     * and 10 is geofence. Other types are ignored.
     */
    public void onConditionClick(final SceneCondition sceneCondition, final int position) {
        if (sceneCondition.getEntityType() == 3) {
            List<Object> exprList = sceneCondition.getExpr();
            boolean isChooseCondition = false;
            try {
                // The choice depends on the first expression's third item. For example, ["x",
                // "==", 1] opens the choose editor, while a String third item opens the value
                // editor. A cast failure is caught and also leaves the value editor.
                if (exprList != null && exprList.size() > 0) {
                    List<Object> list = (List<Object>) exprList.get(0);
                    if (list.size() > 2 && list.get(2) instanceof Integer) {
                        isChooseCondition = true;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isChooseCondition) {
                conditionService.openWeatherChooseCondition(activity, position, model.getSceneBean().getId(), JSONObject.toJSONString(sceneCondition), true);
            } else {
                conditionService.openWeatherValueCondition(activity, position, model.getSceneBean().getId(), JSONObject.toJSONString(sceneCondition), true);
            }
        } else if (sceneCondition.getEntityType() == 16) {
            conditionService.openWeatherValueCondition(activity, position, model.getSceneBean().getId(), JSONObject.toJSONString(sceneCondition), true);
        } else if (sceneCondition.getEntityType() == 6) {
            conditionService.openTimerCondition(activity, position, model.getSceneBean().getId(), sceneCondition);
        } else if (sceneCondition.getEntityType() == 9) {
            // The face-detect editor receives every condition of that entity, not only the clicked
            // one.
            List<SceneCondition> list = model.getFaceDetectConditions(sceneCondition.getEntityId());
            conditionService.openFaceDetectConditions(activity, sceneCondition.getEntityId(), model.getSceneBean().getId(), JSONObject.toJSONString(list));
        } else if (sceneCondition.getEntityType() == 11) {
            conditionService.openDoorLockCondition(activity, sceneCondition.getEntityId(), model.getSceneBean().getId(), position, JSONObject.toJSONString(sceneCondition));
        } else if (sceneCondition.getEntityType() == 7 || sceneCondition.getEntityType() == 1
                || sceneCondition.getEntityType() == 13) {
            //dev
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(sceneCondition.getEntityId());
            // An unknown device returns before the loading overlay appears, so nothing is left to
            // dismiss.
            if (deviceBean == null) {
                return;
            }
            // Both callbacks dismiss this overlay, whether the fetch succeeds or fails.
            ProgressUtils.showFullPageLoading(activity);
            TuyaHomeSdk.getSceneManagerInstance().getDeviceConditionOperationList(sceneCondition.getEntityId(), new ITuyaResultCallback<List<TaskListBean>>() {
                @Override
                public void onSuccess(List<TaskListBean> result) {
                    handleOperationList(result);
                }

                private void handleOperationList(List<TaskListBean> result) {
                    ProgressUtils.dismissFullPageLoading();
                    // The schema flags are computed from the device cache at callback time, but
                    // only the operate editor receives them.
                    DeviceBean lightBean = TuyaHomeSdk.getDataInstance().getDeviceBean(sceneCondition.getEntityId());
                    Map<String, SchemaExt> schemaExtMap = SceneUtils.parseSchemaExt(lightBean);
                    boolean isPercent = PercentUtils.isPercentSchema(schemaExtMap, sceneCondition.getEntitySubIds());
                    boolean isPercent1 = PercentUtils.isPercent1Schema(schemaExtMap, sceneCondition.getEntitySubIds());
                    boolean isCountdownInput = SceneUtils.isCountdownInput(schemaExtMap, sceneCondition.getEntitySubIds());

                    // A wrapper of type "value" built from the fetched operations selects the
                    // value editor. Any other type selects the operate editor.
                    boolean isValue = TextUtils.equals(SceneConditionUtils.buildConditionWrapper(result, sceneCondition, sceneCondition.getEntityId()).getType(), "value");
                    if (isValue) {
                        conditionService.openDeviceValueCondition(activity, position, model.getSceneBean().getId(), JSONObject.toJSONString(sceneCondition), true, sceneCondition.getEntityId());
                    } else {
                        conditionService.openDeviceOperateCondition(activity, position, model.getSceneBean().getId(), JSONObject.toJSONString(sceneCondition),
                                sceneCondition.getEntityId(), isPercent, isPercent1, isCountdownInput);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    ProgressUtils.dismissFullPageLoading();
                    view.setSaving(false);
                    NetworkErrorHandler.handleNetworkError(activity, errorCode, errorMessage);
                }
            });
        } else if (sceneCondition.getEntityType() == 10) {
            // Geofence editing opens only when CompatChecker.isSupported() returns true; otherwise
            // a not-supported toast is shown.
            if (CompatChecker.isSupported()) {
                conditionService.openGeofenceCondition(activity, position, model.getSceneBean().getId(), JSONObject.toJSONString(sceneCondition));
            } else {
                ToastUtil.showToast(activity, AppResources13.StringIds.scene_android_not_support);
            }
        }
    }

    /**
     * Opens the editor that matches the task's executor. Rule and message executors gather related
     * tasks from the whole task list instead of only the clicked one.
     */
    public void onTaskClick(final SceneTask task, final int pos, final int tempPosition) {

        String actionExecutor = task.getActionExecutor();
        if (!TextUtils.isEmpty(actionExecutor) && actionExecutor.startsWith("rule")) {
            List<SceneTask> taskList = model.getTaskList();
            List<SceneTask> list = new ArrayList<>();
            // "ruleTrigger" edits all trigger tasks together. Other "rule" executors gather every
            // ruleEnable and ruleDisable task.
            if (TextUtils.equals(actionExecutor, "ruleTrigger")) {
                for (SceneTask ruleTask : taskList) {
                    if (!TextUtils.isEmpty(ruleTask.getActionExecutor()) && ruleTask.getActionExecutor().equals("ruleTrigger")) {
                        list.add(ruleTask);
                    }
                }
                Intent i = new Intent();
                i.putExtra("entityId", task.getEntityId());
                i.putExtra("scenes", (Serializable) list);
                i.putExtra("extra_scene_id", model.getSceneBean().getId());
                actionService.editRunSceneActions(activity, i);

            } else {
                for (SceneTask ruleTask : taskList) {
                    if (!TextUtils.isEmpty(ruleTask.getActionExecutor()) && (ruleTask.getActionExecutor().equals("ruleEnable") || ruleTask.getActionExecutor().equals("ruleDisable"))) {
                        list.add(ruleTask);
                    }
                }
                Intent i = new Intent();
                i.putExtra("entityId", task.getEntityId());
                i.putExtra("scenes", (Serializable) list);
                i.putExtra("extra_scene_id", model.getSceneBean().getId());
                actionService.editSwitchAutomationActions(activity, i);

            }

        } else if (TextUtils.equals(actionExecutor, "appPushTrigger") ||
                TextUtils.equals(actionExecutor, "mobileVoiceSend") ||
                TextUtils.equals(actionExecutor, "smsSend")) {
            // Each message kind present anywhere in the task list sets its flag, so the editor
            // opens with all of them preselected.
            Intent intent = new Intent();
            for (SceneTask sceneTask : model.getTaskList()) {
                if (TextUtils.equals(sceneTask.getActionExecutor(), "appPushTrigger")) {
                    intent.putExtra("isChoosePush", true);
                }
                if (TextUtils.equals(sceneTask.getActionExecutor(), "mobileVoiceSend")) {
                    intent.putExtra("isChoosePhone", true);
                }
                if (TextUtils.equals(sceneTask.getActionExecutor(), "smsSend")) {
                    intent.putExtra("isChooseSms", true);
                }
            }
            intent.putExtra("extra_scene_id", model.getSceneBean().getId());
            actionService.editMessageActions(activity, intent);
        } else if (TextUtils.equals(actionExecutor, "delay")) {
            Intent intent = new Intent();
            intent.putExtra("extra_scene_id", model.getSceneBean().getId());
            intent.putExtra("extra_task_temp_id", tempPosition);
            actionService.editDelayAction(activity, intent);
        } else if (TextUtils.equals(actionExecutor, "irIssueVii")) {
            AbsPanelCallerService service = (AbsPanelCallerService) ServiceManager.getInstance().getService(AbsPanelCallerService.class.getName());
            String devId = task.getEntityId();
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean != null) {
                String deviceJson = JSONObject.toJSONString(deviceBean);
                // The JSON round trip builds a new DeviceBean, so setting the UI id below changes
                // the copy and not the cached device.
                DeviceBean newDeviceBean = JSONObject.parseObject(deviceJson, DeviceBean.class);

                String uiid = task.getUiid();
                if (!TextUtils.isEmpty(uiid)) {
                    try {
                        JSONObject uiidObj = JSONObject.parseObject(uiid);
                        String id = (String) uiidObj.get("id");
                        String androidOnline = (String) uiidObj.get("android_online");
                        // The uiid is a JSON object. For example, id "abc" and android_online
                        // "1.0" produce the UI value "abc_1.0". A parse or cast failure is caught,
                        // and the copy keeps its original UI id.
                        newDeviceBean.getProductBean().getUiInfo().setUi(id + "_" + androidOnline);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (service != null) {
                    Bundle bundle = new Bundle();
                    // Each extra property value is cast to String, so a non-string value throws
                    // ClassCastException.
                    for (Map.Entry<String, Object> entry : task.getExtraProperty().entrySet()) {
                        bundle.putString(entry.getKey(), (String) entry.getValue());
                    }
                    String exeProperty = JSONObject.toJSONString(task.getExecutorProperty());
                    bundle.putString("executorProperty", exeProperty);
                    bundle.putInt("taskPosition", tempPosition);
                    service.goPanel(activity, newDeviceBean, null, bundle);
                }
            }

        } else if (TextUtils.equals(task.getActionExecutor(), "deviceGroupDpIssue")) {
            Intent intent = new Intent();
            // The entity id must be a numeric group id, because Long.parseLong throws on anything
            // else. An unknown group returns without opening anything.
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(task.getEntityId()));
            if (groupBean == null) {
                return;
            }
            List<DeviceBean> deviceBeans = groupBean.getDeviceBeans();
            if (deviceBeans != null && !deviceBeans.isEmpty()) {
                // The first device of the group supplies "devId". An empty group sends no "devId".
                intent.putExtra("devId", deviceBeans.get(0).getDevId());
            }
            intent.putExtra("extra_task_data", JSONObject.toJSONString(task));
            intent.putExtra("extra_scene_id", model.getSceneBean().getId());
            intent.putExtra("extra_task_temp_id", tempPosition);
            intent.putExtra("extra_group_id", Long.valueOf(task.getEntityId()));
            intent.putExtra("extra_is_group", true);
            intent.putExtra("createSceneSourceType", activity.getIntent().getStringExtra("createSceneSourceType"));
            intent.putExtra("boundedPanel", model.getSceneBean().isBoundForPanel() || model.getSceneBean().isBoundForWiFiPanel());
            intent.putExtra("panelType", model.getSceneBean().getPanelType());

            actionService.editDeviceFunctions(activity, intent);
        } else if (TextUtils.equals(task.getActionExecutor(), "dpIssue") ||
                TextUtils.equals(task.getActionExecutor(), "toggle") ||
                TextUtils.equals(task.getActionExecutor(), "dpStep")) {

            Intent intent = new Intent();
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(task.getEntityId());
            // An unknown device returns without opening the function editor.
            if (deviceBean == null) {
                return;
            }
            intent.putExtra("devId", task.getEntityId());
            intent.putExtra("extra_task_data", JSONObject.toJSONString(task));
            intent.putExtra("extra_scene_id", model.getSceneBean().getId());
            intent.putExtra("extra_task_temp_id", tempPosition);
            if (TextUtils.equals("deviceGroupDpIssue", task.getActionExecutor())) {
                intent.putExtra("extra_group_id", Long.valueOf(task.getEntityId()));
                intent.putExtra("extra_is_group", true);
            }
            intent.putExtra("boundedPanel", model.getSceneBean().isBoundForPanel() || model.getSceneBean().isBoundForWiFiPanel());

            intent.putExtra("boundForPanel", model.getSceneBean().isBoundForPanel());
            intent.putExtra("createSceneSourceType", activity.getIntent().getStringExtra("createSceneSourceType"));
            intent.putExtra("panelType", model.getSceneBean().getPanelType());

            actionService.editDeviceFunctions(activity, intent);
        }
    }

    /**
     * view.getSceneName() must not be null, because equals is called on it.
     */
    public boolean isModified() {
        return !view.getSceneName().equals(model.getSceneName()) || model.isModified() || modified;
    }

    /**
     * When the name is empty or DateUtils2.isValidName(sName) returns true, the name dialog opens
     * and validation fails. An empty task list then fails with an error message.
     */
    protected boolean validateScene() {

        String sName = view.getSceneName();

        if (TextUtils.isEmpty(sName) || DateUtils2.isValidName(sName)) {
            view.showNameEditDialog(activity instanceof ManualAddActivity);
            return false;
        }

        List<SceneTask> taskList = model.getTaskList();
        if (taskList == null || taskList.isEmpty()) {
            view.setSaving(false);
            view.showErrorMessage(activity.getString(AppResources13.StringIds.actions_not_empty));
            return false;
        }

        List<SceneCondition> conditionList = model.getConditionList();
        // Only match type 2 rejects a condition list with more than one special condition, as
        // judged by SceneConditionUtils. Other match types pass once tasks exist.
        if (model.getSceneBean().getMatchType() == 2) {
            boolean has = SceneConditionUtils.hasMultipleSpecialConditions(conditionList);
            if (has) {
                view.setSaving(false);
                view.showErrorMessage(this.activity.getString(AppResources13.StringIds.ty_scene_not_support_and_multi_condition));
            }
            return !has;
        }

        return true;
    }

    @Override
    public void onEvent(ConditionUpdateEvent event) {
        // Redraws the conditions using the face-detect conditions for the event's id.
        String conditionId = event.getId();
        List<SceneCondition> conditionList = model.getFaceDetectConditions(conditionId);
        SceneEditorHelper.showConditions(conditionList);
    }

    @Override
    public void onEvent(TaskUpdateEvent event) {
        modified = true;
        view.showTaskList(model.getActions());
    }

    /**
     * Marks both the presenter and the model modified. An empty scene name is filled from the
     * first condition and first action.
     */
    @Override
    public void onEvent(ConditionDeleteEvent event) {
        modified = true;
        model.setModified();
        view.showConditions(model.getConditions());

        if (TextUtils.isEmpty(view.getSceneName())) {
            refreshSceneDescription();
        }
    }

    /**
     * Same as the delete handler, plus model.markFinished(). It is delivered on the main thread.
     */
    @Override
    public void onEventMainThread(ConditionRefreshEvent event) {
        modified = true;
        model.setModified();
        model.markFinished();
        view.showConditions(model.getConditions());

        if (TextUtils.isEmpty(view.getSceneName())) {
            refreshSceneDescription();
        }
    }

    /**
     * Needs at least one condition and one action. For example, it names the scene from
     * conditions.get(0) and actions.get(0) and ignores the rest.
     */
    private void refreshSceneDescription() {
        if (model.getConditions() != null && !model.getConditions().isEmpty() && model.getActions() != null && !model.getActions().isEmpty()) {
            final String sceneDescription = SceneUtils.buildSceneDescription(activity, (SceneCondition) model.getConditions().get(0), (SceneTask) model.getActions().get(0));
            view.setSceneName(sceneDescription);
        }
    }

    @Override
    public void onEvent(TaskDeleteEvent event) {
        modified = true;
        view.showTaskList(model.getActions());
    }

    /**
     * Removes the event bus registration made in the constructor, so this presenter stops
     * receiving scene events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        ((BaseModel) model).onDestroy();
    }

    @Override
    public void onEvent(EffectivePeriodEvent event) {
        modified = true;
        view.showEffectivePeriod();
    }

    /**
     * Passes the top flag to model.setTop and marks the presenter modified.
     */
    public void updateFlag(boolean flag) {
        modified = true;
        model.setTop(flag);
    }

    /**
     * Match type 2 is the value validateScene checks for multiple special conditions.
     */
    public void updateType(int type) {
        modified = true;
        model.setMatchType(type);
        view.setConditionType(type);
    }

    public boolean isZigbeeSubDev() {
        return zigbeeSubDev;
    }

    /**
     * Dereferences model.getSceneBean(), so a bean must already be loaded.
     */
    public boolean isWiFiPanelBound() {
        return model.getSceneBean().isBoundForWiFiPanel();
    }

    /**
     * Also dereferences the bean without a null check, and initData and reportStat depend on it.
     */
    public boolean isPanelBound() {
        return model.getSceneBean().isBoundForPanel() || model.getSceneBean().isBoundForWiFiPanel();
    }

    /**
     * Maps each task's entity id to the keys of its executor properties, merging tasks on the same
     * entity. For example, two tasks on dev1 with keys "1" and "2" give dev1 -> ["1", "2"]. A key
     * repeated in both tasks appears twice.
     */
    public void gotoSceneDetail() {
        Map<String, List> taskDevDp = new HashMap<>();
        List<SceneTask> tasks = model.getTaskList();
        if (tasks != null) {
            for (SceneTask task : tasks) {
                List<String> dps = taskDevDp.get(task.getEntityId());
                Map<String, Object> propertyMap = task.getExecutorProperty();
                if (dps == null) {
                    dps = new ArrayList<>();
                }
                if (propertyMap != null) {
                    dps.addAll(propertyMap.keySet());
                }
                taskDevDp.put(task.getEntityId(), dps);
            }
        }

        Intent intent = new Intent();
        intent.putExtra("extra_scene_id", model.getSceneBean().getId());

        // Zigbee scenes pass the mesh id from initData as "gwId".
        if (zigbeeSubDev) {
            intent.putExtra("isRNZigbee", true);
            intent.putExtra("gwId", meshId);
        }

        // An empty map is not sent, so the page receives no "taskDevDp" at all.
        if (!taskDevDp.isEmpty()) {
            intent.putExtra("taskDevDp", (Serializable) taskDevDp);
        }

        if (allDevices) {
            intent.putExtra("create_scene_is_all_devices", true);
        }

        intent.putExtra("createSceneSourceType", activity.getIntent().getStringExtra("createSceneSourceType"));
        intent.putExtra("boundedPanel", isPanelBound());
        intent.putExtra("panelType", model.getSceneBean().getPanelType());

        actionService.chooseActionDevices(activity, intent);
    }

    /**
     * Reports a stat event when the service exists, then passes the title to model.enableScene.
     */
    public void onTitleChanged(String title) {
        if (statService != null) {
            statService.a("7459a8c7154929a2c2b94352b0720fc6");
        }

        model.enableScene(title);
    }

    /**
     * Reports a stat event when the service exists, then passes the description to
     * model.disableScene.
     */
    public void onDescChanged(String desc) {
        if (statService != null) {
            statService.a("234cd330202851f8115d740f5df0423b");
        }

        model.disableScene(desc);
    }

    /**
     * Loads the scene detail with the current smartCreate flag, where loadSceneData always passes
     * false.
     */
    public void updateSmartFlag() {
        model.loadSceneDetail(this.smartCreate);
    }

    public abstract boolean hasUnsavedChanges();

    /** A manual scene: its only condition is the click-execute placeholder (type 99). */
    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    /** Loads the details of the scene being edited; the page hears 1131 (loaded) or 1132. */
    public void loadSceneData() {
        model.loadSceneDetail(false);
    }

    public void enableAutomation(String sceneId) {
        model.enableScene(sceneId);
    }

    public void disableAutomation(String sceneId) {
        model.disableScene(sceneId);
    }

    /** The page saves through its bottom bar (see initData) instead of the toolbar button. */
    public boolean isSaveButtonHidden() {
        return zigbeeSubDev || isPanelBound() || !TextUtils.isEmpty(activity.getIntent().getStringExtra("createSceneSourceType"));
    }

    /** Actions of a Zigbee sub-device or panel scene are chosen on the scene detail page. */
    public boolean shouldOpenActionPageDirectly() {
        return zigbeeSubDev || isPanelBound();
    }

    /**
     * Set only on the non-auto path of initData, so it is false for seeded scenes.
     */
    public boolean isDeviceActionOnly() {
        return allDevices;
    }

    /** The Zigbee tasks were checked: the pending save goes on (SceneEvent 20). */
    public void saveAfterZigbeeValidated() {
        TuyaSdk.getEventBus().post(new SceneEvent(20, new ArrayList<>()));
    }

    /**
     * Selected conditions are ignored here, and the handler exists to satisfy the listener
     * interface.
     */
    @Override
    public void onEvent(ConditionSelectedEvent event) {

    }
}
