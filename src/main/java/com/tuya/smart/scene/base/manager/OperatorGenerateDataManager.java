/*
 * Turns scene function and condition beans into the wrapper beans used when editing a scene, and
 * renders chosen action and condition values as display strings, expression lists and
 * extra-property maps. Every method is static and the class has no fields, so calls share no state
 * and may come in any order. The changeFunctionBean variants flatten each function's data points
 * into one wrapper per data point. They use taskIsMatchFunction to pick the scene task whose
 * executor keys cover exactly that function's data point ids. Value-type data points are shown
 * through PercentUtils, TimeUtils or their schema scale, chosen by Boolean flags from the caller,
 * where a null flag counts as false.
 */
package com.tuya.smart.scene.base.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.bean.ValueSchemaBean;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.home.sdk.bean.scene.FunctionDataPoint;
import com.tuya.smart.home.sdk.bean.scene.FunctionListBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.scene.condition.ConditionListBean;
import com.tuya.smart.home.sdk.bean.scene.condition.property.EnumProperty;
import com.tuya.smart.home.sdk.bean.scene.condition.property.IProperty;
import com.tuya.smart.home.sdk.bean.scene.condition.property.ValueProperty;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import com.tuya.smart.scene.base.bean.ExtraPropertyBean;
import com.tuya.smart.scene.base.bean.FunctionListBeanWrapper;
import com.tuyasmart.stencil.bean.ActionBeanWrapper;
import com.tuyasmart.stencil.bean.ConditionActionRespBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppServices;
import unnamed.PercentUtils;
import unnamed.SceneUtils;
import unnamed.TimeUtils;
import unnamed.TempUnitUtils;

/**
 * Holds only static helpers with no fields, so an instance of it carries nothing.
 */
public class OperatorGenerateDataManager {

    /**
     * Builds one wrapper per data point across all functions, and a function whose data point list
     * is null or empty adds nothing. Each wrapper's id is the index of its function in the input
     * list, so wrappers from one multi-point function share an id: functions [A with dps 1 and 2,
     * B with dp 3] give three wrappers with ids 0, 0 and 1. A null input list throws on size().
     */
    public static List<FunctionListBeanWrapper> changeFunctionBean(List<FunctionListBean> functionListBeans) {
        List<FunctionListBeanWrapper> newFunctionBeans = new ArrayList<>();
        for (int i = 0; i < functionListBeans.size(); i++) {
            FunctionListBean bean = functionListBeans.get(i);
            List<FunctionDataPoint> dataPointList = bean.getDataPoints();
            if (dataPointList != null && dataPointList.size() > 0)
                for (FunctionDataPoint functionDataPoint : dataPointList) {
                    FunctionListBeanWrapper newBean = new FunctionListBeanWrapper();
                    newBean.setId(i);
                    newBean.setName(bean.getFunctionName());
                    newBean.setFunctionType(bean.getFunctionType());
                    newBean.setDpId(functionDataPoint.getDpId());
                    Map taskData = functionDataPoint.getTasks();
                    List rangeKeys = new ArrayList<>();
                    List rangeValues = new ArrayList<>();
                    String type = functionDataPoint.getType();
                    // For bool and enum types the task map's entries become parallel key and value
                    // range lists in the map's iteration order, so the map must be non-null here.
                    // Any other type leaves both lists empty, and only the value schema set below
                    // describes its range.
                    if (TextUtils.equals(type, "bool")) {
                        for (Object obj : taskData.entrySet()) {
                            Map.Entry entry = (Map.Entry) obj;
                            rangeKeys.add(entry.getKey());
                            rangeValues.add(entry.getValue());
                        }
                    } else if (TextUtils.equals(type, "enum")) {
                        for (Object obj : taskData.entrySet()) {
                            Map.Entry entry = (Map.Entry) obj;
                            rangeKeys.add(entry.getKey());
                            rangeValues.add(entry.getValue());
                        }
                    } else {
                        ValueSchemaBean valueSceheamData = functionDataPoint.getValueSceheamData();
                        String stringValueSceheamData = JSON.toJSONString(valueSceheamData);
                    }
                    newBean.setType(type);
                    newBean.setValueType(functionDataPoint.getValueType());
                    newBean.setRangeKeys(rangeKeys);
                    newBean.setRangeValues(rangeValues);
                    newBean.setValueSchemaBean(functionDataPoint.getValueSceheamData());
                    newBean.setStepLowDpProperty(functionDataPoint.getStepLowDpProperty());
                    newBean.setStepHighDpProperty(functionDataPoint.getStepHighDpProperty());
                    newBean.setDpCode(functionDataPoint.getDpCode());
                    newBean.setEditable(functionDataPoint.isEditable());
                    newBean.setDefaultValue(functionDataPoint.getDefaultValue());
                    newFunctionBeans.add(newBean);
                }
        }
        return newFunctionBeans;
    }

