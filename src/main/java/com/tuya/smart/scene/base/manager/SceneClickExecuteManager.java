/*
 * Handles taps on scene list items. Each tap is routed by item type: a manual scene is executed,
 * an automation gets an edit or enable/disable chooser, and other types open a recommendation
 * page. Editing is guarded by admin rights, geofence support, location permission and per-home
 * scene count limits. Manual execution fetches scene details, classifies the actions with
 * analisysSceneCanExecute and shows an execute screen. It then splits the actions between the
 * cloud executeScene call, a local ZigBee scene, BLE/mesh publishes staggered on the shared
 * mCommandTimer, and direct DP publishes. Enable/disable sends the SDK request and mirrors the
 * result into SceneDataModelManager's cached beans, all through the lazily created singleton from
 * getInstance.
 */
package com.tuya.smart.scene.base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaCache;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.api.SceneMainService;
import com.tuya.smart.scene.base.bean.SceneMenuBean;
import com.tuya.smart.scene.base.bean.SceneNumLimitBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.edit.api.SceneEditService;
import com.tuya.smart.scene.main.activity.MatrixSceneExecuteActivity;
import com.tuya.smart.scene.main.activity.RecommandActivity;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.statapi.StatService;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppServices;
import unnamed.SchemeRouter;
import unnamed.ServiceManager;
import unnamed.NetworkErrorHandler;
import unnamed.AppResources13;
import unnamed.SceneItemChangedEvent;
import unnamed.NetworkUtils;
import unnamed.DpsPublisher;
import unnamed.SceneUtils;
import unnamed.ZigBeeLocalSceneHolder;
import unnamed.DeviceOnlineUtils;
import unnamed.LocationPermissionUtils;
import unnamed.ProgressUtils;
import unnamed.ToastUtils3;
import unnamed.CommonResources2;
import unnamed.ActivityNavigator;
import unnamed.CountryUtils2;

/**
 * 执行点击事件
 */
public class SceneClickExecuteManager {
    /**
     * Intent extra key for the scene JSON; the execute-screen launchers below write the same
     * literal rather than this constant.
     */
    public static final String EXTRA_EXECUTE_SCENE = "extra_execute_scene";
    /**
     * Result codes of analisysSceneCanExecute: 0 when any action can run, 1 when the remaining
     * devices are offline, 2 when all targets are removed, 3 for offline plus removed or for an
     * empty action list, and -1 when the scene is not cached or has no action list.
     */
    public static final int EXECUTE_OK = 0;
    public static final int EXECUTE_ALL_OFFLINE = 1;
    public static final int EXECUTE_ALL_REMOVE = 2;
    public static final int EXECUTE_DEFAULT = -1;
    public static final int EXECUTE_ILL = 3;
    /**
     * Request code used when goEditScene opens the permission request page for a geofence
     * automation.
     */
    public static final int REQUEST_CODE_OPEN_ADD_GEO_CONDITION_ACTIVITY = 16;
    /**
     * Cache key for the SceneNumLimitBean; handleOnNormalAddEditClick reads it with the same
     * literal.
     */
    public static final String SCENE_NUM_LIMIT_KEY = "SCENE_NUM_LIMIT_KEY";
    /**
     * One Timer for all delayed BLE publishes, so scheduled tasks run one after another on its
     * single background thread, spaced by the per-index delays the callers compute.
     */
    private Timer mCommandTimer = new Timer();

    /**
     * Can be null if the service is not registered; both edit launchers check for null before use.
     */
    private SceneEditService mSceneEditService;
    /**
     * Optional analytics service; switchSmartClick skips the event when it is null.
     */
    private StatService statService;

    /**
     * Returns the holder's instance, which is created when SingleInstance is first initialised;
     * class initialisation makes that creation happen once, even across threads.
     */
    public static SceneClickExecuteManager getInstance() {
        return SceneClickExecuteManager.SingleInstance.INSTANCE;
    }

    private SceneClickExecuteManager() {
        mSceneEditService = ((SceneEditService) (ServiceManager.getInstance().getService(SceneEditService.class.getName())));
        statService = (StatService) AppServices.getServiceManager().getService(StatService.class.getName());
    }

    /**
     * The geofence check runs before any branch. Type 1 runs the scene as a manual one, type 16
     * opens the edit/enable chooser for an automation, and every other type opens the
     * recommendation page. position is only used to tell the list which row changed.
     */
    public void onItemClick(Context context, final SmartSceneBean data, int type, boolean isManual, final int position) {
        if (isNotSupportGeo(context, data.getConditions()))
            return;
        if (type == 1) {
            handleOnManualNormalItemClick(context, data);
        } else if (type == 16) {
            handleOnSmartNormalItemClick(context, data, isManual, position);
        } else {
            gotoRecommandDetailActivity(context, data, isManual);
        }
    }


    /**
     * isSmartCreate is true exactly when type is neither 1 nor 16. For example, type 1 gives false
     * and type 5 gives true.
     */
    public void onEditClick(Context context, SmartSceneBean data, final int type, boolean isManual) {
        goEditScene(context, data, !(type == 1 || type == 16), isManual);
    }

