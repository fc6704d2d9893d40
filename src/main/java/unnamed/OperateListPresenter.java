/*
 * Backs a screen where the user picks a value for one scene action or condition, either from a
 * list of choices or from a numeric range. The constructor reads the intent. If an action wrapper
 * was passed in, it is used directly. If not, the presenter enters task mode: it parses the task
 * JSON and asks the model for the device's or group's function list, and the reply comes back
 * through handleMessage and calls refreshView. refreshView shows a slider or a list of choices. A
 * one-shot confirm or item click then writes the choice into a scene condition or task through
 * SceneDataModelManager and notifies SceneEditorHelper, or, outside task mode, hands the wrapper
 * to the editor or notifier.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.ValueSchemaBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.action.model.IOperateListModel;
import com.tuya.smart.scene.action.view.IOperateListView;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import com.tuya.smart.scene.base.bean.FunctionListBeanWrapper;
import com.tuya.smart.scene.base.bean.OperateBean;
import com.tuya.smart.scene.base.manager.OperatorGenerateDataManager;
import com.tuya.smart.scene.base.manager.SceneConditionManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuyasmart.stencil.bean.ActionBeanWrapper;
import com.tuyasmart.stencil.bean.SceneDeviceTaskBean;
import com.tuyasmart.stencil.bean.SceneDeviceTaskWapperBean;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateListPresenter extends BasePresenter {
    /**
     * Filled only in task mode, by parsing the "extra_task_data" JSON; saveDeviceTask overwrites
     * its property maps and stores it back.
     */
    private SceneTask mSceneTask;
    protected final Activity mActivity;
    protected IOperateListView mView;
    protected ActionBeanWrapper mActionBean;
    protected IOperateListModel mModel;

    /**
     * Snapshot of the wrapper's choose key at load time; the rendering and save paths read the
     * wrapper's own key rather than this field.
     */
    protected Object mChooseKey;

    protected String mSceneId;
    protected String mDevId;
    /**
     * Stays -1 when the intent has no temp id; passed unchanged to every scene update and change
     * notification.
     */
    protected int mTempId = -1;
    /**
     * Set to true only by setupValueView; getChooseValue uses it to decide whether to read the
     * slider or the list of choices.
     */
    protected boolean mValueMode = false;
    protected String mUnit = "";

    /**
     * 未传入操作数据时，从设备或群组加载 task
     */
    protected boolean mTaskMode = false;
    protected String mTaskGroupId;
    /**
     * When null, buildRangeOperates leaves odpType at -1, and both condition saves skip filling it
     * but still pass it to sceneConditionUpdate.
     */
    protected SceneCondition sceneCondition;
    /**
     * These four flags come from intent extras (the Alt ones from the "_1" keys) and are only
     * forwarded to OperatorGenerateDataManager when values are formatted or generated.
     */
    protected boolean mPercent = false;
    protected boolean mPercentAlt = false;
    protected boolean mSecondToHour = false;
    protected boolean mSecondToHourAlt = false;

    public boolean isTaskMode() {
        return this.mTaskMode;
    }

    /**
     * Reads the display flags first, then branches on whether a wrapper was supplied; mModel must
     * already exist because the task-mode branch calls it straight away.
     */
    protected void loadIntentData() {
        mActionBean = (ActionBeanWrapper) mActivity.getIntent().getSerializableExtra("extra_operate_data");
        mPercent = mActivity.getIntent().getBooleanExtra("extra_operate_percent", false);
        mPercentAlt = mActivity.getIntent().getBooleanExtra("extra_operate_percent_1", false);
        mSecondToHour = mActivity.getIntent().getBooleanExtra("extra_operate_second_to_hour", false);
        mSecondToHourAlt = mActivity.getIntent().getBooleanExtra("extra_operate_second_to_hour_1", false);
        mSceneId = mActivity.getIntent().getStringExtra("extra_scene_id");
        // With no wrapper, the screen has nothing to show until the model's asynchronous reply
        // delivers one through handleMessage.
        if (mActionBean == null) {
            mTaskMode = true;
            mDevId = mActivity.getIntent().getStringExtra("devId");
            mTaskGroupId = mActivity.getIntent().getStringExtra("extra_task_goup_id");
            String json_task = mActivity.getIntent().getStringExtra("extra_task_data");
            mTempId = mActivity.getIntent().getIntExtra("extra_task_temp_id", -1);
            mSceneTask = (SceneTask) JSONObject.parseObject(json_task, SceneTask.class);

            // An empty or missing group id means a single device, so the device function list is
            // requested; otherwise the group list is requested.
            if (TextUtils.isEmpty(mTaskGroupId))
                mModel.getDeviceTaskFunctionList(mDevId, mSceneTask);
            else
                mModel.getGroupTaskFunctionList(mTaskGroupId, mSceneTask);
        } else {
            // refreshView is not called on this path, so the supplied wrapper appears on screen
            // only once something calls refreshView.
            mTaskMode = false;
            mChooseKey = mActionBean.getChooseKey();
        }
    }

    public boolean isPercent() {
        return mPercent;
    }

    public boolean isPercentAlt() {
        return mPercentAlt;
    }

    public boolean isSecondToHour() {
        return mSecondToHour;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result;
        // The result case takes the wrapper list from the Result, the error case passes the error
        // code and text to the network error handler, and the empty case shows the empty view;
        // every message then goes on to the base presenter, whose answer is returned.
        switch (msg.what) {
            case 30001:
                result = (Result) msg.obj;

                // Only the first wrapper in the returned list is used; the view refreshes only if
                // that element is non-null.
                mActionBean = ((List<ActionBeanWrapper>) result.getObj()).get(0);
                if (mActionBean != null) {
                    mChooseKey = mActionBean.getChooseKey();
                    refreshView();
                }
                break;
            case 30002:
                result = (Result) msg.obj;
                NetErrorUtils.handleNetworkError(mActivity, result.getErrorCode(), result.getError());
                break;
            case 30003:
                mView.showEmptyView();
                break;
        }
        return super.handleMessage(msg);
    }

    public String getUnit() {
        return mUnit;
    }

    public void refreshView() {
        // Only the type "value" gets the numeric slider; any other type, including a null type,
        // gets the list of choices. The title is set last on both paths.
        if (mActionBean.getType() != null && mActionBean.getType().equals("value")) {
            setupValueView();
        } else {
            showEnumView();
            buildRangeOperates();
        }
        if (mActionBean instanceof ConditionBeanWrapper) {
            // The humidity hint appears only for condition wrappers whose sub id is exactly
            // "humidity".
            if (TextUtils.equals("humidity", ((ConditionBeanWrapper) mActionBean).getEntitySubId())) {
                mView.showHumidityHint();
            }
        }
        mView.setTitle(mActionBean.getName());
    }

    protected void showEnumView() {
        mView.showEnumLayout();
    }

    /**
     * Pairs rangeValues[i], used as the title, with rangeKeys[i], used as the key, so the keys
     * list must be at least as long as the values list. For a condition whose extra info has
     * calType "duration", each entry also gets a virtual twin titled "value:duration". The twins
     * are appended after all plain entries, so values [on, off] give [on, off, on:duration,
     * off:duration].
     */
    protected void buildRangeOperates() {
        List<String> rangeValues = mActionBean.getRangeValues();
        List<Object> rangeKeys = mActionBean.getRangeKeys();
        List<OperateBean> operates = new ArrayList<>();
        List<OperateBean> durationBeans = null;
        ConditionExtraInfoBean extra = null;
        // Stays -1 unless a sceneCondition is present, in which case it takes that condition's
        // entity type.
        int odpType = -1;
        if (mActionBean instanceof ConditionBeanWrapper) {
            extra = ((ConditionBeanWrapper) mActionBean).getExtraInfo();
            if (extra != null && TextUtils.equals(extra.getCalType(), "duration")) {
                durationBeans = new ArrayList<>();
            }
            if (sceneCondition != null) {
                odpType = sceneCondition.getEntityType();
            }
        }
        int count = rangeValues.size();
        for (int i = 0; i < count; i++) {
            OperateBean operateBean = new OperateBean();
            OperateBean durationOpeBean = new OperateBean();
            durationOpeBean.setVirtualOperate(true);
            operateBean.setTitle(rangeValues.get(i));
            durationOpeBean.setTitle(rangeValues.get(i) + ":" + mActivity.getString(R.string.ty_scene_dp_duration));
            Object chooseValue = rangeKeys.get(i);
            operateBean.setKey(chooseValue);
            durationOpeBean.setKey(chooseValue);
            // Comparing string forms lets an Integer key 1 match a String key "1".
            if ((String.valueOf(mActionBean.getChooseKey())).equals(String.valueOf(chooseValue))) {
                // With extra info present and odpType 13, the selection mark moves to the duration
                // twin, which shows the time window as a countdown; otherwise the plain entry is
                // marked.
                if (extra != null && 13 == odpType) {
                    durationOpeBean.setChoose(true);
                    operateBean.setChoose(false);
                    long windows = extra.getTimeWindow();
                    durationOpeBean.setVirtualValue(TimeUtils.formatCountdownSeconds(mActivity, (int) windows));
                } else {
                    operateBean.setChoose(true);
                    durationOpeBean.setChoose(false);
                }

                // For sunrise/sunset conditions (type 16), the subtitle is built from the choose
                // key, cast to String, and the wrapper's minutes.
                if (mActionBean instanceof ConditionBeanWrapper && 16 == ((ConditionBeanWrapper) mActionBean).getEntityType()) {//日出日落单独处理

                    operateBean.setSubTitle(SceneConditionManager.getInstance()
                            .getSunsetriseDetail(mActivity, (String) mActionBean.getChooseKey(), ((ConditionBeanWrapper) mActionBean).getMinutes()));
                }
            } else {
                operateBean.setChoose(false);
                durationOpeBean.setChoose(false);
            }
            operates.add(operateBean);
            if (durationBeans != null) {
                durationBeans.add(durationOpeBean);
            }
        }
        if (durationBeans != null) {
            operates.addAll(durationBeans);
        }
        mView.showOperateList(operates);
    }

    protected void setupValueView() {
        // A null choose key is replaced by the schema minimum, so the slider starts at min and the
        // wrapper keeps that value even if the user changes nothing.
        mValueMode = true;
        ValueSchemaBean valueSchemaBean = mActionBean.getValueSceheamData();
        if (null == mActionBean.getChooseKey()) {
            mActionBean.setChooseKey(valueSchemaBean.getMin());
        }
        // The key must be an integer in string form: a key of 25 or "25" gives 25, while "2.5"
        // throws.
        int value = Integer.parseInt(String.valueOf(mActionBean.getChooseKey()));
        mView.setValueRange(valueSchemaBean.getMax(),
                valueSchemaBean.getMin(),
                valueSchemaBean.getStep(),
                valueSchemaBean.getScale()
        );
        mView.setValue(value);
        mUnit = valueSchemaBean.getUnit();
    }

    /**
     * One-shot guard shared by onConfirm2 and onOperateItemClick. Nothing in this class resets it,
     * so each presenter saves at most once.
     */
    private boolean submitted = false;

    public void onEmptyHook() {
    }

    /**
     * 执行返回同时保存数据
     */
    public void onConfirm2() {
        // Reads the value from the view according to mValueMode and stores it on the wrapper
        // before routing. In task mode, function mode saves a condition (types 3 and 16 as a
        // device condition, any other type as a data-point condition), and otherwise saves a
        // device task. Outside task mode the wrapper is only handed on. Unlike onOperateItemClick,
        // this does not finish the activity.
        if (submitted) {
            return;
        }
        submitted = true;
        Object chooseValue = mView.getChooseValue(mValueMode);
        mActionBean.setChooseKey(chooseValue);
        if (mTaskMode) {
            if (isFunctionMode()) {
                // The cast assumes the function-mode wrapper is always a ConditionBeanWrapper.
                ConditionBeanWrapper conditionBeanWrapper = (ConditionBeanWrapper) mActionBean;
                if (conditionBeanWrapper.getEntityType() == 3
                        || conditionBeanWrapper.getEntityType() == 16 /*日出日落*/) {
                    saveDeviceCondition();
                } else {
                    saveDpCondition();
                }
            } else
                saveDeviceTask();
        } else {
            if (isFunctionMode()) {
                AlarmEventNotifier.notifyChoose(mActionBean);
            } else
                SceneEditorHelper.updateFunction((FunctionListBeanWrapper) mActionBean);
        }
    }

    /**
     * 枚举类选择触发
     */
    public void onOperateItemClick(OperateBean operateBean) {
        // Tapping the value that is already chosen clears the choice. For example, with key "1"
        // chosen and the view returning "1", the key becomes null, and saveDeviceTask then finds
        // an empty executor map and returns without saving. The activity finishes either way.
        if (submitted) {
            return;
        }
        submitted = true;
        Object object = mView.getChooseValue(mValueMode);
        if (object != null && mActionBean.getChooseKey() != null &&
                TextUtils.equals(String.valueOf(object), String.valueOf(mActionBean.getChooseKey()))) {
            mActionBean.setChooseKey(null);
        } else {
            mActionBean.setChooseKey(object);
        }
        if (mTaskMode) {
            saveDeviceTask();
        } else {
            SceneEditorHelper.updateFunction((FunctionListBeanWrapper) mActionBean);
        }
        mView.finishActivity();
    }

    /**
     * Returns false here, so the condition-saving and notifier branches of onConfirm2 run only
     * when an override returns true.
     */
    protected boolean isFunctionMode() {
        return false;
    }


    /**
     * 设备条件
     */
    public void saveDeviceCondition() {
        // Returns without touching anything when there is no choose key. For sunrise/sunset (16),
        // the expression is one map: chooseKey "sunrise" with 30 minutes gives {cityId: entityId,
        // "sunrise": 30, type: "sunrise"}. Other types delegate to OperatorGenerateDataManager
        // with the "$" prefix. Entity name and icon are copied in both cases.
        ConditionBeanWrapper conditionBeanWrapper = (ConditionBeanWrapper) mActionBean;
        String entityName = null;
        String entityId = "";
        String entitySubIds = null;
        String iconUrl = "";
        String exprDisplay = "";
        int odpType = 3;
        ConditionExtraInfoBean infoBean = new ConditionExtraInfoBean();
        boolean shouldReturn = true;
        List<Object> expr = new ArrayList<>();
        if (null != conditionBeanWrapper.getChooseKey()) {
            shouldReturn = false;
            Object chooseKey = conditionBeanWrapper.getChooseKey();
            if (16 == conditionBeanWrapper.getEntityType()) {
                odpType = 16;
                entitySubIds = "sunsetriseTimer";
                entityId = "sunsetriseTimer";
                Map<String, Object> map = new HashMap<>();
                map.put("cityId", conditionBeanWrapper.getEntityId());
                map.put(chooseKey + "", conditionBeanWrapper.getMinutes());
                map.put("type", chooseKey);
                expr.add(map);
                exprDisplay = mActivity.getString(R.string.scene_sunsetrise) + ":" + conditionBeanWrapper.getShowValue();
            } else {
                entitySubIds = conditionBeanWrapper.getEntitySubId();
                entityId = conditionBeanWrapper.getEntityId();
                infoBean = OperatorGenerateDataManager.generateExtraInfoBean(conditionBeanWrapper, mPercent, mPercentAlt, chooseKey, entitySubIds);
                exprDisplay = conditionBeanWrapper.getName() + ":" +
                        OperatorGenerateDataManager.getChooseValue(conditionBeanWrapper, mPercent, mPercentAlt);
                expr = OperatorGenerateDataManager.generateDeviceConditionExpr(conditionBeanWrapper, chooseKey, "$", entitySubIds);
            }
            entityName = conditionBeanWrapper.getEntityName();
            iconUrl = conditionBeanWrapper.getIconUrl();
        }

        if (shouldReturn) {
            return;
        }
        // The fields are copied only into an existing condition, but the update and notification
        // below are called either way, keyed by mSceneId and mTempId.
        if (this.sceneCondition != null) {

            this.sceneCondition.setEntityId(entityId);
            this.sceneCondition.setExpr(expr);
            this.sceneCondition.setEntityName(entityName);
            this.sceneCondition.setEntitySubIds(entitySubIds);
            this.sceneCondition.setEntityType(odpType);
            this.sceneCondition.setExtraInfo(infoBean);
            this.sceneCondition.setExprDisplay(exprDisplay);
            this.sceneCondition.setIconUrl(iconUrl);

        }
        SceneDataModelManager.getInstance().sceneConditionUpdate(mSceneId, this.sceneCondition, this.mTempId);
        SceneEditorHelper.notifyConditionChanged(mTempId);
    }

    /**
     * 设备功能点条件
     */
    public void saveDpCondition() {
        // Here the entity sub id is the data point id as a string, and the entity id is mDevId.
        // Raw and string types display only the name, because no value is shown for them. The
        // expression uses the "$dp" prefix, and no entity name is set.
        ConditionBeanWrapper conditionBeanWrapper = (ConditionBeanWrapper) mActionBean;
        String entitySubIds = null;
        String iconUrl = "";
        String exprDisplay = "";
        int odpType = 1;
        ConditionExtraInfoBean infoBean = new ConditionExtraInfoBean();
        boolean shouldReturn = true;
        List<Object> expr = new ArrayList<>();
        if (null != conditionBeanWrapper.getChooseKey()) {
            shouldReturn = false;
            Object chooseKey = conditionBeanWrapper.getChooseKey();
            entitySubIds = String.valueOf(conditionBeanWrapper.getDpId());
            infoBean = OperatorGenerateDataManager.generateExtraInfoBean(conditionBeanWrapper, mPercent, mPercentAlt, chooseKey, entitySubIds);
            if (TextUtils.equals(conditionBeanWrapper.getType(), "raw")
                    || TextUtils.equals(conditionBeanWrapper.getType(), "string")) {
                exprDisplay = conditionBeanWrapper.getName();
            } else {
                exprDisplay = conditionBeanWrapper.getName() + ":" +
                        OperatorGenerateDataManager.getChooseValue(conditionBeanWrapper, mPercent, mPercentAlt);
            }
            expr = OperatorGenerateDataManager.generateDeviceConditionExpr(conditionBeanWrapper, chooseKey, "$dp", entitySubIds);
            iconUrl = conditionBeanWrapper.getIconUrl();
        }
        if (shouldReturn) {
            return;
        }
        if (this.sceneCondition != null) {
            this.sceneCondition.setIconUrl(iconUrl);
            this.sceneCondition.setEntityId(mDevId);
            this.sceneCondition.setExpr(expr);
            this.sceneCondition.setEntitySubIds(entitySubIds);
            // An entity type of 0 on the wrapper falls back to 1.
            this.sceneCondition.setEntityType(conditionBeanWrapper.getEntityType() != 0 ? conditionBeanWrapper.getEntityType() : odpType);
            // Keeps the condition's previous extra info if the generator returned null.
            if (infoBean != null) {
                this.sceneCondition.setExtraInfo(infoBean);
            }
            this.sceneCondition.setExprDisplay(exprDisplay);
        }
        SceneDataModelManager.getInstance().sceneConditionUpdate(mSceneId, this.sceneCondition, this.mTempId);
        SceneEditorHelper.notifyConditionChanged(mTempId);
    }

    /**
     * 设备动作
     */
    public void saveDeviceTask() {
        // Nothing is saved unless a choose key exists and the generated executor map is non-empty.
        // The task's existing extra property, or a new map when it has none, is passed into the
        // generator and its result replaces it.
        SceneDeviceTaskWapperBean deviceTaskWapperBean = new SceneDeviceTaskWapperBean();
        Map<String, Object> executorProperty = new HashMap<>();
        Map<String, List<String>> actionDisplayNew = new HashMap<>();
        Map<String, Object> extraProperty = mSceneTask.getExtraProperty();
        if (extraProperty == null) {
            extraProperty = new HashMap<>();
        }
        String action = "";
        ActionBeanWrapper wrapper = mActionBean;

        Object chooseKey = wrapper.getChooseKey();
        if (null != chooseKey) {//是否选中
            executorProperty = OperatorGenerateDataManager.deviceMap(wrapper, chooseKey);
            action = OperatorGenerateDataManager.deviceShowValue(mActivity, wrapper, mPercent, mPercentAlt, mSecondToHour);
            actionDisplayNew = OperatorGenerateDataManager.deviceActionMap(mActivity, wrapper, mPercent, mPercentAlt, mSecondToHour, mSecondToHourAlt);
            extraProperty = OperatorGenerateDataManager.generateDeviceInputTypeExtraProperty(wrapper, mPercent, mPercentAlt, mSecondToHour, mSecondToHourAlt, extraProperty);
        }
        if (executorProperty.isEmpty()) {
            return;
        }
        deviceTaskWapperBean.setDeviceTaskBean(buildDeviceTask(action));
        // For group tasks, the task's entity id is parsed as a long group id, and a non-empty
        // group name or icon replaces the device title or icon.
        if (TextUtils.equals(mSceneTask.getActionExecutor(), "deviceGroupDpIssue")) {
            String entityId = mSceneTask.getEntityId();
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(entityId));
            if (!TextUtils.isEmpty(groupBean.getName())) {
                deviceTaskWapperBean.getDeviceTaskBean().setTitle(groupBean.getName());
            }
            if (!TextUtils.isEmpty(groupBean.getIconUrl())) {
                deviceTaskWapperBean.getDeviceTaskBean().setIconUrl(groupBean.getIconUrl());
            }
        }
        deviceTaskWapperBean.setTempId(mTempId);
        // The three property maps on mSceneTask are replaced before the task is stored under
        // mSceneId and mTempId.
        mSceneTask.setExtraProperty(extraProperty);
        mSceneTask.setExecutorProperty(executorProperty);
        mSceneTask.setActionDisplayNew(actionDisplayNew);
        deviceTaskWapperBean.setTask(mSceneTask);
        SceneDataModelManager.getInstance().sceneTaskUpdate(mSceneId, mSceneTask, mTempId);
        SceneEditorHelper.notifyTaskChanged(mTempId);
    }

    protected SceneDeviceTaskBean buildDeviceTask(String subTitle) {
        SceneDeviceTaskBean deviceTaskBean = new SceneDeviceTaskBean();
        // An unknown device id yields an empty bean with no title or status.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        if (null != deviceBean) {
            deviceTaskBean.setDevId(mDevId);
            deviceTaskBean.setTitle(deviceBean.getName());
            deviceTaskBean.setSubTitle(subTitle);
            deviceTaskBean.setIconUrl(deviceBean.getIconUrl());
            // A status is set only when the device is offline: mesh devices use the mesh online
            // check, and all others use getIsOnline.
            if (deviceBean.isBleMesh()) {
                if (!DeviceStatusUtils.isMeshOnline(deviceBean)) {
                    deviceTaskBean.setStatus(mActivity.getString(R.string.ty_mesh_ble_not_cnnct_gw));
                }
            } else {
                if (!deviceBean.getIsOnline()) {
                    deviceTaskBean.setStatus(mActivity.getString(SceneR.string.ty_smart_scene_device_offline));
                }
            }
        }
        return deviceTaskBean;
    }

    public boolean isValueMode() {
        return mValueMode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void openLocationSetting() {
        // Opens the map location setting route with the family-location flag set to true.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_family_location", true);
        SchemeRouter.openRequest(SchemeRouter.buildRequestFull(mActivity, "map_location_setting", bundle, 10002));
    }

    public boolean checkLocationPermission() {
        // Returns the helper's result for the coarse location permission, passing along the
        // location_permission text.
        return CheckPermissionUtils.checkPermission(mActivity, "android.permission.ACCESS_COARSE_LOCATION", 1,
                mActivity.getString(R.string.location_permission));
    }

    public OperateListPresenter(Activity activity, IOperateListView view) {
        super(activity);
        mActivity = activity;
        // mView and mModel must be assigned before loadIntentData, because task mode calls the
        // model at once and its replies arrive through mHandler into handleMessage, which uses
        // mView.
        mView = view;
        mModel = new SceneConditionModel(mActivity, mHandler);
        loadIntentData();
    }
}