    /**
     * Does the same flattening as the one-argument overload, then takes the chosen value and extra
     * property from the first task whose executor keys match the whole function. The task list is
     * scanned again for every data point, so the work grows with data points times tasks, and the
     * task list must not be null.
     */
    public static List<FunctionListBeanWrapper> changeFunctionBean(List<FunctionListBean> functionListBeans, List<SceneTask> tasks) {
        List<FunctionListBeanWrapper> newFunctionBeans = new ArrayList<>();
        for (int i = 0; i < functionListBeans.size(); i++) {
            FunctionListBean bean = functionListBeans.get(i);
            List<FunctionDataPoint> dataPointList = bean.getDataPoints();
            if (dataPointList != null && dataPointList.size() > 0)
                for (FunctionDataPoint functionDataPoint : dataPointList) {
                    FunctionListBeanWrapper newBean = new FunctionListBeanWrapper();
                    newBean.setId(i);
                    newBean.setName(bean.getFunctionName());
                    newBean.setFunctionType(bean.getFunctionType());
                    newBean.setDpId(functionDataPoint.getDpId());
                    Map taskData = functionDataPoint.getTasks();
                    List rangeKeys = new ArrayList<>();
                    List rangeValues = new ArrayList<>();
                    String type = functionDataPoint.getType();
                    if (TextUtils.equals(type, "bool")) {
                        for (Object obj : taskData.entrySet()) {
                            Map.Entry entry = (Map.Entry) obj;
                            rangeKeys.add(entry.getKey());
                            rangeValues.add(entry.getValue());
                        }
                    } else if (TextUtils.equals(type, "enum")) {
                        for (Object obj : taskData.entrySet()) {
                            Map.Entry entry = (Map.Entry) obj;
                            rangeKeys.add(entry.getKey());
                            rangeValues.add(entry.getValue());
                        }
                    } else {
                        ValueSchemaBean valueSceheamData = functionDataPoint.getValueSceheamData();
                        String stringValueSceheamData = JSON.toJSONString(valueSceheamData);
                    }
                    newBean.setType(type);
                    newBean.setValueType(functionDataPoint.getValueType());
                    newBean.setRangeKeys(rangeKeys);
                    newBean.setRangeValues(rangeValues);
                    newBean.setValueSchemaBean(functionDataPoint.getValueSceheamData());
                    newBean.setStepLowDpProperty(functionDataPoint.getStepLowDpProperty());
                    newBean.setStepHighDpProperty(functionDataPoint.getStepHighDpProperty());
                    newBean.setDpCode(functionDataPoint.getDpCode());
                    newBean.setEditable(functionDataPoint.isEditable());
                    newBean.setDefaultValue(functionDataPoint.getDefaultValue());
                    // The break stops at the first matching task, so if two tasks match one
                    // function the earlier one wins. A function with no matching task leaves
                    // chooseKey and extraProperty unset on its wrappers.
                    for (SceneTask task : tasks) {
                        if (!taskIsMatchFunction(task, bean)) {
                            continue;
                        }
                        Map<String, Object> extraProperty = task.getExtraProperty();
                        // Only the rgba and functionCode keys are copied. Both are cast to String,
                        // so a non-string value under either key throws ClassCastException.
                        if (extraProperty != null && !extraProperty.isEmpty()) {
                            ExtraPropertyBean extraPropertyBean = new ExtraPropertyBean();
                            Object rgba = extraProperty.get("rgba");
                            Object functionCode = extraProperty.get("functionCode");
                            if (rgba != null) {
                                extraPropertyBean.setRgba((String) rgba);
                            }
                            if (functionCode != null) {
                                extraPropertyBean.setFunctionCode((String) functionCode);
                            }
                            newBean.setExtraProperty(extraPropertyBean);
                        }
                        Map<String, Object> executorProperty = task.getExecutorProperty();
                        // The executor map is keyed by the data point id as text, so dpId 20 looks
                        // up "20". A matching task whose map lacks that key sets chooseKey to
                        // null.
                        Object value = executorProperty.get("" + newBean.getDpId());
                        newBean.setChooseKey(value);
                        break;
                    }
                    newFunctionBeans.add(newBean);
                }
        }
        return newFunctionBeans;
    }

