/*
 * Fetches scene data for the condition and action editors from the home SDK's scene manager and
 * turns it into beans that the editor screens can display. Device and group function lists report
 * 30001 and 30002. Condition lists report 40001 and 40002, and each is wrapped in a
 * ConditionBeanWrapper that matches the condition being edited. Before it queries,
 * getConditionList fills in a default temperature unit on the condition, and buildConditionWrapper
 * later reads that unit back from the same object. No state is held between calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.home.sdk.bean.scene.FunctionListBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.scene.condition.ConditionListBean;
import com.tuya.smart.home.sdk.bean.scene.condition.property.EnumProperty;
import com.tuya.smart.home.sdk.bean.scene.condition.property.IProperty;
import com.tuya.smart.home.sdk.bean.scene.condition.property.ValueProperty;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.action.model.IOperateListModel;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import com.tuya.smart.scene.base.manager.OperatorGenerateDataManager;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SceneConditionModel extends BaseModel implements IOperateListModel {
    public SceneConditionModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void getDeviceTaskFunctionList(String deviceId, final SceneTask task) {
        // The task passed in is captured so the loaded functions can be converted against it
        // before they are reported.
        TuyaHomeSdk.getSceneManagerInstance().getDeviceTaskFunctionList(deviceId, new ITuyaResultCallback<List<FunctionListBean>>() {

            @Override
            public void onSuccess(List<FunctionListBean> result) {
                onFunctionListLoaded(result);
            }

            public void onFunctionListLoaded(List<FunctionListBean> functionBeans) {
                resultSuccess(30001, OperatorGenerateDataManager.changeFunctionBeanByTask(functionBeans, task));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(30002, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void getGroupTaskFunctionList(String groupId, final SceneTask task) {
        // Mirrors the device variant with a group id and uses the same result codes, so the caller
        // cannot tell from the code whether the list came from a device or a group.
        TuyaHomeSdk.getSceneManagerInstance().getDeviceTaskFunctionListByGoup(groupId, new ITuyaResultCallback<List<FunctionListBean>>() {
            @Override
            public void onSuccess(List<FunctionListBean> result) {
                onFunctionListLoaded(result);
            }

            public void onFunctionListLoaded(List<FunctionListBean> functionBeans) {
                resultSuccess(30001, OperatorGenerateDataManager.changeFunctionBeanByTask(functionBeans, task));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(30002, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void getConditionList(final SceneCondition condition) {
        // The extra info is checked twice: first for the wind speed unit, then for the temperature
        // unit.
        ConditionExtraInfoBean conditionExtra = condition.getExtraInfo();
        String unit;
        String windSpeedUnit = "";
        if (conditionExtra != null && !TextUtils.isEmpty(conditionExtra.getWindSpeedUnit())) {
            windSpeedUnit = conditionExtra.getWindSpeedUnit();
        }

        if (conditionExtra != null && conditionExtra.getTempUnit() != null) {
            unit = conditionExtra.getTempUnit();
        } else {
            unit = TempUnitUtils.UNIT_CELSIUS;
            if (conditionExtra == null) {
                conditionExtra = new ConditionExtraInfoBean();
            }
            conditionExtra.setTempUnit(unit);
            condition.setExtraInfo(conditionExtra);
        }
        // The request asks for Fahrenheit values only when the unit equals the Fahrenheit
        // constant, and it uses "m/s" when no wind speed unit was given.
        TuyaHomeSdk.getSceneManagerInstance().getConditionListAll(SceneUtils.getCurrentFamilyId(),
                TextUtils.equals(TempUnitUtils.UNIT_FAHRENHEIT, unit),
                TextUtils.isEmpty(windSpeedUnit) ? "m/s" : windSpeedUnit, new ITuyaResultCallback<List<ConditionListBean>>() {
                    @Override
                    public void onSuccess(List<ConditionListBean> result) {
                        onConditionListLoaded(result);
                    }

                    public void onConditionListLoaded(List<ConditionListBean> list) {
                        ConditionBeanWrapper wrapper = buildConditionWrapper(list, condition);
                        resultSuccess(40001, wrapper);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        resultError(40002, errorCode, errorMessage);
                    }
                });
    }

    /**
     * Finds the first pair of a catalog entry and a condition expression that agree on a condition
     * type, and builds one wrapper from it. The outer loop walks the catalog and the inner loop
     * walks the condition's expressions. After the first match both loops stop, so any later
     * matches are ignored. Returns null when the list is null or nothing matches.
     */
    protected static ConditionBeanWrapper buildConditionWrapper(List<ConditionListBean> _list, SceneCondition _condition) {
        ConditionBeanWrapper conditionBeanWrapper = null;
        if (_list != null) {
            for (ConditionListBean bean : _list) {
                for (Object object : _condition.getExpr()) {
                    ConditionBeanWrapper wrapper = new ConditionBeanWrapper();
                    if (object instanceof List) {
                        List<Object> list = (List) object;
                        // A list expression has the form [code, operator, value]. For example,
                        // ["$temp", "<", 20] strips "$" to give "temp", matches only a catalog
                        // entry of type "temp", and sets the operator "<" and the key 20.
                        String exprCode = String.valueOf(list.get(0)).replace("$", "");
                        if (!TextUtils.equals(String.valueOf(bean.getType()), exprCode)) {
                            continue;
                        }
                        wrapper.setEntityId(_condition.getEntityId());
                        wrapper.setEntityName(_condition.getEntityName());
                        wrapper.setChoosedOperator(String.valueOf(list.get(1)));
                        wrapper.setChooseKey(list.get(2));
                        // A fresh wrapper is used for each expression, so this check always builds
                        // a new extra info that holds only the city name and temperature unit
                        // taken from the condition.
                        ConditionExtraInfoBean extraInfoBean = wrapper.getExtraInfo();
                        if (extraInfoBean == null) {
                            extraInfoBean = new ConditionExtraInfoBean();
                        }
                        extraInfoBean.setCityName(_condition.getExtraInfo().getCityName());
                        extraInfoBean.setTempUnit(_condition.getExtraInfo().getTempUnit());
                        wrapper.setExtraInfo(extraInfoBean);
                    } else if (object instanceof JSONObject) {
                        // An object expression matches only the "sunsetrise" catalog entry. Its
                        // "type" field names the key whose integer value gives the minutes, and a
                        // missing value becomes 0. For example,
                        // {"type":"sunrise","cityId":"c1","sunrise":30} gives key "sunrise",
                        // entity "c1", operator "==" and 30 minutes.
                        if (!TextUtils.equals(String.valueOf(bean.getType()), "sunsetrise")) {
                            continue;
                        }
                        JSONObject exprObj = (JSONObject) object;
                        String chooseKey = (String) exprObj.get("type");
                        String cityId = (String) exprObj.get("cityId");
                        Integer timeInt = (Integer) exprObj.get(chooseKey);
                        wrapper.setEntityId(cityId);
                        wrapper.setEntityName(_condition.getEntityName());
                        wrapper.setChoosedOperator("==");
                        wrapper.setChooseKey(chooseKey);
                        wrapper.setMinutes(timeInt == null ? 0 : timeInt);
                    } else {
                        continue;
                    }

                    IProperty iProperty = bean.getProperty();
                    SchemaBean schemaBean = new SchemaBean();
                    // Both range lists stay empty unless an enum property fills them, and the
                    // widget type stays "" when the property is neither kind.
                    List<Object> rangeValue = new ArrayList<>();
                    List<Object> rangeKeys = new ArrayList<>();
                    String widgetType = "";
                    String actDetail = "";
                    // sunrise/sunset expressions only take enum properties
                    if (iProperty instanceof ValueProperty && object instanceof List) {
                        ValueProperty valueProperty = (ValueProperty) iProperty;
                        actDetail = JSON.toJSONString(valueProperty);
                        schemaBean.setProperty(actDetail);
                        schemaBean.setCode(bean.getType());
                        schemaBean.setName(bean.getName());
                        wrapper.setSchema(schemaBean);
                        widgetType = "value";
                    } else if (iProperty instanceof EnumProperty) {
                        EnumProperty enumProperty = (EnumProperty) iProperty;
                        actDetail = JSON.toJSONString(enumProperty);
                        schemaBean.setProperty(actDetail);
                        schemaBean.setCode(bean.getType());
                        schemaBean.setName(bean.getName());
                        wrapper.setSchema(schemaBean);
                        widgetType = "enum";
                        // Keys and values are added in the same pass, so the entry at each index
                        // of rangeKeys pairs with the same index in rangeValues.
                        for (Map.Entry entry : enumProperty.getEnums().entrySet()) {
                            rangeKeys.add(entry.getKey());
                            rangeValue.add(entry.getValue());
                        }
                    }
                    wrapper.setEntitySubId(bean.getType());
                    if (object instanceof JSONObject) {
                        // Sunrise and sunset conditions get entity type 16. All other conditions
                        // take their entity type from the catalog entry.
                        wrapper.setEntityType(16);
                    } else {
                        wrapper.setEntityType(bean.getEntityType());
                    }
                    wrapper.setName(bean.getEntityName());
                    wrapper.setType(widgetType);
                    wrapper.setActDetail(actDetail);
                    wrapper.setRangeKeys(rangeKeys);
                    wrapper.setRangeValues(rangeValue);
                    wrapper.setIconUrl(_condition.getIconUrl());
                    wrapper.setId(bean.getId());
                    wrapper.setOperators(bean.getOperators());
                    // Recording the wrapper here lets the outer loop see that a match was found
                    // and stop as well.
                    conditionBeanWrapper = wrapper;
                    break;
                }
                if (conditionBeanWrapper != null) {
                    break;
                }
            }
        }
        return conditionBeanWrapper;
    }

    @Override
    public void getDeviceConditionOperationList(final SceneCondition condition, final String devId) {
        // If the device is not in the local data cache, the method returns without a callback, so
        // neither 40001 nor 40002 is reported.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (null == deviceBean) {
            return;
        }

        TuyaHomeSdk.getSceneManagerInstance().getDeviceConditionOperationList(devId, new ITuyaResultCallback<List<TaskListBean>>() {
            @Override
            public void onSuccess(List<TaskListBean> result) {
                onConditionListLoaded(result);
            }

            public void onConditionListLoaded(List<TaskListBean> list) {
                if (null != list) {
                    ConditionBeanWrapper wrapper = SceneConditionUtils.buildConditionWrapper(list, condition, devId);
                    resultSuccess(40001, wrapper);
                } else {
                    // A null list is reported as a failure under 40002, with the literal error
                    // code "40001" and a localized no-data message.
                    resultError(40002, "40001", mContext.getString(R.string.ty_no_data));
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(40002, errorCode, errorMessage);

            }
        });

    }

    /**
     * This model holds nothing of its own to release.
     */
    @Override
    public void onDestroy() {

    }
}
