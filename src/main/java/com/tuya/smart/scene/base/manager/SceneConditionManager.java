/*
 * Edits the condition list of the scene under edit, which SceneDataModelManager supplies, and
 * formats sunrise and sunset offsets for display. Each edit method first checks that a scene is
 * under edit and that its id equals scenesId; otherwise it does nothing. TextUtils.equals is used
 * for that check, so two null ids also match. Edits change the bean's own list in place and create
 * a new list only when the bean has none, so anyone holding that list sees the changes. The
 * integer entity type constants choose the per-type replace rules, and the device-type table and
 * isManual classify conditions.
 */
package com.tuya.smart.scene.base.manager;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.R;

public class SceneConditionManager {
    /**
     * Holder class giving lazy, once-only creation of the singleton.
     */
    static class SingleInstance {
        private static final SceneConditionManager INSTANCE = new SceneConditionManager();

        private SingleInstance() {}
    }

    public static SceneConditionManager getInstance() {
        return SceneConditionManager.SingleInstance.INSTANCE;
    }

    @Deprecated
    public final static int ENTITY_TYPE_DEVICE = 1;
    @Deprecated
    public final static int ENTITY_TYPE_WEATHER = 3;
    @Deprecated
    public final static int ENTITY_TYPE_TIMER = 6;
    @Deprecated
    public final static int ENTITY_TYPE_PIR = 7;
    @Deprecated
    public final static int ENTITY_TYPE_MAUNAL = 99;
    @Deprecated
    public final static int ENTITY_TYPE_FACE_DETECT = 9;
    @Deprecated
    public final static int ENTITY_TYPE_GEO_FENCING = 10;
    @Deprecated
    public final static int ENTITY_TYPE_DOOR_RECOGNITION = 11;
    @Deprecated
    public final static int ENTITY_TYPE_WEATHER_SUNSETRISE = 16;
    @Deprecated
    public final static int ENTITY_TYPE_WITH_TIME = 13;
    /**
     * Entity types that conditioTypeIsDeivce reports as device conditions; order does not matter
     * because the array is only searched linearly.
     */
    public static final int[] ENTITY_TYPE_IS_DEIVCE = {ENTITY_TYPE_PIR,
            ENTITY_TYPE_DEVICE, ENTITY_TYPE_FACE_DETECT,
            ENTITY_TYPE_DOOR_RECOGNITION, ENTITY_TYPE_WITH_TIME};
    public static final String WEATHER_TYPE_AQI = "aqi";
    public static final String WEATHER_TYPE_WINDSPEED = "windSpeed";
    public static final String WEATHER_TYPE_CONDITION = "condition";
    public static final String WEATHER_TYPE_SUNSETRISE = "sunsetrise";
    public static final String WEATHER_TYPE_PM25 = "pm25";
    public static final String WEATHER_TYPE_TEMP = "temp";
    public static final String WEATHER_TYPE_humidity = "humidity";
    public static final String WEATHER_TYPE_VALUE_SUNRISE = "sunrise";
    public static final String WEATHER_TYPE_VALUE_SUNSET = "sunset";

    /**
     * 用新的条件替换当前编辑场景中相同实体的人脸识别条件
     *
     * @param scenesId
     * @param sceneConditions
     * @param entityType
     */
    public void multiConditionUpdate(String scenesId, List<SceneCondition> sceneConditions, int entityType) {
        SmartSceneBean sceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        if (sceneBean != null && TextUtils.equals(scenesId, sceneBean.getId())) {
            List<SceneCondition> removeConditions = new ArrayList<>();
            List<SceneCondition> conditions = sceneBean.getConditions();
            if (conditions != null) {
                int conditionSize = conditions.size();
                for (int i = 0; i < conditionSize; i++) {
                    SceneCondition condition = conditions.get(i);
                    // With no new conditions nothing is marked for removal and the addAll below
                    // adds nothing, so the list stays as it was.
                    if (sceneConditions.isEmpty()) {
                        continue;
                    }
                    // Only the first new condition's entity id is used as the match key, so
                    // conditions in the batch with other entity ids do not remove their old
                    // entries.
                    SceneCondition c = sceneConditions.get(0);
                    // Only face detection replaces old entries; for any other entity type the new
                    // conditions are simply appended, e.g. entity type 1 with two conditions adds
                    // both and removes none.
                    if (entityType == SceneConditionManager.ENTITY_TYPE_FACE_DETECT) {
                        // 人脸识别的更新逻辑
                        if (condition.getEntityType() == entityType && condition.getEntityId().equals(c.getEntityId())) {
                            removeConditions.add(condition);
                        }
                    }
                }
                // Removal waits until after the loop because removing while indexing up to
                // conditionSize would shift later indices and skip or overrun entries.
                conditions.removeAll(removeConditions);
                conditions.addAll(sceneConditions);
            } else {
                // 如果没有缓存先创建缓存
                List<SceneCondition> newConditions = new ArrayList<>();
                newConditions.addAll(sceneConditions);
                sceneBean.setConditions(newConditions);
            }
        }
    }