    /**
     * Matches only when the task's executor keys and the function's data point ids hold the same
     * strings. Both lists are sorted and their toString forms compared, so ids 1 and 2 against
     * keys "2" and "1" both give "[1, 2]" and match, while an extra key "3" does not. Map keys are
     * unique, so a function that lists the same dp id twice never matches. A null data point list
     * or executor map throws NullPointerException.
     */
    public static boolean taskIsMatchFunction(SceneTask task, FunctionListBean functionListBean) {
        List<FunctionDataPoint> tempDps = functionListBean.getDataPoints();
        List<String> dps = new ArrayList<>();
        List<String> sceneExcutors = new ArrayList<>();
        for (FunctionDataPoint dp : tempDps) {
            dps.add(dp.getDpId() + "");
        }
        Map<String, Object> executorProperty = task.getExecutorProperty();
        sceneExcutors.addAll(executorProperty.keySet());
        Collections.sort(dps);
        Collections.sort(sceneExcutors);
        return TextUtils.equals(dps.toString(), sceneExcutors.toString());
    }

    /**
     * Flattens like changeFunctionBean but keeps only the wrappers of functions that match the
     * single given task, each with chooseKey set from that task. It does not copy the step low and
     * high properties. Ids are still indexes into the full function list, so they can skip
     * numbers, and the result may be empty.
     */
    public static List<FunctionListBeanWrapper> changeFunctionBeanByTask(List<FunctionListBean> functionListBeans, SceneTask task) {
        List<FunctionListBeanWrapper> newFunctionBeans = new ArrayList<>();
        for (int i = 0; i < functionListBeans.size(); i++) {
            FunctionListBean bean = functionListBeans.get(i);
            List<FunctionDataPoint> dataPointList = bean.getDataPoints();
            if (dataPointList != null && dataPointList.size() > 0)
                for (FunctionDataPoint functionDataPoint : dataPointList) {
                    FunctionListBeanWrapper newBean = new FunctionListBeanWrapper();
                    newBean.setId(i);
                    newBean.setName(bean.getFunctionName());
                    newBean.setFunctionType(bean.getFunctionType());
                    newBean.setDpId(functionDataPoint.getDpId());
                    Map taskData = functionDataPoint.getTasks();
                    List rangeKeys = new ArrayList<>();
                    List rangeValues = new ArrayList<>();
                    String type = functionDataPoint.getType();
                    if (TextUtils.equals(type, "bool")) {
                        for (Object obj : taskData.entrySet()) {
                            Map.Entry entry = (Map.Entry) obj;
                            rangeKeys.add(entry.getKey());
                            rangeValues.add(entry.getValue());
                        }
                    } else if (TextUtils.equals(type, "enum")) {
                        for (Object obj : taskData.entrySet()) {
                            Map.Entry entry = (Map.Entry) obj;
                            rangeKeys.add(entry.getKey());
                            rangeValues.add(entry.getValue());
                        }
                    } else {
                        ValueSchemaBean valueSceheamData = functionDataPoint.getValueSceheamData();
                        String stringValueSceheamData = JSON.toJSONString(valueSceheamData);
                    }
                    newBean.setType(type);
                    newBean.setValueType(functionDataPoint.getValueType());
                    newBean.setRangeKeys(rangeKeys);
                    newBean.setRangeValues(rangeValues);
                    newBean.setValueSchemaBean(functionDataPoint.getValueSceheamData());
                    newBean.setDpCode(functionDataPoint.getDpCode());
                    newBean.setEditable(functionDataPoint.isEditable());
                    newBean.setDefaultValue(functionDataPoint.getDefaultValue());

                    // The match depends only on the task and the function, so every data point of
                    // one function gives the same answer.
                    if (taskIsMatchFunction(task, bean)) {
                        Map<String, Object> executorProperty = task.getExecutorProperty();
                        Object value = executorProperty.get("" + newBean.getDpId());
                        newBean.setChooseKey(value);
                        newFunctionBeans.add(newBean);
                    }
                }
        }
        return newFunctionBeans;
    }

