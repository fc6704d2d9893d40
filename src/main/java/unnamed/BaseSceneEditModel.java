/*
 * Edits one smart scene. It holds the scene bean and sends create, modify, delete, enable and
 * recommend requests through the Tuya home SDK. Outcomes are reported through BaseModel's
 * resultSuccess or resultError, each with a numeric code and a payload. Subclasses supply the
 * starting bean and scene map through two abstract hooks that the instance initializer calls.
 * Conditions and actions are read from SceneDataModelManager's current edit bean, while name, top
 * flag and match type use the sceneBean field; loadSceneDetail makes both the same object. The
 * Zigbee local-scene methods share sucTasks and failTasks: configLocalScene and reconfigLocalScene
 * refill them, and retryFailedTasks only moves tasks from failTasks to sucTasks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaZigBeeConfigLocalSceneCallback;
import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneIdBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.scene.condition.ConditionListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.edit.model.IBaseSceneModel;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.statapi.StatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseSceneEditModel extends BaseModel implements IBaseSceneModel {
    // 记录当前场景是否已被修改
    private boolean modified = false;
    // 记录默认操作是否进行
    protected boolean finished = false;

    /**
     * Result of the last configuration or retry; retryFailedTasks(int) retries exactly the tasks left in
     * failTasks.
     */
    private List<SceneTask> sucTasks = new ArrayList<>();
    /**
     * Both task lists are put into the result maps by reference, so a receiver that keeps a map
     * sees later calls change these lists.
     */
    private List<SceneTask> failTasks = new ArrayList<>();

    /**
     * Looked up once per instance and may be null; createScene checks it for null before calling
     * it.
     */
    private StatService statService = (StatService) AppServices.getServiceManager().getService(StatService.class.getName());

    public BaseSceneEditModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    /**
     * May be null if loadSceneBean returns null; loadSceneDetail then does nothing, while
     * getSceneName, isTop and the delete methods dereference it.
     */
    protected SmartSceneBean sceneBean;

    /**
     * Snapshot of the actions at load time, returned by getOriginalActions; it is filled only if a
     * subclass's loadSceneBean adds to it.
     */
    protected List<SceneTask> actions = new ArrayList<>();

    protected List<PreCondition> preConditions = new ArrayList<>();

    /**
     * Whatever loadSceneMap returns; SceneEditModel returns null here.
     */
    protected Map<String, SmartSceneBean> sceneMap;

    protected SceneEventBus eventBus;

    {
        // Runs after BaseModel's constructor and after the field initializers above, so actions
        // and preConditions are already lists when the hooks run. It runs before any subclass
        // field initializer or constructor body, so the hooks cannot rely on those.
        sceneBean = loadSceneBean();
        sceneMap = loadSceneMap();
        eventBus = new SceneEventBus();
    }

    protected abstract SmartSceneBean loadSceneBean();

    protected abstract Map<String, SmartSceneBean> loadSceneMap();

    @Override
    public void markFinished() {
        finished = true;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public List<SceneTask> getActions() {
        // Reads from the shared current-edit scene, not from the sceneBean field, so the two can
        // differ until loadSceneDetail(boolean) resyncs them.
        List<SceneTask> ret = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getActions();
        if (ret != null) {
            return ret;
        }
        // The empty fallback is a fresh list that is not attached to the scene, so adding to it
        // changes nothing; a non-null result is the scene's own list.
        return new ArrayList<>();
    }

    @Override
    public void deleteTask(SceneTask sceneTask, int deviceSize) {
        markFinished();
        modified = true;
        // Deletion goes through SceneDataModelManager with the scene id and deviceSize; both flags
        // are set first.
        SceneDataModelManager.getInstance().sceneTaskDelete(sceneBean.getId(), deviceSize);
    }

    @Override
    public void deleteScene() {
        // The id is read before the request, but the success handler reads the sceneBean field
        // again, so it acts on whatever bean the field holds when the callback runs.
        String sceneId = sceneBean.getId();
        TuyaHomeSdk.newSceneInstance(sceneId).deleteScene(new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(1105, errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                // The scene is dropped from the shared cache before 1104 is reported, so listeners
                // of that code no longer find it there.
                SceneDataModelManager.getInstance().removeScene(sceneBean.getId());
                resultSuccess(1104, sceneBean);
            }
        });
    }

    @Override
    public void removeRecommendScene() {
        String id = sceneBean.getId();
        // Long.parseLong throws NumberFormatException before any request when the id is null or
        // not a decimal long. Success reports the same 1104 as deleteScene but leaves
        // SceneDataModelManager's cache untouched.
        TuyaHomeSdk.getSceneManagerInstance().recommendSceneRemove(SceneUtils.getCurrentFamilyId(), Long.parseLong(id), null, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(1105, errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                resultSuccess(1104, sceneBean);
            }
        });
    }

    @Override
    public String getSceneName() {
        return sceneBean.getName() == null ? "" : sceneBean.getName();
    }

    @Override
    public void createScene(SmartSceneBean sceneBean) {
        // 默认条件当获取到了之后进行一次处理
        if (sceneBean.getConditions() != null && sceneBean.getConditions().size() == 1
                && sceneBean.getConditions().get(0).getEntityType() == 99) {
            // A condition list that holds only the entity-type-99 placeholder added by
            // ensureConditions is sent as null, and the scene is forced to enabled; the caller's
            // bean is changed in place. A list with the placeholder plus other conditions is sent
            // unchanged.
            sceneBean.setConditions(null);
            sceneBean.setEnabled(true);
        }
        // Every value comes from the argument, which shadows the field; the sceneBean field is
        // neither read nor replaced here.
        TuyaHomeSdk.getSceneManagerInstance().createScene(SceneUtils.getCurrentFamilyId(),
                sceneBean.getName(),
                sceneBean.isTop(),
                sceneBean.getBackground(),
                sceneBean.getCoverColor(),
                sceneBean.getCoverIcon(),
                sceneBean.getConditions(),
                sceneBean.getActions(),
                sceneBean.getPreConditions(),
                sceneBean.getMatchType(), new ITuyaResultCallback<SceneBean>() {
                    @Override
                    public void onSuccess(SceneBean bean) {
                        // Caches the returned SDK bean, so server-assigned fields are in the map.
                        SceneDataModelManager.getInstance().updateSceneBeanMap(new SmartSceneBean(bean));
                        resultSuccess(1102, bean);
                        if (statService != null) {
                            statService.a("3dc882b1117ac292453db90538944c24");
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        resultError(1103, errorCode, errorMessage);
                    }
                });
    }

    @Override
    public void saveRecommendScene(SmartSceneBean sceneBean) {
        if (sceneBean.getConditions() != null && sceneBean.getConditions().size() == 1
                && sceneBean.getConditions().get(0).getEntityType() == 99) {
            // Strips the lone placeholder as createScene does, but leaves the enabled flag as the
            // bean has it.
            sceneBean.setConditions(null);
        }
        // Copies the fields into an SDK SceneBean, with the display color taken from the cover
        // color; unlike modifyScene, disableTime is not copied.
        SceneBean bean = new SceneBean();
        bean.setActions(sceneBean.getActions());
        bean.setBackground(sceneBean.getBackground());
        bean.setCode(sceneBean.getCode());
        bean.setConditions(sceneBean.getConditions());
        bean.setEnabled(sceneBean.isEnabled());
        bean.setStickyOnTop(sceneBean.isTop());
        bean.setId(sceneBean.getId());
        bean.setName(sceneBean.getName());
        bean.setMatchType(sceneBean.getMatchType());
        bean.setBoundForPanel(sceneBean.isBoundForPanel());
        bean.setPreConditions(sceneBean.getPreConditions());
        bean.setNewLocalScene(sceneBean.isNewLocalScene());
        bean.setLocalLinkage(sceneBean.isLocalLinkage());
        bean.setStickyOnTop(sceneBean.isTop());
        bean.setDisplayColor(sceneBean.getCoverColor());
        bean.setCoverIcon(sceneBean.getCoverIcon());
        String id = bean.getId();
        // The id goes through Long.parseLong as in removeRecommendScene. The method reports 1102
        // or 1103, like createScene, with the copied SDK bean as payload, and it neither caches
        // the bean nor sets modified.
        TuyaHomeSdk.getSceneManagerInstance().recommendSceneSave(SceneUtils.getCurrentFamilyId(), Long.parseLong(id), bean, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(1103, errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                resultSuccess(1102, bean);
            }
        });
        new SceneEventBus();
    }

    @Override
    public void modifyScene(SmartSceneBean sceneBean) {
        // 默认条件当获取到了之后进行一次处理
        if (sceneBean.getConditions() != null && sceneBean.getConditions().size() == 1
                && sceneBean.getConditions().get(0).getEntityType() == 99) {
            sceneBean.setConditions(null);
        }
        // Same field copy as saveRecommendScene, plus disableTime.
        SceneBean bean = new SceneBean();
        bean.setActions(sceneBean.getActions());
        bean.setBackground(sceneBean.getBackground());
        bean.setCode(sceneBean.getCode());
        bean.setConditions(sceneBean.getConditions());
        bean.setEnabled(sceneBean.isEnabled());
        bean.setStickyOnTop(sceneBean.isTop());
        bean.setId(sceneBean.getId());
        bean.setName(sceneBean.getName());
        bean.setMatchType(sceneBean.getMatchType());
        bean.setBoundForPanel(sceneBean.isBoundForPanel());
        bean.setPreConditions(sceneBean.getPreConditions());
        bean.setNewLocalScene(sceneBean.isNewLocalScene());
        bean.setLocalLinkage(sceneBean.isLocalLinkage());
        bean.setStickyOnTop(sceneBean.isTop());
        bean.setCoverIcon(sceneBean.getCoverIcon());
        bean.setDisplayColor(sceneBean.getCoverColor());
        bean.setDisableTime(sceneBean.getDisableTime());

        // Set before the request, so isModified stays true even when the request fails with 1107.
        modified = true;
        TuyaHomeSdk.newSceneInstance(bean.getId()).modifyScene(bean, new ITuyaResultCallback<SceneBean>() {
            @Override
            public void onSuccess(SceneBean sceneBean) {
                SmartSceneBean smartScene = new SmartSceneBean(sceneBean);
                SceneDataModelManager.getInstance().updateSceneBeanMap(smartScene);
                resultSuccess(1106, smartScene);
                // The field is replaced only after listeners got 1106, so handlers of that result
                // still see the old bean through getSceneBean().
                BaseSceneEditModel.this.sceneBean = smartScene;
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(1107, errorCode, errorMessage);
            }
        });
    }

    @Override
    public List<SceneTask> getTaskList() {
        return getActions();
    }

    @Override
    public void deleteCondition(SceneCondition sceneCondition, int deviceSize) {
        // modified is set even when nothing is removed below.
        modified = true;
        List<SceneCondition> conditions = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getConditions();
        // deviceSize is used as the index into the shared edit scene's conditions. With three
        // conditions, 2 removes the third and 3 removes nothing.
        if (conditions != null && conditions.size() > deviceSize) {
            conditions.remove(deviceSize);
        }
    }

    @Override
    public void setModified() {
        modified = true;
    }

    @Override
    public List<SceneCondition> getConditionList() {
        return getConditions();
    }

    @Override
    public List<SceneCondition> getFaceDetectConditions(String str) {
        // Returns a new list of the shared edit scene's conditions that have entity type 9 and an
        // entityId equal to str. The list is empty when none match or the scene has no conditions.
        List<SceneCondition> temp = new ArrayList<>();
        List<SceneCondition> conditions = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getConditions();
        if (conditions != null) {
            for (SceneCondition condition : conditions) {
                if (condition.getEntityType() == 9
                        && condition.getEntityId().equals(str)) {
                    temp.add(condition);
                }
            }
        }
        return temp;
    }

    @Override
    public SmartSceneBean getSceneBean() {
        return this.sceneBean;
    }

    @Override
    public List<SceneCondition> getConditions() {
        // A non-null result is the shared bean's live list, so removing from it edits the scene;
        // the empty fallback is detached.
        List<SceneCondition> conditions = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getConditions();
        if (conditions != null) {
            return conditions;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean isModified() {
        return modified;
    }

    @Override
    public void onDestroy() {
        eventBus.onDestroy();
        // Releases the Zigbee local scene that configLocalScene and reconfigLocalScene create in
        // ZigBeeLocalSceneHolder.
        ZigBeeLocalSceneHolder.releaseLocalScene();
    }

    @Override
    public boolean isTop() {
        // This accessor and the three below use the sceneBean field. That field matches the
        // current edit bean only after loadSceneDetail, or when loadSceneBean returned that same
        // bean.
        return sceneBean.isTop();
    }

    @Override
    public void setTop(boolean isSticky) {
        sceneBean.setTop(isSticky);
    }

    @Override
    public int getMatchType() {
        return sceneBean.getMatchType();
    }

    @Override
    public void setMatchType(int matchType) {
        sceneBean.setMatchType(matchType);
    }

    @Override
    public List<SceneTask> getOriginalActions() {
        // Returns the load-time snapshot, not the edited list that getActions reads.
        return actions;
    }

    @Override
    public void configLocalScene(List<SceneTask> sceneTaskList, List<SceneTask> taskList) {
        // Both lists are copied for the holder, but the callback below still changes the caller's
        // sceneTaskList.
        List<SceneTask> newSceneTaskList = new ArrayList<>();
        newSceneTaskList.addAll(sceneTaskList);
        List<SceneTask> newTaskList = new ArrayList<>();
        newTaskList.addAll(taskList);
        ZigBeeLocalSceneHolder.createLocalScene(newSceneTaskList, newTaskList);
        ZigBeeLocalSceneHolder.getLocalScene().startConfigLocalScene(new ITuyaZigBeeConfigLocalSceneCallback() {
            @Override
            public void onLocalSceneConfigSuccess(List<SceneTask> successTasks, Map<String, Integer> errorCodes) {
                Map<String, Object> results = new HashMap<>();
                // Removes successes from the caller's sceneTaskList itself, so that list ends up
                // holding the failures, and drops taskList's members from successTasks. With
                // sceneTaskList [A, B, C], taskList [D] and successTasks [A, D], failTasks becomes
                // [B, C] and sucTasks becomes [A].
                sceneTaskList.removeAll(successTasks);
                successTasks.removeAll(taskList);
                // Clearing before refilling keeps only this call's result. The list objects stay
                // the same, so maps from earlier calls show the new contents.
                sucTasks.clear();
                failTasks.clear();
                sucTasks.addAll(successTasks);
                failTasks.addAll(sceneTaskList);

                String recordGwId = "";
                String recordGid = "";
                String recordSid = "";
                // Records gwId, gid and sid from the extraProperty of successful tasks that carry
                // a non-empty gwId, for the gap filling below.
                for (SceneTask task : successTasks) {
                    Map<String, Object> extraProperty = task.getExtraProperty();
                    if (null != extraProperty) {
                        String gwId = (String) extraProperty.get("gwId");
                        if (!TextUtils.isEmpty(gwId) && !TextUtils.equals(recordGwId, "null")) {
                            recordGwId = gwId;
                            recordGid = (String) extraProperty.get("gid");
                            recordSid = (String) extraProperty.get("sid");
                        }
                    }
                }

                // 补全缺少网关信息的任务
                for (SceneTask task : successTasks) {
                    // A task whose SceneIdBean is missing, has an empty part, or has a gwId of
                    // "null" gets a new SceneIdBean built from the recorded values; nothing
                    // changes when no gwId was recorded. sucTasks holds the same task objects, so
                    // the filled ids show in the reported list.
                    if ((task.getSceneIdBean() == null || TextUtils.isEmpty(task.getSceneIdBean().getGwId()) || TextUtils.isEmpty(task.getSceneIdBean().getGid()) || TextUtils.isEmpty(task.getSceneIdBean().getSid()) || TextUtils.equals(task.getSceneIdBean().getGwId(), "null")) && !TextUtils.isEmpty(recordGwId)) {
                        SceneIdBean sceneIdBean = new SceneIdBean();
                        sceneIdBean.setGwId(recordGwId);
                        sceneIdBean.setGid(recordGid);
                        sceneIdBean.setSid(recordSid);
                        task.setSceneId(sceneIdBean);
                    }
                }
                results.put("sucTasks", sucTasks);
                results.put("failTasks", failTasks);
                results.put("errorCode", errorCodes);
                // 1112 is reported only when there are no successes, no failures and no error
                // codes; for example, sceneTaskList [D], taskList [D] and successTasks [D] with an
                // empty error map leave both lists empty. Anything else reports 1108.
                if (sucTasks.isEmpty() && failTasks.isEmpty() && errorCodes.isEmpty()) {
                    resultSuccess(1112, results);
                } else {
                    resultSuccess(1108, results);
                }
            }
        });
    }

    @Override
    public void reconfigLocalScene(List<SceneTask> taskWithoutDeleted) {
        List<SceneTask> newSceneTaskList = new ArrayList<>();
        newSceneTaskList.addAll(taskWithoutDeleted);
        // Every task goes in the second list, and the first list is empty.
        ZigBeeLocalSceneHolder.createLocalScene(new ArrayList<>(), newSceneTaskList);
        ZigBeeLocalSceneHolder.getLocalScene().startConfigLocalScene(new ITuyaZigBeeConfigLocalSceneCallback() {
            @Override
            public void onLocalSceneConfigSuccess(List<SceneTask> successTasks, Map<String, Integer> errorCodes) {
                Map<String, Object> results = new HashMap<>();
                // Trims the caller's list down to the failures, as configLocalScene does. The map
                // has no errorCode entry, and the code is always 1110.
                taskWithoutDeleted.removeAll(successTasks);
                sucTasks.clear();
                failTasks.clear();
                sucTasks.addAll(successTasks);
                failTasks.addAll(taskWithoutDeleted);
                results.put("sucTasks", sucTasks);
                results.put("failTasks", failTasks);
                resultSuccess(1110, results);
            }
        });
    }

    @Override
    public void retryFailedTasks(int code) {
        List<SceneTask> retryList = new ArrayList<>();
        // failTasks is copied because the callback removes from it.
        retryList.addAll(failTasks);
        // Uses the local scene that the last configLocalScene or reconfigLocalScene call created
        // in ZigBeeLocalSceneHolder, without creating a new one.
        ZigBeeLocalSceneHolder.getLocalScene().retrySendCommandTask(retryList, new ITuyaZigBeeConfigLocalSceneCallback() {
            @Override
            public void onLocalSceneConfigSuccess(List<SceneTask> successTasks, Map<String, Integer> errorCodes) {
                // Adds new successes without duplicates, by equals, and removes them from
                // failTasks. With sucTasks [A], failTasks [B, C] and successTasks [B], the lists
                // become [A, B] and [C].
                for (SceneTask task : successTasks) {
                    if (!sucTasks.contains(task)) {
                        sucTasks.add(task);
                    }
                }
                failTasks.removeAll(successTasks);
                Map<String, Object> results = new HashMap<>();
                results.put("sucTasks", sucTasks);
                results.put("failTasks", failTasks);
                results.put("errorCode", errorCodes);
                // Code 60 reports 1111 and any other code reports 1109; SceneEditPresenter passes
                // its event type 40, which gives 1109.
                if (code == 60) {
                    resultSuccess(1111, results);
                } else {
                    resultSuccess(1109, results);
                }
            }
        });
    }

    @Override
    public boolean hasUnsupportedActions() {
        // Default for subclasses that do not check action executors; IntentSceneEditModel
        // overrides it.
        return false;
    }

    @Override
    public void queryConditionTypes() {
        // The second argument is true only when the temperature unit is Fahrenheit.
        TuyaHomeSdk.getSceneManagerInstance().getConditionListAll(SceneUtils.getCurrentFamilyId(), TextUtils.equals(TempUnitUtils.UNIT_FAHRENHEIT, TempUnitUtils.getTempUnit()), "", new ITuyaResultCallback<List<ConditionListBean>>() {
            @Override
            public void onSuccess(List<ConditionListBean> conditionListBeans) {
                boolean faceDetect = false;
                boolean dorrcognition = false;
                if (conditionListBeans != null) {
                    // Entity type 9 sets the flag stored under extra_exist_faceDetect, and 11 sets
                    // the one under extra_exist_doorreconition; a null list leaves both false.
                    for (ConditionListBean bean : conditionListBeans) {
                        if (bean.getEntityType() == 9) {
                            faceDetect = true;
                        } else if (bean.getEntityType() == 11) {
                            dorrcognition = true;
                        }
                    }
                }
                Map<String, Object> results = new HashMap<>();
                results.put("extra_exist_faceDetect", faceDetect);
                results.put("extra_exist_doorreconition", dorrcognition);
                resultSuccess(1120, results);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    @Override
    public void enableScene(final String sceneId) {
        TuyaHomeSdk.newSceneInstance(sceneId).enableScene(sceneId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // The notifier fires on both outcomes, before the result. enableScene and
                // disableScene both report 1121 with the scene id on success and 1122 on failure.
                AlarmEventNotifier.notifyChanged();
                resultError(1122, code, error);
            }

            @Override
            public void onSuccess() {
                AlarmEventNotifier.notifyChanged();
                resultSuccess(1121, sceneId);
            }
        });
    }

    @Override
    public void disableScene(final String sceneId) {
        TuyaHomeSdk.newSceneInstance(sceneId).disableScene(sceneId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                AlarmEventNotifier.notifyChanged();
                resultError(1122, code, error);
            }

            @Override
            public void onSuccess() {
                AlarmEventNotifier.notifyChanged();
                resultSuccess(1121, sceneId);
            }
        });
    }

    @Override
    public void loadSceneDetail(boolean requestNewData) {
        SmartSceneBean smartSceneBean = getSceneBean();
        // A null bean returns without any result message.
        if (smartSceneBean == null) {
            return;
        }

        // Detail is requested only when requestNewData is false, the id is non-empty and the bean
        // is not cached; a true flag, an empty id or a cached bean takes the local path with the
        // held bean as it is.
        if (!requestNewData && !TextUtils.isEmpty(smartSceneBean.getId()) && !smartSceneBean.isCached()) {
            SceneDataModelManager.getInstance().getSceneDetail(smartSceneBean.getId(), new SceneCacheDataManager.SceneDataDetailRequestListener() {
                @Override
                public void onSuc(SmartSceneBean smartSceneBean) {
                    // Both paths do the same steps: add the placeholder if needed, make the bean
                    // the current edit bean, point sceneBean at it, and report 1131 with no
                    // payload.
                    ensureConditions(smartSceneBean);
                    SceneDataModelManager.getInstance().setCurEditSmartSceneBean(smartSceneBean);
                    setSceneBean(SceneDataModelManager.getInstance().getCurEditSmartSceneBean());
                    resultSuccess(1131, null);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    resultError(1132, errorCode, errorMessage);
                }
            });
        } else {
            ensureConditions(smartSceneBean);
            SceneDataModelManager.getInstance().setCurEditSmartSceneBean(smartSceneBean);
            this.setSceneBean(SceneDataModelManager.getInstance().getCurEditSmartSceneBean());
            this.resultSuccess(1131, null);
        }
    }

    // 没有条件时补一个类型为 99 的默认条件
    private void ensureConditions(SmartSceneBean smartSceneBean) {
        // Changes the bean in place, and a bean with any condition is left alone. The create,
        // modify and recommend-save paths drop the placeholder again when it is the only
        // condition.
        if (smartSceneBean.getConditions() == null || smartSceneBean.getConditions().isEmpty()) {
            List<SceneCondition> conditions = new ArrayList<>();
            SceneCondition defaultCondition = new SceneCondition();
            defaultCondition.setEntityType(99);
            conditions.add(defaultCondition);
            smartSceneBean.setConditions(conditions);
        }
    }

    public void setSceneBean(SmartSceneBean smartSceneBean) {
        // Replaces only this model's field; SceneDataModelManager's current edit bean, which
        // getActions and getConditions read, is not changed.
        this.sceneBean = smartSceneBean;
    }
}