    public void onAddEditClick(Context context, SmartSceneBean data, final int type, boolean isManual) {
        final boolean isNormalScene = !(type == 1 || type == 16);
        // Both branches pass isNormalScene through unchanged; the count limit is checked inside
        // handleOnNormalAddEditClick before the editor opens.
        if (isNormalScene)
            handleOnNormalAddEditClick(context, data, true, isManual);
        else
            handleOnNormalAddEditClick(context, data, false, isManual);
    }

    /**
     * isManual is ignored; only types 1 and 16 reach the enable toggle.
     */
    public void onSmartSwitchClick(Context context, SmartSceneBean data, int type, boolean isManual) {
        doInfoSmartSwitchClick(context, data, type);
    }

    private void doInfoSmartSwitchClick(Context context, SmartSceneBean sceneBean, int type) {
        if (type == 1
                || type == 16) {
            switchSmartClick(context, sceneBean);
        }
    }

    /**
     * Blocks creation when the cached limit is reached. Manual scenes are counted against the
     * scene limit and automations against the automation limit, each with its own explanation
     * dialog; the editor opens only when neither limit applies.
     */
    private void handleOnNormalAddEditClick(Context context, SmartSceneBean data, boolean isSmartCreate, boolean isManual) {
        // Reads the limit bean stored under SCENE_NUM_LIMIT_KEY; checkSceneLimit dereferences it,
        // so the cache must already hold it.
        SceneNumLimitBean slb = (SceneNumLimitBean) TuyaCache.getInstance().getKey("SCENE_NUM_LIMIT_KEY");
        boolean isLimit;
        if (isManual) {
            isLimit = this.checkSceneLimit(slb, true);
            if (isLimit) {
                this.showExceedManualNumLimitView(context);
                return;
            }
        } else {
            isLimit = this.checkSceneLimit(slb, false);
            if (isLimit) {
                this.showExceedSceneNumLimitView(context);
                return;
            }
        }
        this.goEditScene(context, data, isSmartCreate, isManual);
    }