    /**
     * The temperature unit starts as TempUnitUtils.getTempUnit() and is replaced by a non-empty
     * unit already on the wrapper. A non-empty city name is carried over the same way. For
     * value-type conditions the percent and percent1 maps are keyed by the dp id text and built
     * from extraInfoKey, which must then be an Integer or the cast throws. Both flags may be true,
     * and then both maps are filled.
     */
    public static ConditionExtraInfoBean generateExtraInfoBean(ConditionBeanWrapper bean, Boolean isPercent, Boolean isRatio, Object extraInfoKey, String extraInfoValue) {
        ConditionExtraInfoBean infoBean = new ConditionExtraInfoBean();
        infoBean.setTempUnit(TempUnitUtils.getTempUnit());
        ConditionExtraInfoBean bean1 = bean.getExtraInfo();
        if (bean1 != null) {
            if (!TextUtils.isEmpty(bean1.getTempUnit())) {
                infoBean.setTempUnit(bean1.getTempUnit());
            }
            if (!TextUtils.isEmpty(bean1.getCityName())) {
                infoBean.setCityName(bean1.getCityName());
            }
        }
        // entity type 7 is a delay condition
        if (bean.getEntityType() == 7) {
            // extraInfoKey is stored as text, so an Integer 30 becomes "30" and a null becomes
            // "null".
            infoBean.setDelayTime(String.valueOf(extraInfoKey));
        }
        // The wrapper's type must be non-null here, and for a value type its value schema must be
        // non-null before either flag is used.
        if (bean.getType().equals("value")) {
            ValueSchemaBean schemaData = bean.getValueSceheamData();
            if (isPercent != null && isPercent) {
                Map<String, String> percentMap = new HashMap<>();
                String percent = PercentUtils.formatPercent((Integer) extraInfoKey, schemaData.min, schemaData.max);
                percentMap.put("" + bean.getDpId(), percent);
                infoBean.setPercent(percentMap);
            }
            if (isRatio != null && isRatio) {
                Map<String, String> ratioMap = new HashMap<>();
                String ratio = PercentUtils.formatPercentOneBased((Integer) extraInfoKey, schemaData.min, schemaData.max);
                ratioMap.put("" + bean.getDpId(), ratio);
                infoBean.setPercent1(ratioMap);
            }
        }
        return infoBean;
    }

    /**
     * Returns a list holding one inner list: the left operand made of entitySubId followed by the
     * given suffix, the chosen operator, then the value converted by type. For example entitySubId
     * "a", suffix "1", operator "==", type value and rangeValueType "25" give [["a1", "==", 25]].
     */
    public static List<Object> generateDeviceConditionExpr(ConditionBeanWrapper bean, Object rangeValueType, String entitySubId, String stringBuilder) {
        List expr = new ArrayList<>();
        Object exprArray = new ArrayList<>();
        String type = bean.getType();
        ((List) exprArray).add(entitySubId + stringBuilder);
        if (!TextUtils.equals(type, "raw") || !TextUtils.equals(type, "string"))
            ((List) exprArray).add(bean.getChoosedOperator());
        // A null or empty type keeps the value as text, the same as the default branch.
        if (TextUtils.isEmpty(type)) {
            ((List) exprArray).add(String.valueOf(rangeValueType));
        } else
            switch (type) {
                // A non-integer such as "2.5" throws NumberFormatException.
                case "value":
                    ((List) exprArray).add(Integer.parseInt(String.valueOf(rangeValueType)));
                    break;
                // Boolean.valueOf yields true only for "true" in any letter case, and false for
                // anything else, including "null".
                case "bool":
                    ((List) exprArray).add((Boolean.valueOf(String.valueOf(rangeValueType))));
                    break;
                // String and raw conditions add no value element after the operator.
                case "string":
                case "raw":
                    break;
                default:
                    ((List) exprArray).add(String.valueOf(rangeValueType));
                    break;
            }
        expr.add(exprArray);
        return expr;
    }