    public void sceneMultiConditionDelete(String scenesId, String deleteId) {
        SmartSceneBean sceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        if (sceneBean != null && TextUtils.equals(scenesId, sceneBean.getId())) {
            List<SceneCondition> conditions = sceneBean.getConditions();
            List<SceneCondition> deleteConditions = new ArrayList<>();
            if (conditions != null && !conditions.isEmpty()) {
                for (SceneCondition c : conditions) {
                    // Every face detection condition with this entity id is removed, not only the
                    // first; other entity types with the same id stay.
                    if (c.getEntityType() == ENTITY_TYPE_FACE_DETECT
                            && TextUtils.equals(c.getEntityId(), deleteId)) {
                        deleteConditions.add(c);
                    }
                }
                conditions.removeAll(deleteConditions);
            }
        }
    }

    public void sceneConditionUpdate(String scenesId, SceneCondition sceneCondition, int position) {
        SmartSceneBean sceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        if (sceneBean != null && TextUtils.equals(sceneBean.getId(), scenesId)) {
            List<SceneCondition> conditions = sceneBean.getConditions();
            if (conditions != null) {
                // Replaces the entry at position and keeps the size; a position at or past the
                // end, e.g. 3 in a list of 3, leaves the list unchanged. position must be 0 or
                // more because remove(-1) throws, and SceneDataModelManager sends negative
                // positions to sceneConditionCreate instead.
                if (conditions.size() > position) {
                    sceneBean.getConditions().remove(position);
                    sceneBean.getConditions().add(position, sceneCondition);
                }
            }
        }
    }

    public void sceneConditionCreate(String scenesId, SceneCondition condition) {
        SmartSceneBean sceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        if (sceneBean != null && TextUtils.equals(sceneBean.getId(), scenesId)) {
            List<SceneCondition> conditions = sceneBean.getConditions();
            if (conditions != null) {
                // A door recognition condition replaces the first existing one with the same
                // entity id, so each door entity keeps at most one such entry; existing door
                // entries need a non-null entity id for the equals call.
                if (condition.getEntityType() == ENTITY_TYPE_DOOR_RECOGNITION) {
                    SceneCondition temp = null;
                    Iterator<SceneCondition> iterator = conditions.iterator();
                    while (iterator.hasNext()) {
                        SceneCondition c = iterator.next();
                        if (c.getEntityType() == ENTITY_TYPE_DOOR_RECOGNITION
                                && c.getEntityId().equals(condition.getEntityId())) {
                            temp = c;
                            break;
                        }
                    }
                    if (temp != null) {
                        conditions.remove(temp);
                    }
                }

                // Geofencing replaces the first geofence condition whatever its entity, e.g.
                // [geofence X, timer] plus geofence Y gives [timer, geofence Y].
                if (condition.getEntityType() == ENTITY_TYPE_GEO_FENCING) {
                    SceneCondition temp = null;
                    for (SceneCondition c : conditions) {
                        if (c.getEntityType() == ENTITY_TYPE_GEO_FENCING) {
                            temp = c;
                            break;
                        }
                    }
                    if (temp != null) {
                        conditions.remove(temp);
                    }
                }
                // Appended at the end after any replaced entry was removed, so a replaced
                // condition moves to the last position.
                conditions.add(condition);
            } else {
                List<SceneCondition> sceneCondition = new ArrayList<>();
                sceneCondition.add(condition);
                sceneBean.setConditions(sceneCondition);
            }
        }
    }

