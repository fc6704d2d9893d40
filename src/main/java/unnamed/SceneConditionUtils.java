/*
 * Helps scene editing decide whether a condition may be added, and turns a stored device condition
 * back into an editable wrapper. canAddCondition and hasMultipleSpecialConditions both rely on
 * isSpecialCondition. It treats entity types 10, 16 and 6, plus type 3 with sub id "sunsetrise",
 * as special, and at most one special condition may be present. buildConditionWrapper matches the
 * condition's expression entries against device data points by dp id. It copies the chosen
 * operator, value, ranges and extra info into a ConditionBeanWrapper.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneConditionUtils {
    /**
     * Builds a throwaway condition holding only the type and sub id, so the same check as
     * canAddCondition applies. For example, type 3 with "sunsetrise" returns false when the list
     * already holds a type 10 condition.
     */
    public static boolean isConditionAbsent(List<SceneCondition> sceneConditions, int ty, String subId) {
        SceneCondition condition = new SceneCondition();
        condition.setEntityType(ty);
        condition.setEntitySubIds(subId);
        return canAddCondition(sceneConditions, condition);
    }

    public static boolean canAddCondition(List<SceneCondition> sceneConditions, SceneCondition condition) {
        // Ordinary conditions are never limited, so only a special candidate is checked against
        // the list.
        if (!isSpecialCondition(condition)) {
            return true;
        }
        if (sceneConditions == null || sceneConditions.isEmpty()) {
            return true;
        }
        // One existing special condition is enough to reject the candidate, whatever its type, so
        // a second condition of the same special type is rejected as well.
        for (int i = 0; i < sceneConditions.size(); i++) {
            SceneCondition item = sceneConditions.get(i);
            if (isSpecialCondition(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 仅高级条件和日出日落条件不能同时存在，普通设备不限制
     */
    public static boolean hasMultipleSpecialConditions(List<SceneCondition> sceneConditions) {
        if (sceneConditions == null || sceneConditions.isEmpty()) {
            return false;
        }

        // The count is checked after each item, so the scan stops as soon as a second special
        // condition is found. For example, types [6, 1, 16] return true on the third item.
        int count = 0;
        for (int i = 0; i < sceneConditions.size(); i++) {
            SceneCondition item = sceneConditions.get(i);
            if (isSpecialCondition(item)) {
                count++;
            }
            if (count > 1) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSpecialCondition(SceneCondition condition) {
        // The list is rebuilt on each call. contains compares the boxed entity type by Integer
        // value.
        List<Integer> types = new ArrayList<Integer>() {
            {
                add(10);
                add(16);
                add(6);
            }
        };
        if (types.contains(condition.getEntityType())) {
            return true;
        } else {
            // Type 3 counts as special only with sub id "sunsetrise"; other type 3 conditions are
            // ordinary.
            if (condition.getEntityType() == 3) {
                //日出日落
                return TextUtils.equals(condition.getEntitySubIds(), "sunsetrise");
            }
        }
        return false;
    }

    /**
     * Compares every device data point against every expression entry of the condition. A later
     * matching device replaces an earlier wrapper, so the last match is returned, or null when no
     * dp id matches. Both deviceInfosList and condition.getExpr() must be non-null.
     */
    public static ConditionBeanWrapper buildConditionWrapper(List<TaskListBean> deviceInfosList, SceneCondition condition, String entityId) {
        ConditionBeanWrapper conditionBeanWrapper = null;
        for (TaskListBean deviceInfo : deviceInfosList) {
            for (Object expr : condition.getExpr()) {
                List<Object> temp = null;
                List<Object> deviceInfoList = null;
                String dpId = null;
                // Non-list entries are skipped. For entity type 13 the entry nests one level
                // deeper: its first element is a list whose first element is the [dpKey, operator,
                // value] triple. Otherwise the entry itself is that triple.
                if (expr instanceof List) {
                    deviceInfoList = ((List<Object>) expr);
                    if (condition.getEntityType() == 13) {
                        temp = (List<Object>) ((List<Object>) deviceInfoList.get(0)).get(0);
                        // The dp key carries a "$dp" prefix, so "$dp1" becomes "1" to compare with
                        // the device's numeric dp id.
                        dpId = String.valueOf(temp.get(0)).replace("$dp", "");
                    } else {
                        dpId = String.valueOf(deviceInfoList.get(0)).replace("$dp", "");
                    }
                } else {
                    continue;
                }
                if (TextUtils.equals(String.valueOf(deviceInfo.getDpId()), dpId)) {
                    conditionBeanWrapper = new ConditionBeanWrapper();

                    // Raw and string data points only offer equality, and their chosen key is the
                    // dp id itself rather than the stored value.
                    if (TextUtils.equals(deviceInfo.getType(), "raw") || TextUtils.equals(deviceInfo.getType(), "string")) {
                        conditionBeanWrapper.setChoosedOperator("==");
                        conditionBeanWrapper.setChooseKey(String.valueOf(deviceInfo.getDpId()));
                        List<String> operators = new ArrayList<>();
                        operators.add("==");
                        conditionBeanWrapper.setOperators(operators);
                    } else {
                        // For other types, the operator and value come from indexes 1 and 2 of
                        // whichever triple was parsed above. The operator list comes from the
                        // device.
                        if (condition.getEntityType() == 13) {
                            conditionBeanWrapper.setChoosedOperator(String.valueOf(temp.get(1)));
                            conditionBeanWrapper.setChooseKey(temp.get(2));
                            conditionBeanWrapper.setOperators(deviceInfo.getOperators());
                        } else {
                            conditionBeanWrapper.setChoosedOperator(String.valueOf(deviceInfoList.get(1)));
                            conditionBeanWrapper.setChooseKey(deviceInfoList.get(2));
                            conditionBeanWrapper.setOperators(deviceInfo.getOperators());
                        }
                    }


                    if (deviceInfo.getCondCalExtraInfo() != null) {
                        ConditionExtraInfoBean extra = deviceInfo.getCondCalExtraInfo();
                        long originDelay = 0;
                        // For type 13, the condition's own time window is written onto the
                        // device's extra info, or 0 when the condition has none.
                        if (condition.getEntityType() == 13) {
                            if (condition.getExtraInfo() != null) {
                                originDelay = condition.getExtraInfo().getTimeWindow();
                            }
                            extra.setTimeWindow(originDelay);
                        }

                        conditionBeanWrapper.setExtraInfo(extra);
                    }
                    conditionBeanWrapper.setDpId(deviceInfo.getDpId());
                    // The sub id is the dp id prefixed with "dp", so dp id 1 gives "dp1".
                    String subEntityId = "dp" + deviceInfo.getDpId();
                    conditionBeanWrapper.setEntitySubId(subEntityId);
                    conditionBeanWrapper.setEntityId(entityId);
                    conditionBeanWrapper.setEntityName(deviceInfo.getName());
                    conditionBeanWrapper.setName(deviceInfo.getName());
                    conditionBeanWrapper.setEntityType(deviceInfo.getEntityType());
                    HashMap<Object, Object> tasks = deviceInfo.getTasks();
                    List<Object> rangeKey = new ArrayList<>();
                    List<Object> rangeValue = new ArrayList<>();
                    String type = deviceInfo.getType();
                    // Keys and values are copied in parallel, so rangeKey[i] pairs with
                    // rangeValue[i], in the map's iteration order.
                    if (TextUtils.equals(type, "bool")) {
                        for (Map.Entry<Object, Object> filterName : tasks.entrySet()) {
                            rangeKey.add(filterName.getKey());
                            rangeValue.add(filterName.getValue());
                        }
                    } else if (TextUtils.equals(type, "enum")) {
                        // For entity type 7, enum keys are sorted numerically. If any key is not
                        // an Integer, the cast throws before anything reaches the ranges, and the
                        // fallback copies the map in its own order.
                        if (deviceInfo.getEntityType() == 7) {
                            try {
                                List<Integer> keysList = new ArrayList<Integer>();
                                for (Object value : deviceInfo.getTasks().keySet()) {
                                    keysList.add((Integer) value);
                                }
                                Collections.sort(keysList);//对有序键集合排序
                                rangeKey.addAll(keysList);
                                for (Integer value : keysList) {
                                    rangeValue.add(deviceInfo.getTasks().get(value));
                                }
                            } catch (Exception e) {
                                for (Map.Entry<Object, Object> filterName : ((HashMap<Object, Object>) deviceInfo.getTasks()).entrySet()) {
                                    rangeKey.add(filterName.getKey());
                                    rangeValue.add(filterName.getValue());
                                }
                                e.printStackTrace();
                            }
                        } else {
                            for (Map.Entry<Object, Object> filterName : ((HashMap<Object, Object>) deviceInfo.getTasks()).entrySet()) {
                                rangeKey.add(filterName.getKey());
                                rangeValue.add(filterName.getValue());
                            }
                        }
                    } else if (TextUtils.equals(type, "raw") || TextUtils.equals(type, "string")) {
                        // Raw and string points get a single range pair: the dp id and the name.
                        rangeKey.add(String.valueOf(deviceInfo.getDpId()));
                        rangeValue.add(String.valueOf(deviceInfo.getName()));
                    } else {
                        // All other types carry their value schema as JSON in the action detail
                        // instead, leaving both range lists empty.
                        conditionBeanWrapper.setActDetail(JSON.toJSONString(deviceInfo.getValueSchemaBean()));
                    }
                    conditionBeanWrapper.setType(type);
                    conditionBeanWrapper.setId(deviceInfo.getId());
                    conditionBeanWrapper.setRangeKeys(rangeKey);
                    conditionBeanWrapper.setRangeValues(rangeValue);
                    // Stops checking this device's remaining expressions once matched; the outer
                    // loop still checks later devices.
                    break;

                }
            }
        }

        return conditionBeanWrapper;
    }
}