    /**
     * Writes into the caller's map and returns that same map, so calls for several actions add up
     * per-dp entries in shared nested maps. Only one branch runs, tried in this order:
     * isLFlushType, then isLFlushCategory, then percent or ratio for value types. A nested map
     * already stored under a key is cast and reused, and a value of another type there throws
     * ClassCastException. A non-value type with no flags leaves the map unchanged.
     */
    public static Map<String, Object> generateDeviceInputTypeExtraProperty(ActionBeanWrapper bean, Boolean isPercent, Boolean isRatio, Boolean isLFlushType, Boolean isLFlushCategory, Map<String, Object> data) {
        if (isLFlushType != null && isLFlushType) {
            Object ldata = data.get("countdown");
            Map<String, String> temp;
            if (ldata == null) {
                temp = new HashMap<>();
            } else temp = (Map<String, String>) ldata;
            // Stores the raw chosen value under the dp id, so dpId 7 with "60" adds "7" to "60" in
            // the countdown map.
            temp.put(String.valueOf(bean.getDpId()), bean.getChooseRangeValue());
            data.put("countdown", temp);
        } else if (isLFlushCategory != null && isLFlushCategory) {
            Object ldata = data.get("countdown1");
            Map<String, String> temp;
            if (ldata == null) {
                temp = new HashMap<>();
            } else temp = (Map<String, String>) ldata;
            temp.put(String.valueOf(bean.getDpId()), bean.getChooseRangeValue());
            data.put("countdown1", temp);
        } else if (bean.getType().equals("value")) {
            ValueSchemaBean schemaData = bean.getValueSceheamData();
            if (isPercent != null && isPercent) {
                Object pdata = data.get("percent");
                Map<String, String> ptemp;
                if (pdata == null) {
                    ptemp = new HashMap<>();
                } else ptemp = (Map<String, String>) pdata;
                // The chosen value must parse as an int, or NumberFormatException is thrown before
                // the map is changed.
                String percent = PercentUtils.formatPercent(Integer.parseInt(bean.getChooseRangeValue()), schemaData.min, schemaData.max);
                ptemp.put(String.valueOf(bean.getDpId()), percent);
                data.put("percent", ptemp);
            } else if (isRatio != null && isRatio) {
                Object rData = data.get("percent1");
                Map<String, String> rtemp;
                if (rData == null) {
                    rtemp = new HashMap<>();
                } else rtemp = (Map<String, String>) rData;
                String ratio = PercentUtils.formatPercentOneBased(Integer.parseInt(bean.getChooseRangeValue()), schemaData.min, schemaData.max);
                rtemp.put(String.valueOf(bean.getDpId()), ratio);
                data.put("percent1", rtemp);
            }
        }
        return data;
    }

