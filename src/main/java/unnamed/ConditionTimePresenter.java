/*
 * Drives a time-picker screen that edits one scene condition, either a "countdown" on a data point
 * or a "duration" condition where a value holds for a time window. loadData reads the wrapped
 * condition, any existing task condition, the type, template id and scene id from the launching
 * intent. In countdown mode without a wrapper it asks SceneConditionModel to load one; the reply
 * arrives in handleMessage and leads to onConditionChanged. saveCondition builds or reuses a
 * SceneCondition, fills its expression and display text, hands it to SceneDataModelManager and
 * finishes the activity, so loadData must have filled conditionWrapper first.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.action.model.IOperateListModel;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.view.IChooseTimeView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class ConditionTimePresenter extends BasePresenter {
    protected IOperateListModel model;
    protected String deviceId;
    /**
     * Only filled on the countdown path without a wrapper, where it is the query passed to the
     * model.
     */
    protected com.tuya.smart.home.sdk.bean.scene.SceneCondition condition;
    private IChooseTimeView timeView;
    private Activity activity;
    private ConditionBeanWrapper conditionWrapper;
    /**
     * An existing condition being edited; when present, saveCondition keeps its entity fields and
     * only replaces type, extra info, expression and display text.
     */
    private com.tuya.smart.home.sdk.bean.scene.SceneCondition taskCondition;
    private String condType;
    /**
     * Defaults to -1 when the intent has no template id, and is passed through unchanged on save.
     */
    private int tempId;
    private String sceneId;
    private boolean secondToHour = false;

    public ConditionTimePresenter(Activity activity, IChooseTimeView view) {
        this.activity = activity;
        this.timeView = view;
        // The model posts its results to mHandler, so they return through handleMessage.
        model = new SceneConditionModel(this.activity, mHandler);
    }

    public void loadData() {
        conditionWrapper = JSONObject.parseObject(activity.getIntent().getStringExtra("conditionWraper"), ConditionBeanWrapper.class);
        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("extra_task_data"))) {
            taskCondition = JSONObject.parseObject(activity.getIntent().getStringExtra("extra_task_data"), com.tuya.smart.home.sdk.bean.scene.SceneCondition.class);
        }
        condType = activity.getIntent().getStringExtra("condType");
        tempId = activity.getIntent().getIntExtra("extra_condition_temp_id", -1);
        sceneId = activity.getIntent().getStringExtra("extra_scene_id");
        // Duration mode picks the picker by range: below 3600 seconds it shows minutes, otherwise
        // hours. For example, maxSeconds 1800 gives minutes and 7200 gives hours. A missing extra
        // defaults to 0.
        if (TextUtils.equals(condType, "duration")) {
            String title = activity.getIntent().getStringExtra("title");
            timeView.showTitle(title);
            long maxSeconds = activity.getIntent().getLongExtra("maxSeconds",0);
            long curSeconds = activity.getIntent().getLongExtra("timeWindow",0);
            if (maxSeconds < 3600){
                timeView.showMinutesPicker(maxSeconds,curSeconds);
            }else {
                timeView.showHoursPicker(maxSeconds,curSeconds);
            }
        } else if (TextUtils.equals(condType, "countdown")){
            // With no wrapper, the condition is loaded: by condition alone when no devId was
            // passed, otherwise with the device's operation list. The answer comes back as message
            // 40001.
            if (conditionWrapper==null){
                condition = JSONObject.parseObject(activity.getIntent().getStringExtra("extra_task_data"), com.tuya.smart.home.sdk.bean.scene.SceneCondition.class);
                deviceId = activity.getIntent().getStringExtra("devId");
                if (TextUtils.isEmpty(deviceId)) {
                    model.getConditionList(condition);
                } else {
                    model.getDeviceConditionOperationList(condition, deviceId);
                }
            }else{
                onConditionChanged();
            }
        }
    }

    public void onConditionChanged() {
        timeView.showTitle(conditionWrapper.getName());
        String choosedOperate = conditionWrapper.getChoosedOperator();
        List<String> operators = conditionWrapper.getOperators();
        timeView.showOperators(choosedOperate,operators);
        secondToHour = activity.getIntent().getBooleanExtra("extra_operate_second_to_hour",false);
        long maxSeconds = conditionWrapper.getValueSceheamData().getMax();
        // A chosen key's string form must be an integer (90 gives 90 seconds); without one, the
        // schema minimum is the start value.
        long seconds = conditionWrapper.getChooseKey() == null ? conditionWrapper.getValueSceheamData().getMin() : Integer.parseInt(String.valueOf(conditionWrapper.getChooseKey()));
        if (secondToHour) {
            timeView.showHoursPicker(maxSeconds,seconds);
        } else {
            timeView.showSecondsPicker(maxSeconds, seconds);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 40001 carries the loaded wrapper and refreshes the view. 40002 reports an error only
        // when its message is non-empty. Both cases still reach the base handler.
        switch (msg.what) {
            case 40001:
                Result result = (Result) msg.obj;
                conditionWrapper = (ConditionBeanWrapper) result.getObj();
                onConditionChanged();
                break;
            case 40002:
                Result operatorResult = (Result) msg.obj;
                if (operatorResult != null && !TextUtils.isEmpty(operatorResult.getError())) {
                    NetworkErrorHelper.handleNetworkError(activity, operatorResult.getErrorCode(), operatorResult.getError());
                }
                break;
        }
        return super.handleMessage(msg);
    }

    public void saveCondition(long choosedTime) {
        String key;
        // For a new condition, the entity name prefers the name of the device cached by the SDK
        // and falls back to the wrapper's name. The sub id is the data-point id as text.
        if (taskCondition == null) {
            taskCondition = new com.tuya.smart.home.sdk.bean.scene.SceneCondition();
            taskCondition.setEntityId(conditionWrapper.getEntityId());
            key = conditionWrapper.getEntityId();
            DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(key);
            if (device != null) {
                taskCondition.setEntityName(device.getName());
            } else {
                taskCondition.setEntityName(conditionWrapper.getEntityName());
            }
            taskCondition.setCondType(conditionWrapper.getCondType());
            taskCondition.setEntitySubIds(String.valueOf(conditionWrapper.getDpId()));
        }
        List<Object> compareValues = new ArrayList<>();
        ConditionExtraInfoBean extra = new ConditionExtraInfoBean();
        if (TextUtils.equals(condType,"countdown")) {
            int choosePosition = timeView.getChosenOperatorPosition();
            // A negative position means no operator was picked. The method returns without saving
            // or closing the screen.
            if (choosePosition<0){
                return;
            }
            // The position indexes the operator list and is only applied when that list is
            // non-empty.
            if (conditionWrapper.getOperators()!=null && conditionWrapper.getOperators().size()>0){
                conditionWrapper.setChoosedOperator(conditionWrapper.getOperators().get(choosePosition));
            }
            // Must come before fillCountdownExpr and describeCondition, which both read the chosen
            // key from the wrapper.
            conditionWrapper.setChooseKey(choosedTime);
            taskCondition.setEntityType(1);
            ConditionExtraInfoBean base = conditionWrapper.getExtraInfo();

            // The app's temperature unit is the default. A non-empty unit on the wrapper's extra
            // info overrides it, and its city name is copied only when non-empty.
            extra.setTempUnit(TempUnitUtils.getTempUnit());
            if (base != null) {
                if (!TextUtils.isEmpty(base.getTempUnit())) {
                    extra.setTempUnit(base.getTempUnit());
                }
                if (!TextUtils.isEmpty(base.getCityName())) {
                    extra.setCityName(base.getCityName());
                }
            }
            taskCondition.setExtraInfo(extra);
            fillCountdownExpr(compareValues);
            taskCondition.setExpr(compareValues);
            StringBuilder display = new StringBuilder();
            display.append(conditionWrapper.getName()).append(":");
            display.append(describeCondition(conditionWrapper));
            taskCondition.setExprDisplay(display.toString());

        }else {
            // Duration conditions use entity type 13. The chosen time goes into the extra info as
            // timeWindow, not into the expression.
            taskCondition.setEntityType(13);
            extra.setCalType("duration");
            extra.setTimeWindow(choosedTime);
            taskCondition.setExtraInfo(extra);
            fillDurationExpr(compareValues);
            taskCondition.setExpr(compareValues);
            StringBuilder display = new StringBuilder();
            // The text reads as the quoted range value, the duration label, ": ", then the seconds
            // formatted as a countdown; choosedTime is cast to int.
            display.append("\"").append(conditionWrapper.getChooseRangeValue()).append("\"").append(activity.getString(R.string.ty_scene_dp_duration))
                    .append(": ").append(TimeUtils.formatCountdownSeconds(activity,(int)choosedTime));
            taskCondition.setExprDisplay(display.toString());
        }
        // The condition is saved first; then the editor position is reset, editing ends and the
        // screen closes.
        SceneDataModelManager.getInstance().sceneConditionUpdate(sceneId, taskCondition, tempId);
        SceneEditorHelper.setEditPosition(-1);
        SceneEditorHelper.finishEditing();
        activity.finish();
    }

    private String describeCondition(ConditionBeanWrapper wrapper) {
        StringBuilder display = new StringBuilder();
        String operator = wrapper.getChoosedOperator();
        if (!TextUtils.isEmpty(operator)) {
            display.append(SceneUtils.getOperatorLabel(operator));
        }
        // Here the chosen key is the long set in saveCondition, so its string is plain digits and
        // must fit in an int.
        String value = String.valueOf(wrapper.getChooseKey());
        // The chosen key must print as integer seconds or parseInt throws.
        display.append(TimeUtils.formatCountdownSeconds(activity,Integer.parseInt(value)));
        return display.toString();
    }

    /**
     * ["$dp10",operator,value]
     * 构建倒计时条件
     */
    private void fillCountdownExpr(List<Object> compareValues) {
        List<Object> list = new ArrayList<>();
        list.add("$dp" + conditionWrapper.getDpId());
        list.add(conditionWrapper.getChoosedOperator());
        list.add(conditionWrapper.getChooseKey());
        // The triple is added as one nested list, so the expression holds a single element.
        compareValues.add(list);
    }

    /**
     * [[["$dp10","==",value],"condCalculate","$calObj"],"==",true]
     * 构建无变化持续条件
     */
    private void fillDurationExpr(List<Object> compareValues) {
        List<Object> keyExpr = new ArrayList<>();
        keyExpr.add("$dp" + conditionWrapper.getDpId());
        keyExpr.add("==");
        // The compared value is the wrapper's existing chosen key; the picked time is not part of
        // this expression.
        keyExpr.add(conditionWrapper.getChooseKey());
        List<Object> condExpr = new ArrayList<>();
        condExpr.add(keyExpr);
        condExpr.add("condCalculate");
        condExpr.add("$calObj");
        List<Object> list = new ArrayList<>();
        list.add(condExpr);
        list.add("==");
        list.add(true);
        compareValues.add(list);
    }


}