    /**
     * Single-button notice with an empty title and empty cancel text, not cancellable, shown when
     * the automation count limit is reached.
     */
    private void showExceedSceneNumLimitView(Context context) {
        FamilyDialogUtils.showConfirmAndCancelDialog(context, "", context.getString(AppResources13.string.ty_scene_auto_max_count_limit), context.getString(AppResources13.string.ty_smart_scene_pop_know), "", false, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onCancel(Object extra) {
                return false;
            }

            @Override
            public boolean onConfirm(Object extra) {
                return true;
            }
        });
    }

    /**
     * Same dialog as above, with the manual scene limit message.
     */
    private void showExceedManualNumLimitView(Context context) {
        FamilyDialogUtils.showConfirmAndCancelDialog(context, "", context.getString(AppResources13.string.ty_scene_touch_max_count_limit), context.getString(AppResources13.string.ty_smart_scene_pop_know), "", false, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onCancel(Object extra) {
                return false;
            }

            @Override
            public boolean onConfirm(Object extra) {
                return true;
            }
        });
    }

    /**
     * Compares the cached list size with the limit, and a limit of -1 or 0 counts as unlimited.
     * Example: an automation limit of 10 with 10 cached automations gives true, with 9 it gives
     * false, and with limit 0 it always gives false.
     */
    private boolean checkSceneLimit(SceneNumLimitBean slb, boolean isManual) {
        int currentSceneCount;
        int limitSceneCount;
        boolean isLimit;
        if (isManual) {
            currentSceneCount = SceneDataModelManager.getInstance().getManualSceneBeans().size();
            limitSceneCount = slb.getSceneLimit();
        } else {
            currentSceneCount = SceneDataModelManager.getInstance().getSmartSceneBeans().size();
            limitSceneCount = slb.getAutomationLimit();
        }

        if (limitSceneCount != -1 && limitSceneCount != 0) {
            isLimit = currentSceneCount > limitSceneCount || currentSceneCount == limitSceneCount;
        } else {
            isLimit = false;
        }

        return isLimit;
    }

    /**
     * Prepares the recommended scene before opening RecommandActivity. A scene without conditions
     * gets a single placeholder condition with entity type 99, is pinned to the top and is stored
     * as the current edit bean. A scene with other conditions is marked enabled. ctx must be an
     * Activity for the navigator cast.
     */
    private void gotoRecommandDetailActivity(Context ctx, SmartSceneBean bean, boolean isManual) {
        Intent it = new Intent(ctx, RecommandActivity.class);
        if (bean != null && (bean.getConditions() == null || bean.getConditions().isEmpty())) {
            List<SceneCondition> conditions = new ArrayList();
            SceneCondition con = new SceneCondition();
            con.setEntityType(99);
            conditions.add(con);
            bean.setConditions(conditions);
            bean.setTop(true);
            SceneDataModelManager.getInstance().setCurEditSmartSceneBean(bean);
        } else if (bean != null && bean.getConditions().size() > 1
                || bean != null && bean.getConditions().size() == 1 && bean
                .getConditions().get(0).getEntityType() != 99) {
            // Reached for more than one condition, or for a single condition whose entity type is
            // not 99; the first branch already handled null lists, so getConditions is non-null
            // here.
            bean.setEnabled(true);
        }

        it.putExtra("recommand_data", bean);
        // recommand_type is 0 for a manual scene and 1 for an automation.
        it.putExtra("recommand_type", isManual ? 0 : 1);
        ActivityNavigator.startActivityWithIntent((Activity) ctx, it,
                3, false);
    }

    /**
     * Offers Edit and an enable/disable option whose label follows the current enabled flag.
     * Choosing the second option flips the local flag first, because switchSmartClick reads it to
     * pick enable or disable, then posts SceneItemChangedEvent with the row position so the list
     * can redraw that row.
     */
    private void handleOnSmartNormalItemClick(final Context mContext, final SmartSceneBean bean, final boolean isManual, final int position) {
        FamilyDialogUtils.showSingleChooseDialog(mContext, new String[]{mContext.getResources().getString(AppResources13.string.edit), bean.isEnabled() ? mContext.getResources().getString(AppResources13.string.ty_disable) : mContext.getResources().getString(AppResources13.string.ty_touch)}, new FamilyDialogUtils.SingleChooseListener() {
            public void onCancelClick() {
            }

            public void onChoose(int chooseId) {
                switch (chooseId) {
                    case 0:
                        SceneClickExecuteManager.this.goEditScene(mContext, bean, false, isManual);
                        break;
                    case 1:
                        bean.setEnabled(!bean.isEnabled());
                        SceneClickExecuteManager.this.switchSmartClick(mContext, bean);
                        TuyaSmartSdk.getEventBus().post(new SceneItemChangedEvent(position));
                }

            }
        });
    }

    /**
     * Records an analytics event that differs for enabling and disabling, then sends the request;
     * the flag on sceneBean is the target state, not the old one.
     */
    private void switchSmartClick(Context context, SmartSceneBean sceneBean) {
        if (sceneBean.isEnabled()) {
            if (this.statService != null) {
                this.statService.event("4E4qq5oF9Xtm4RS51VbIn");
            }
        } else {
            if (this.statService != null) {
                this.statService.event("4BLsLTOqS52dfV04KBOva");
            }
        }

        this.updateSmartEnable(context, sceneBean);
    }

    /**
     * update smart enable。
     */
    private void updateSmartEnable(final Context mContext, final SmartSceneBean smartSceneBean) {
        // Copies the display and rule fields into an SDK SceneBean; the SDK calls below read only
        // its id, and its enabled flag picks the branch.
        SceneBean sceneBean = new SceneBean();
        sceneBean.setActions(smartSceneBean.getActions());
        sceneBean.setBackground(smartSceneBean.getBackground());
        sceneBean.setCode(smartSceneBean.getCode());
        sceneBean.setConditions(smartSceneBean.getConditions());
        sceneBean.setEnabled(smartSceneBean.isEnabled());
        sceneBean.setStickyOnTop(smartSceneBean.isTop());
        sceneBean.setId(smartSceneBean.getId());
        sceneBean.setName(smartSceneBean.getName());

        if (sceneBean.isEnabled()) {
            TuyaHomeSdk.newSceneInstance(sceneBean.getId()).enableScene(sceneBean.getId(), new IResultCallback() {
                public void onError(String code, String error) {
                    NetworkErrorHandler.handleNetworkError(mContext, code, error);
                }

                public void onSuccess() {
                    // Sets the flag on the first cached automation with the same id, then
                    // refreshCacheSmartSceneEnable sets the same flag on the bean found by id
                    // lookup. On error, only the network error handler runs and the cache is not
                    // touched.
                    List<SmartSceneBean> smartSceneBeans = SceneDataModelManager.getInstance().getSmartSceneBeans();
                    for (int i = 0; i < smartSceneBeans.size(); ++i) {
                        SmartSceneBean b = smartSceneBeans.get(i);
                        if (TextUtils.equals(b.getId(), smartSceneBean.getId())) {
                            b.setEnabled(true);
                            break;
                        }
                    }

                    SceneClickExecuteManager.this.refreshCacheSmartSceneEnable(smartSceneBean.getId(), true);
                    L.i("SCENELISTMODEL", "scene");
                }
            });
        } else {
            sceneBean.getConditions();
            TuyaHomeSdk.newSceneInstance(sceneBean.getId()).disableScene(sceneBean.getId(), new IResultCallback() {
                public void onError(String code, String error) {
                    NetworkErrorHandler.handleNetworkError(mContext, code, error);
                }

                public void onSuccess() {
                    // Mirror of the enable path with the flag set to false.
                    List<SmartSceneBean> smartSceneBeans = SceneDataModelManager.getInstance().getSmartSceneBeans();
                    for (int i = 0; i < smartSceneBeans.size(); ++i) {
                        SmartSceneBean b = smartSceneBeans.get(i);
                        if (TextUtils.equals(b.getId(), smartSceneBean.getId())) {
                            b.setEnabled(false);
                            break;
                        }
                    }

                    SceneClickExecuteManager.this.refreshCacheSmartSceneEnable(smartSceneBean.getId(), false);
                }
            });
        }

    }

    /**
     * Does nothing when no cached bean has this id.
     */
    private void refreshCacheSmartSceneEnable(String id, boolean isEnable) {
        SmartSceneBean b = SceneDataModelManager.getInstance().getSmartSceneBeanBySceneId(id);
        if (b != null) {
            b.setEnabled(isEnable);
        }
    }

    /**
     * Editing needs the admin flag of the current home; members get the no-permission dialog.
     * After the geofence support check, manual scenes go to the manual editor. Automations with a
     * geofence condition first need location permission; without it a permission request page
     * opens with request code 16 and the editor does not open.
     */
    private void goEditScene(Context context, SmartSceneBean data, boolean isSmartCreate, boolean isManual) {
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(SceneUtils.getCurrentFamilyId()).getHomeBean();
        if (homeBean != null && homeBean.isAdmin()) {
            if (isNotSupportGeo(context, data.getConditions()))
                return;
            if (isManual) {
                this.gotoEditManualScene(context, data, isSmartCreate);
            } else {
                if (SceneUtils.hasGeofenceCondition(data.getConditions())) {
                    if (LocationPermissionUtils.hasLocationPermission(context)) {
                        this.gotoEditSmartScene(context, data, isSmartCreate);
                    } else {
                        SchemeRouter.openRequest(SchemeRouter.buildRequestFull(context, "request_permission_activity", new Bundle(), REQUEST_CODE_OPEN_ADD_GEO_CONDITION_ACTIVITY));
                        return;
                    }

                } else {
                    this.gotoEditSmartScene(context, data, isSmartCreate);
                }
            }

        } else {
            this.showNoPermissionDialog(context);
        }

    }

    /**
     * Stores the cached bean with the same id as the current edit bean when one is found, leaving
     * the previous one in place otherwise. It then launches the smart editor with isSmartCreate
     * and the background image as extras; nothing opens when the service is null.
     */
    private void gotoEditSmartScene(Context ctx, SmartSceneBean data, boolean isSmartCreate) {
        if (data == null) {
            return;
        }
        Intent it = new Intent();
        SmartSceneBean info = SceneDataModelManager.getInstance().getSmartSceneBeanBySceneId(data.getId());
        if (info != null) {
            SceneDataModelManager.getInstance().setCurEditSmartSceneBean(info);
        }

        it.putExtra("extra_isSmartCreate", isSmartCreate);
        it.putExtra("imageUri", data.getBackground());
        if (this.mSceneEditService != null) {
            this.mSceneEditService.gotoSmartSceneEdit((Activity) ctx, it, 0);
        }

    }

    /**
     * Shows a not-supported notice and returns true when the conditions include a geofence and
     * CountryUtils2 does not report a foreign account; callers stop on true.
     */
    private boolean isNotSupportGeo(Context context, List<SceneCondition> conditions) {
        if (SceneUtils.hasGeofenceCondition(conditions) && !CountryUtils2.isForeignAccount()) {
            FamilyDialogUtils.showConfirmDialog(context, context.getString(AppResources13.string.scene_android_not_support), "", new FamilyDialogUtils.ConfirmListener() {
                public void onConfirmClick() {
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Fetches scene details behind a full-page loader and executes the fetched bean; nothing
     * happens when the home bean or the scene id is null. homeBean is captured so both callbacks
     * can pass its admin flag on.
     */
    private void handleOnManualNormalItemClick(final Context mContext, final SmartSceneBean bean) {
        final HomeBean homeBean = TuyaHomeSdk.newHomeInstance(SceneUtils.getCurrentFamilyId()).getHomeBean();
        if (homeBean != null && bean.getId() != null) {
            ProgressUtils.showFullPageLoading(mContext);
            SceneDataModelManager.getInstance().getSceneDetail(bean.getId(), new SceneCacheDataManager.SceneDataDetailRequestListener() {
                public void onSuc(SmartSceneBean sceneBean) {
                    ProgressUtils.dismissFullPageLoading();
                    SceneClickExecuteManager ins = SceneClickExecuteManager.this;
                    Context context = mContext;
                    ins.execute(context, sceneBean, homeBean.isAdmin());
                }

                // On failure it falls back to the list bean. The network error is not shown when
                // the cached status is all-removed or unknown and the user is admin, since execute
                // then opens the manual editor instead.
                public void onError(String code, String error) {
                    ProgressUtils.dismissFullPageLoading();
                    // Same gate as in execute: it continues when the id is non-empty or the code
                    // is empty.
                    if (!TextUtils.isEmpty(bean.getId()) || TextUtils.isEmpty(bean.getCode())) {
                        int res = SceneClickExecuteManager.this.canSceneExecute(bean);
                        if ((res == EXECUTE_ALL_REMOVE || res == EXECUTE_DEFAULT) && homeBean.isAdmin()) {
                            //no-op
                        } else {
                            NetworkErrorHandler.handleNetworkError(mContext, code, error);
                        }

                        SceneClickExecuteManager ins = SceneClickExecuteManager.this;
                        Context context = mContext;
                        ins.execute(context, bean, homeBean.isAdmin());
                    }
                }
            });
        }
    }

    /**
     * Runs a manual scene only when it has an id or has no code, and the cached copy's status
     * picks the route. Runnable scenes are dispatched, and offline or abnormal ones show a toast
     * with the matching string. All-removed or unknown ones open the editor for admins or show the
     * no-permission dialog for others.
     */
    private void execute(Context context, SmartSceneBean info, boolean isFamilyOwner) {
        if (!TextUtils.isEmpty(info.getId()) || TextUtils.isEmpty(info.getCode())) {
            int res = this.canSceneExecute(info);
            // res is reused: it becomes a string resource id for the toast cases and -1 when no
            // toast should follow. The removed/default cases fall through into default, so after
            // navigating they also end at -1.
            switch (res) {
                case EXECUTE_OK:
                    res = EXECUTE_OK;
                    break;
                case EXECUTE_ALL_OFFLINE:
                    res = CommonResources2.string.ty_smart_scene_all_device_offline;
                    break;
                case EXECUTE_ILL:
                    res = CommonResources2.string.ty_smart_scene_all_device_abnor;
                    break;
                case EXECUTE_ALL_REMOVE:
                case EXECUTE_DEFAULT:
                    if (isFamilyOwner) {
                        this.gotoEditManualScene(context, info, false);
                    } else {
                        this.showNoPermissionDialog(context);
                    }
                default:
                    res = -1;
            }

            if (res == EXECUTE_OK) {
                // allTasks keeps the full list so it can be restored at the end;
                // tasksWithoutZigbee is a working copy that info.getActions points to while
                // dispatching.
                List<SceneTask> tasks = info.getActions();
                List<SceneTask> allTasks = new ArrayList<>();
                List<SceneTask> tasksWithoutZigbee = new ArrayList<>();
                // A null action list ends here, before the execute screen is shown.
                if (tasks == null) {
                    return;
                }
                tasksWithoutZigbee.addAll(tasks);

                allTasks.addAll(tasks);
                List<SceneTask> tempList = new ArrayList<>();

                // Collects app push, voice and SMS tasks, which are then removed from the working
                // copy, so neither the execute screen nor the local routes see them.
                for (SceneTask task : tasks) {
                    if (TextUtils.equals(task.getActionExecutor(),"appPushTrigger") || TextUtils.equals(task.getActionExecutor(),"mobileVoiceSend") || TextUtils.equals(task.getActionExecutor(),"smsSend"))
                        tempList.add(task);
                }

                info.setActions(tasksWithoutZigbee);
                info.getActions().removeAll(tempList);


                if (info.getActions() != null) {
                    info.getActions().removeAll(tempList);
                }

                // The execute screen is launched before dispatch and receives the filtered scene
                // as JSON.
                this.showExecuteDialog(context, info);
                // Flags gathered over allTasks that pick the dispatch route below. They record
                // locally online ZigBee sub-devices, special task types reported by
                // SceneTaskManager, whether every target is reachable locally, and infrared tasks.
                boolean isHaveZigbeeTask = false;
                boolean isTaskBluetooth = false;
                boolean isCanExecute = true;
                boolean isHaveIrTask = false;
                List<SceneTask> taskBeans = new ArrayList<>();

                for (SceneTask bean : allTasks){
                    String devId = bean.getEntityId();
                    DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                    // A task goes to the local ZigBee list only when its device is a locally
                    // online ZigBee sub-device and SceneUtils accepts the task.
                    if (deviceBean != null && deviceBean.isZigBeeSubDev() && deviceBean.getIsLocalOnline() && SceneUtils.isDeviceTaskValid(bean)) {
                        taskBeans.add(bean);
                        isHaveZigbeeTask = true;
                    }

                    boolean isSpecialTaskType = SceneTaskManager.getInstance().taskIsSpecialType(bean.getActionExecutor());
                    if (isSpecialTaskType) {
                        isTaskBluetooth = true;
                    }

                    // A group task makes local execution impossible when any member device is not
                    // locally online; the entity id must parse as a long group id.
                    if (TextUtils.equals("deviceGroupDpIssue", bean.getActionExecutor())) {
                        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(bean.getEntityId()));
                        if (groupBean != null) {
                            List<DeviceBean> deviceBeans = groupBean.getDeviceBeans();
                            if (deviceBeans != null && !deviceBeans.isEmpty()) {
                                for (DeviceBean b : deviceBeans) {
                                    if (!b.getIsLocalOnline()) {
                                        isCanExecute = false;
                                    }
                                }
                            }
                        }
                    } else if (!SceneUtils.isStepAction(bean.getActionExecutor()) && (deviceBean != null || bean.isDevDelMark()) && (deviceBean == null || deviceBean.getIsLocalOnline()) && (deviceBean == null || !deviceBean.isVirtual())) {
                    } else {
                        // Other tasks keep isCanExecute only when they are not step actions, the
                        // device exists or is marked deleted, and an existing device is locally
                        // online and not virtual. Anything else clears the flag.
                        isCanExecute = false;
                    }

                    if (TextUtils.equals("irIssueVii", bean.getActionExecutor()) || TextUtils.equals("irIssue", bean.getActionExecutor())) {
                        isHaveIrTask = true;
                    }
                }

                // ZigBee tasks leave the working list, so the routes below send them only through
                // executeLocalZigbee.
                info.getActions().removeAll(taskBeans);
                // New local scenes try tasks one at a time, using the remaining list or, when it
                // is empty, the ZigBee tasks. They stop at the first dpIssue, toggle or dpStep
                // task that SceneUtils.executeScene reports as handled.
                if (info.isNewLocalScene()) {
                    List<SceneTask> tasks1 = new ArrayList<>();
                    if (!info.getActions().isEmpty()) {
                        tasks1.addAll(info.getActions());
                    } else {
                        tasks1.addAll(taskBeans);
                    }

                    for (SceneTask task : tasks1) {
                        if ((TextUtils.equals(task.getActionExecutor(), "dpIssue") || TextUtils.equals(task.getActionExecutor(), "toggle") || TextUtils.equals(task.getActionExecutor(), "dpStep")) &&
                                SceneUtils.executeScene(task, info.getId())) {
                            break;
                        }
                    }
                } else if (isHaveZigbeeTask) {
                    // ZigBee tasks go to the local scene first; the rest then takes the same route
                    // choice as the branches without ZigBee below.
                    this.executeLocalZigbee(taskBeans);
                    if (isTaskBluetooth) {
                        this.executeScene(info);
                        this.localAllBleExecute(info.getActions());
                    } else if (!isCanExecute) {
                        if (!info.getActions().isEmpty() && NetworkUtils.isNetworkAvailable(context)) {
                            this.executeScene(info);
                            this.localAllBleExecute(info.getActions());
                        } else if (isHaveIrTask) {
                            this.executeScene(info);
                            this.localAllBleExecute(info.getActions());
                        } else {
                            this.localExecute(info.getActions());
                        }
                    } else if (isHaveIrTask) {
                        this.executeScene(info);
                        this.localAllBleExecute(info.getActions());
                    } else {
                        this.localExecute(info.getActions());
                    }
                } else if (isTaskBluetooth) {
                    // Special task types use the cloud call plus staggered BLE publishes for the
                    // remaining tasks.
                    this.executeScene(info);
                    this.localAllBleExecute(info.getActions());
                } else if (!isCanExecute) {
                    // When some target is not reachable locally, the cloud is used if tasks remain
                    // and the network is up. Infrared tasks also force the cloud path; otherwise
                    // only direct local publishes are tried.
                    if (!info.getActions().isEmpty() && NetworkUtils.isNetworkAvailable(context)) {
                        this.executeScene(info);
                        this.localAllBleExecute(info.getActions());
                    } else if (isHaveIrTask) {
                        this.executeScene(info);
                        this.localAllBleExecute(info.getActions());
                    } else {
                        this.localExecute(info.getActions());
                    }
                } else if (isHaveIrTask) {
                    this.executeScene(info);
                    this.localAllBleExecute(info.getActions());
                } else {
                    // All targets are reachable and there is no infrared task, so everything is
                    // published locally without a cloud call.
                    this.localExecute(info.getActions());
                }

                // Restores the full action list, undoing the filtering and ZigBee removal on the
                // shared bean.
                info.setActions(allTasks);
            } else if (res != -1) {
                // res here is the string resource id chosen by the switch.
                ToastUtils3.showToast(context, res);
            }

        }
    }

    /**
     * Publishes each task directly. Mesh groups of type 1 are multicast over SIG mesh when the SDK
     * knows that mesh id, and over Blue mesh otherwise; other groups use a group publish. Device
     * tasks that SceneTaskManager allows locally are sent according to the device type, and tasks
     * whose group or device is not found are skipped.
     */
    private void localExecute(List<SceneTask> tasks) {
        for (int j = 0; j < tasks.size(); ++j) {
            SceneTask bean = tasks.get(j);
            int i;
            if (TextUtils.equals(bean.getActionExecutor(), "deviceGroupDpIssue")) {
                GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(bean.getEntityId()));
                if (groupBean != null) {
                    JSONObject jsonObject = new JSONObject(bean.getExecutorProperty());
                    if (!TextUtils.isEmpty(groupBean.getMeshId()) && groupBean.getType() == 1) {
                        if (TuyaHomeSdk.getSigMeshInstance().getSigMeshBean(groupBean.getMeshId()) != null) {
                            DpsPublisher.multicastSigMeshGroupDps(groupBean, jsonObject.toJSONString());
                        } else {
                            DpsPublisher.multicastBlueMeshGroupDps(groupBean, jsonObject.toJSONString());
                        }
                    } else {
                        DpsPublisher.publishGroupDps(groupBean, jsonObject.toJSONString());
                    }
                }
            } else if (SceneTaskManager.getInstance().taskIsCanLocalExecute(bean.getActionExecutor())) {
                i = j;
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(bean.getEntityId());
                if (deviceBean != null) {
                    JSONObject jsonObject = new JSONObject(bean.getExecutorProperty());
                    if (deviceBean.isBleMesh()) {
                        // BLE mesh devices are delayed by index times 350 ms, so the task at index
                        // 2 waits 700 ms. The index counts all tasks, including groups and skipped
                        // ones.
                        this.localBleExecute(deviceBean, jsonObject.toJSONString(), i * 350);
                    } else if (TextUtils.equals("irIssueVii", bean.getActionExecutor())) {
                        // Infrared DPs are copied into a new map, which is converted from raw to
                        // hex before publishing.
                        Map<String, Object> dps = new HashMap();
                        dps.putAll(bean.getExecutorProperty());
                        DpsPublisher.convertRawDpsToHex(deviceBean.devId, dps);
                        DpsPublisher.publishDeviceDps(deviceBean.devId, (new JSONObject(dps)).toJSONString());
                    } else {
                        DpsPublisher.publishDeviceDps(deviceBean.devId, jsonObject.toJSONString());
                    }
                }
            }
        }

    }


    /**
     * Sends every task over BLE: group tasks through localBleGroupExecute, and locally executable
     * device tasks through localBleExecute with a delay of index times 350 ms. Null or empty lists
     * do nothing, and a missing device is ignored inside localBleExecute.
     */
    private void localAllBleExecute(List<SceneTask> tasks) {
        if (tasks != null && !tasks.isEmpty()) {
            for (int i = 0; i < tasks.size(); ++i) {
                SceneTask bean = tasks.get(i);
                if (TextUtils.equals(bean.getActionExecutor(), "deviceGroupDpIssue")) {
                    this.localBleGroupExecute(bean);
                } else if (SceneTaskManager.getInstance().taskIsCanLocalExecute(bean.getActionExecutor())) {
                    DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(bean.getEntityId());
                    JSONObject jsonObject = new JSONObject(bean.getExecutorProperty());
                    this.localBleExecute(deviceBean, jsonObject.toJSONString(), i * 350);
                }
            }

        }
    }

    /**
     * Only mesh groups of type 1 are handled. Each member device is scheduled 350 ms after the
     * previous one, so three members go at 0, 350 and 700 ms.
     */
    private void localBleGroupExecute(SceneTask taskBean) {
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(taskBean.getEntityId()));
        if (groupBean != null) {
            if (TextUtils.isEmpty(groupBean.getMeshId()) || groupBean.getType() != 1) {
                return;
            }

            JSONObject jsonObject = new JSONObject(taskBean.getExecutorProperty());
            String dps = jsonObject.toJSONString();
            List<DeviceBean> deviceBeanList = groupBean.getDeviceBeans();

            for (int i = 0; i < deviceBeanList.size(); ++i) {
                DeviceBean deviceBean = deviceBeanList.get(i);
                this.localBleExecute(deviceBean, dps, i * 350);
            }
        }

    }

    /**
     * Schedules one publish on mCommandTimer after delay milliseconds. BLE mesh devices must be
     * locally online and are sent as Blue mesh or SIG mesh depending on their kind, with no task
     * scheduled if neither applies. Single BLE devices use a plain device publish.
     */
    private void localBleExecute(final DeviceBean deviceBean, final String dps, int delay) {
        if (deviceBean != null) {
            if (deviceBean.isBleMesh()) {
                if (!deviceBean.getIsLocalOnline()) {
                    return;
                }

                TimerTask timerTask = null;
                if (deviceBean.isBlueMesh()) {
                    timerTask = new TimerTask() {
                        public void run() {
                            DpsPublisher.publishBlueMeshDps(deviceBean, dps);
                        }
                    };
                } else if (deviceBean.isSigMesh()) {
                    timerTask = new TimerTask() {
                        public void run() {
                            DpsPublisher.publishSigMeshDps(deviceBean, dps);
                        }
                    };
                }

                if (timerTask != null) {
                    this.mCommandTimer.schedule(timerTask, (long) delay);
                }
            } else if (deviceBean.isSingleBle()) {
                if (DeviceOnlineUtils.isDeviceOnline(deviceBean)) {
                    return;
                }

                TimerTask timerTask = new TimerTask() {
                    public void run() {
                        DpsPublisher.publishDeviceDps(deviceBean.devId, dps);
                    }
                };
                this.mCommandTimer.schedule(timerTask, (long) delay);
            }
        }

    }

    /**
     * Asks the cloud to run the scene by id; success and error are both ignored.
     */
    private void executeScene(SmartSceneBean info) {
        TuyaHomeSdk.newSceneInstance(info.getId()).executeScene(new IResultCallback() {
            public void onError(String code, String error) {
            }

            public void onSuccess() {
            }
        });
    }

    /**
     * Creates the ZigBee local scene with empty condition and task lists, then runs the given
     * tasks through it; results are ignored.
     */
    private void executeLocalZigbee(List<SceneTask> beans) {
        List<SceneTask> sceneConditions = new ArrayList();
        List<SceneTask> sceneTasks = new ArrayList();
        ZigBeeLocalSceneHolder.createLocalScene(sceneConditions, sceneTasks);
        ZigBeeLocalSceneHolder.getLocalScene().executeLocalScene(beans, new IResultCallback() {
            public void onError(String code, String error) {
            }

            public void onSuccess() {
            }
        });
    }


    /**
     * Opens the execute screen named by SceneMainService when it provides a class name, passing
     * the scene as JSON. A missing service, an empty name or an unknown class falls back to
     * MatrixSceneExecuteActivity. context must be an Activity.
     */
    private void showExecuteDialog(Context context, SmartSceneBean data) {
        try {
            SceneMainService servcie = (SceneMainService) AppServices.getServiceManager().getService(SceneMainService.class.getName());
            if (servcie != null && !TextUtils.isEmpty(servcie.getExecuteActivityClassName())) {
                Class cls = Class.forName(servcie.getExecuteActivityClassName());
                Intent intent = new Intent(context,cls);
                intent.putExtra("extra_execute_scene", JSONObject.toJSONString(data));
                ActivityNavigator.startActivityWithIntent((Activity) context, intent, 5, false);
            } else {
                this.gotoLocalExcuteActivity(context, data);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            this.gotoLocalExcuteActivity(context, data);
        }

    }

    private void gotoLocalExcuteActivity(Context ctx, SmartSceneBean data) {
        Intent it = new Intent(ctx, MatrixSceneExecuteActivity.class);
        it.putExtra("extra_execute_scene", JSONObject.toJSONString(data));
        ActivityNavigator.startActivityWithIntent((Activity) ctx, it, 5, false);
    }

    /**
     * Notice telling a member to contact the manager; it passes no listener.
     */
    private void showNoPermissionDialog(Context context) {

        FamilyDialogUtils.showNoticeDialog(context, context.getString(AppResources13.string.ty_member_not_operate), context.getString(AppResources13.string.ty_contact_manager), context.getString(AppResources13.string.got_it), (FamilyDialogUtils.ConfirmAndCancelListener) null);
    }

    /**
     * Looks up the cached bean by the menu bean's id, so a scene missing from
     * SceneDataModelManager yields -1 whatever actions the passed bean holds.
     */
    private int canSceneExecute(SceneMenuBean sceneMenuBean) {
        SmartSceneBean smartSceneBean = this.getSceneInfo(sceneMenuBean);
        return analisysSceneCanExecute(smartSceneBean);
    }

    /**
     * Classifies the actions. A non-deleted rule or group task, or a non-deleted task with an
     * online device, makes the result 0. Otherwise offline devices give 1, or 3 when some tasks
     * are also deleted or lack a device; with no offline devices, deleted ones give 2. Example:
     * one offline light and one removed device give 3, and an empty action list also gives 3.
     */
    private static int analisysSceneCanExecute(SmartSceneBean smartSceneBean) {
        boolean isAllRemove = false;
        boolean isAllOffline = false;
        boolean isAllOn = false;

        if (smartSceneBean != null && smartSceneBean.getActions() != null) {
            for (SceneTask sceneTask : smartSceneBean.getActions()) {
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(sceneTask.getEntityId());
                String protocolPro = sceneTask.getActionExecutor();
                boolean isGroup = TextUtils.equals(protocolPro, "ruleEnable") || TextUtils.equals(protocolPro, "ruleDisable") || TextUtils.equals(protocolPro, "deviceGroupDpIssue");
                if (isGroup && !sceneTask.isDevDelMark()) {
                    isAllOn = true;
                } else if (deviceBean != null && !sceneTask.isDevDelMark()) {
                    if (!deviceBean.getIsOnline()) {
                        isAllOffline = true;
                    } else {
                        isAllOn = true;
                    }
                } else {
                    isAllRemove = true;
                }
            }

            if (isAllOn) {
                return 0;
            } else if (isAllOffline) {
                return isAllRemove ? 3 : 1;
            } else {
                return isAllRemove ? 2 : 3;
            }
        } else {
            return -1;
        }
    }


    /**
     * Manual counterpart of gotoEditSmartScene: it opens the manual editor with the same extras
     * and the same current-edit-bean handling.
     */
    private void gotoEditManualScene(Context ctx, SmartSceneBean data, boolean isSmartCreate) {
        if (data == null) {
            return;
        }
        Intent it = new Intent();
        SmartSceneBean info = SceneDataModelManager.getInstance().getSmartSceneBeanBySceneId(data.getId());
        if (info != null) {
            SceneDataModelManager.getInstance().setCurEditSmartSceneBean(info);
        }

        it.putExtra("extra_isSmartCreate", isSmartCreate);
        it.putExtra("imageUri", data.getBackground());
        if (this.mSceneEditService != null) {
            this.mSceneEditService.gotoManualSceneEdit((Activity) ctx, it, 0);
        }

    }


    private SmartSceneBean getSceneInfo(SceneMenuBean sceneMenuBean) {
        return SceneDataModelManager.getInstance().getSmartSceneBeanBySceneId(sceneMenuBean.getId());
    }

    /**
     * Holder whose class initialisation creates the singleton on first use.
     */
    static class SingleInstance {
        private static final SceneClickExecuteManager INSTANCE = new SceneClickExecuteManager();

        private SingleInstance() {
        }
    }
}