    /**
     * Returns a one-entry map from the dp id text to the list [name, display value]. The countdown
     * flags win over the type, and for value types percent wins over ratio, with scale formatting
     * used otherwise. When isTask is true, the chooseRange argument replaces the bean's value and
     * is followed by TempUnitUtils.getPlaceholder() instead of the value unit, whatever the scale.
     */
    public static Map<String, List<String>> deviceActionMap(Context context, ActionBeanWrapper bean, Boolean isPercent, Boolean isRatio, Boolean isLFlushType, Boolean isLFlushCategory, boolean isTask, String chooseRange) {
        Map<String, List<String>> deviceList = new HashMap<>();
        List<String> dps1 = new ArrayList<>();
        dps1.add(bean.getName());
        // && binds tighter than ||, so either flag being true on its own selects the countdown
        // branch.
        if (isLFlushType != null && isLFlushType || isLFlushCategory != null && isLFlushCategory) {
            String countdownString = TimeUtils.formatCountdownSeconds(context, Integer.parseInt(bean.getChooseRangeValue()));
            dps1.add(countdownString);
        } else if (bean.getType().equals("value")) {
            ValueSchemaBean schemaData = bean.getValueSceheamData();
            if (isPercent != null && isPercent) {
                String percentValue = PercentUtils.formatPercent(Integer.parseInt(bean.getChooseRangeValue()), schemaData.min, schemaData.max);
                dps1.add(percentValue);
            } else if (isRatio != null && isRatio) {
                String percent1Value = PercentUtils.formatPercentOneBased(Integer.parseInt(bean.getChooseRangeValue()), schemaData.min, schemaData.max);
                dps1.add(percent1Value);
            } else {
                // A scale k divides the raw integer by 10^k and prints k decimals: scale 1, raw
                // "235" and unit "°C" give "23.5°C". Scale 0 makes calValue exactly 1, so the raw
                // string is used unchanged.
                int scale = bean.getValueSceheamData().getScale();
                double calValue = Math.pow(10, scale);
                if (calValue == 1) {
                    if (isTask) {
                        String chooseRangeValue = chooseRange + TempUnitUtils.getPlaceholder();
                        dps1.add(chooseRangeValue);
                    } else {
                        String chooseRangeValue = bean.getChooseRangeValue() + bean.getValueUnit();
                        dps1.add(chooseRangeValue);
                    }
                } else {
                    if (isTask) {
                        String chooseRangeValue = chooseRange + TempUnitUtils.getPlaceholder();
                        dps1.add(chooseRangeValue);
                    } else {
                        // String.format uses the default locale, so the decimal separator follows
                        // the device's locale.
                        String format = "%." + scale + "f";
                        String chooseRangeValue = String.format(format, Integer.parseInt(bean.getChooseRangeValue()) / (calValue)) + bean.getValueUnit();
                        dps1.add(chooseRangeValue);
                    }
                }
            }
        } else {
            String chooseRangeValue = bean.getChooseRangeValue() + bean.getValueUnit();
            dps1.add(chooseRangeValue);
        }

        deviceList.put("" + bean.getDpId(), dps1);
        return deviceList;
    }

    /**
     * The non-task form: isTask is false, so the empty chooseRange is never read.
     */
    public static Map<String, List<String>> deviceActionMap(Context context, ActionBeanWrapper bean, Boolean isPercent, Boolean isRatio, Boolean isLFlushType, Boolean isLFlushCategory) {
        return deviceActionMap(context, bean, isPercent, isRatio, isLFlushType, isLFlushCategory, false, "");
    }

    /**
     * Builds a single "name:value / " or "value+unit / " segment, then removes the trailing
     * separator. The plain value branch and the non-value branch leave out the name and apply no
     * scale, so value "25" with unit "°C" gives "25°C". A countdown takes priority over the type,
     * and percent over ratio.
     */
    public static String deviceShowValue(Context context, ActionBeanWrapper actionBean, Boolean isPercent, Boolean isRatio, Boolean isLFlushType) {
        StringBuilder sb = new StringBuilder();
        if (isLFlushType != null && isLFlushType) {
            String host = TimeUtils.formatCountdownSeconds(context, Integer.parseInt(actionBean.getChooseRangeValue()));
            sb.append(actionBean.getName());
            sb.append(":");
            sb.append(host);
            sb.append(" / ");
        } else if (actionBean.getType().equals("value")) {
            ValueSchemaBean schemaData = actionBean.getValueSceheamData();
            if (isPercent != null && isPercent) {
                sb.append(actionBean.getName());
                sb.append(":");
                sb.append(PercentUtils.formatPercent(Integer.parseInt(actionBean.getChooseRangeValue()), schemaData.min, schemaData.max));
                sb.append(" / ");
            } else if (isRatio != null && isRatio) {
                sb.append(actionBean.getName());
                sb.append(":");
                sb.append(PercentUtils.formatPercentOneBased(Integer.parseInt(actionBean.getChooseRangeValue()), schemaData.min, schemaData.max));
                sb.append(" / ");
            } else {
                sb.append(actionBean.getChooseRangeValue());
                sb.append(actionBean.getValueUnit());
                sb.append(" / ");
            }
        } else {
            sb.append(actionBean.getChooseRangeValue());
            sb.append(actionBean.getValueUnit());
            sb.append(" / ");
        }
        // Every branch appends the three-character " / ", so this cut never goes below zero and
        // leaves just the segment.
        return sb.substring(0, sb.length() - 3);
    }