    public void sceneConditionDelete(String scenesId, int position) {
        SmartSceneBean sceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        if (sceneBean != null && TextUtils.equals(scenesId, sceneBean.getId())) {
            List<SceneCondition> conditions = sceneBean.getConditions();
            if (conditions != null) {
                // -1 is skipped and positions at or past the end are ignored; any other position
                // must be 0 or more.
                if (position < conditions.size() && position != -1) {
                    conditions.remove(position);
                }
            }
        }
    }

    /**
     * Linear search of ENTITY_TYPE_IS_DEIVCE, e.g. 7 gives true and 3 gives false.
     */
    public boolean conditioTypeIsDeivce(int entityType) {
        for (int type : ENTITY_TYPE_IS_DEIVCE) {
            if (type == entityType) return true;
        }
        return false;
    }

    /**
     * A scene counts as manual when it has no conditions at all or exactly one condition of type
     * 99; a type 99 condition next to others gives false.
     */
    public boolean isManual(List<SceneCondition> conditions) {
        if (conditions == null || conditions.isEmpty()) {
            return true;
        }
        if (conditions.size() == 1 && conditions.get(0).getEntityType() == ENTITY_TYPE_MAUNAL) {
            return true;
        }
        return false;
    }

    /**
     * The first element of expr must be a map whose type entry names the key, sunrise or sunset,
     * under which the minute offset is stored, e.g. {type: sunrise, sunrise: -30}. A failed cast,
     * a missing offset (unboxing null) or any other exception is printed and gives an empty
     * string.
     */
    public String getSunSetriseShowValue(Context context, List<Object> expr) {
        if (expr == null || expr.isEmpty()) {
            return "";
        }
        try {
            Map<String, Object> map = (Map<String, Object>) expr.get(0);
            String typeKey = (String) map.get("type");
            int typeValue = (Integer) map.get(typeKey);
            return getSunsetriseDetail(context, typeKey, typeValue);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Positive offsets read as after and negative ones as before; under 60 minutes the minutes are
     * shown, from 60 on whole hours by integer division. For example, sunset 150 gives the
     * after-hours text with 2 and sunrise -90 gives the before-hours text with 1. An offset of
     * zero or an unknown key gives an empty string.
     */
    public String getSunsetriseDetail(Context context, String typeKey, int typeValue) {
        if (TextUtils.equals(typeKey, WEATHER_TYPE_VALUE_SUNRISE)) {
            if (typeValue > 0 && typeValue < 60) {
                return replaceTime(context.getString(R.string.scene_sunrise_after_minutes), String.valueOf(typeValue));
            } else if (typeValue >= 60) {
                return replaceTime(context.getString(R.string.scene_sunrise_after_hours), String.valueOf(typeValue / 60));
            } else if (typeValue < 0 && typeValue > -60) {
                return replaceTime(context.getString(R.string.scene_sunrise_before_minutes), String.valueOf(-1 * typeValue));
            } else if (typeValue <= -60) {
                return replaceTime(context.getString(R.string.scene_sunrise_before_hours), String.valueOf(-1 * typeValue / 60));
            }
        } else if (TextUtils.equals(typeKey, WEATHER_TYPE_VALUE_SUNSET)) {
            if (typeValue > 0 && typeValue < 60) {
                return replaceTime(context.getString(R.string.scene_sunset_after_minutes), String.valueOf(typeValue));
            } else if (typeValue >= 60) {
                return replaceTime(context.getString(R.string.scene_sunset_after_hours), String.valueOf(typeValue / 60));
            } else if (typeValue < 0 && typeValue > -60) {
                return replaceTime(context.getString(R.string.scene_sunset_before_minutes), String.valueOf(-1 * typeValue));
            } else if (typeValue <= -60) {
                return replaceTime(context.getString(R.string.scene_sunset_before_hours), String.valueOf(-1 * typeValue / 60));
            }
        }
        return "";
    }

    private String replaceTime(String value, String time) {
        // Fills whichever placeholder the resource string uses: every %ld if one is present,
        // otherwise every %d.
        return value.contains("%ld") ? value.replace("%ld", time) : value.replace("%d", time);
    }
}