    /**
     * Builds a one-entry map from the dp id text to a value typed for the data point. For bool, a
     * String input stays a string and anything else becomes a Boolean, so Boolean.TRUE gives {"5":
     * true} and "true" gives {"5": "true"}. For value, the text must parse as an int. A null or
     * empty type, and any other type, store the text.
     */
    public static Map deviceMap(ActionBeanWrapper actionBean, Object parameValue) {
        Map map = new HashMap();
        String type = actionBean.getType();
        if (TextUtils.isEmpty(type)) {
            map.put(String.valueOf(actionBean.getDpId()), String.valueOf(parameValue));
        } else
            switch (type) {
                case "bool":
                    if (parameValue instanceof String) {
                        map.put(String.valueOf(actionBean.getDpId()), String.valueOf(parameValue));
                    } else map.put(String.valueOf(actionBean.getDpId()), Boolean.valueOf(String.valueOf(parameValue)));
                    break;
                case "value":
                    map.put(String.valueOf(actionBean.getDpId()), Integer.parseInt(String.valueOf(parameValue)));
                    break;
                default:
                    map.put(String.valueOf(actionBean.getDpId()), String.valueOf(parameValue));
                    break;
            }

        return map;
    }


    /**
     * Delegates with the countdown formatting turned off.
     */
    public static String getChooseValue(ConditionBeanWrapper couditionWrapper, Boolean isPercent, Boolean isRatio) {
        return getChooseValue(couditionWrapper, isPercent, isRatio, false);
    }

    /**
     * For value types the operator label comes first. If a percent, ratio or countdown flag is
     * set, in that order, and the value is non-empty, the formatted value is returned at once
     * without the unit. The last flag is unboxed, so it must not be null when the first two flags
     * are false or null on a value type. The type and, for value types, the schema must be
     * non-null.
     */
    public static String getChooseValue(ConditionBeanWrapper couditionWrapper, Boolean isPercent, Boolean isRatio, Boolean valueSchemaBean) {
        StringBuilder chooseValue = new StringBuilder();

        String chooseRangeValue = couditionWrapper.getChooseRangeValue();


        if (couditionWrapper.getType().equals("value")) {
            String choosedOperator = couditionWrapper.getChoosedOperator();
            if (!TextUtils.isEmpty(choosedOperator)) {
                chooseValue.append(SceneUtils.getOperatorLabel(choosedOperator));
            }
            ValueSchemaBean schemaData = couditionWrapper.getValueSceheamData();
            if (isPercent != null && isPercent) {
                if (!TextUtils.isEmpty(chooseRangeValue)) {
                    chooseValue.append(PercentUtils.formatPercent(Integer.parseInt(chooseRangeValue), schemaData.min, schemaData.max));
                    return chooseValue.toString();
                }
            } else if (isRatio != null && isRatio) {
                if (!TextUtils.isEmpty(chooseRangeValue)) {
                    chooseValue.append(PercentUtils.formatPercentOneBased(Integer.parseInt(chooseRangeValue), schemaData.min, schemaData.max));
                    return chooseValue.toString();
                }
            } else if (valueSchemaBean) {
                if (!TextUtils.isEmpty(chooseRangeValue)) {
                    chooseValue.append(TimeUtils.formatCountdownSeconds(AppServices.getApplication(), Integer.parseInt(chooseRangeValue)));
                    return chooseValue.toString();
                }
            }
        }
        // Without a special format, value types are scaled as in deviceActionMap, so scale 2 and
        // "1234" give "12.34". Other types are appended as they are.
        if (!TextUtils.isEmpty(chooseRangeValue)) {
            if (couditionWrapper.getType().equals("value")) {
                int scale = couditionWrapper.getValueSceheamData().getScale();
                double calValue = Math.pow(10, scale);
                if (calValue == 1)
                    chooseValue.append(chooseRangeValue);
                else {
                    String format = "%." + scale + "f";
                    chooseValue.append(String.format(format, Integer.parseInt(chooseRangeValue) / (calValue)));
                }
            } else chooseValue.append(chooseRangeValue);
        }
        // The unit is added only when something was appended. An empty value with no operator
        // gives "", while a value-type condition with an operator but an empty value gives the
        // operator label followed by the unit.
        if (!TextUtils.isEmpty(chooseValue)) {
            chooseValue.append(couditionWrapper.getValueUnit());
        }
        return chooseValue.toString();
    }

    /**
     * Turns condition list beans into wrappers, and a null list gives an empty result. A
     * ValueProperty is serialized to JSON as both the schema property and actDetail, with type
     * "value". An EnumProperty is handled the same way with type "enum", and its enums map fills
     * the range lists in iteration order. Any other property leaves the type and actDetail as ""
     * and sets no schema on the response bean.
     */
    public static List<ConditionBeanWrapper> getActionContionWrappList(ArrayList<ConditionListBean> list) {
        List<ConditionBeanWrapper> actionConditionWrapperList = new ArrayList<>();
        if (list == null) {
            return actionConditionWrapperList;
        }

        for (ConditionListBean entityBean : list) {
            ConditionActionRespBean respBean = new ConditionActionRespBean();
            String valueAction = "";
            String type = "";
            IProperty property = entityBean.getProperty();
            SchemaBean respProperty = new SchemaBean();
            List rangeKeys = new ArrayList<>();
            List rangeValues = new ArrayList<>();
            if (property instanceof ValueProperty) {
                ValueProperty rangeProperty = (ValueProperty) property;
                valueAction = JSON.toJSONString(rangeProperty);
                respProperty.setProperty(valueAction);
                respProperty.setCode(entityBean.getType());
                respProperty.setName(entityBean.getName());
                respBean.setProperty(respProperty);
                type = "value";
            } else if (property instanceof EnumProperty) {
                EnumProperty enumProperty = (EnumProperty) property;
                valueAction = JSON.toJSONString(enumProperty);
                respProperty.setProperty(valueAction);
                respProperty.setCode(entityBean.getType());
                respProperty.setName(entityBean.getName());
                respBean.setProperty(respProperty);
                type = "enum";
                enumProperty.getEnums();
                for (Map.Entry enum_map : enumProperty.getEnums().entrySet()) {
                    rangeKeys.add(enum_map.getKey());
                    rangeValues.add(enum_map.getValue());
                }
            }

            respBean.setEntitySubId(entityBean.getType());
            respBean.setEntityType(entityBean.getEntityType());
            respBean.setEntityName(entityBean.getEntityName());
            ConditionBeanWrapper wrapper = new ConditionBeanWrapper(respBean);
            wrapper.setId(entityBean.getId());
            wrapper.setType(type);
            wrapper.setRangeKeys(rangeKeys);
            wrapper.setRangeValues(rangeValues);
            wrapper.setActDetail(valueAction);
            // A new extra info replaces whatever the wrapper held. Its temperature unit is the
            // current unit when the wrapper had no extra info, the default unit when the wrapper's
            // extra info had no unit, and left unset otherwise.
            ConditionExtraInfoBean extraInfoBean = new ConditionExtraInfoBean();
            if (wrapper.getExtraInfo() == null) {
                extraInfoBean.setTempUnit(TempUnitUtils.getTempUnit());
            } else if (wrapper.getExtraInfo().getTempUnit() == null) {
                extraInfoBean.setTempUnit(TempUnitUtils.DEFAULT_TEMP_UNIT);
            }
            wrapper.setId(entityBean.getId());
            wrapper.setExtraInfo(extraInfoBean);
            wrapper.setOperators(entityBean.getOperators());
            wrapper.setIconUrl(entityBean.getNewIcon());
            actionConditionWrapperList.add(wrapper);
        }
        return actionConditionWrapperList;
    }
}
