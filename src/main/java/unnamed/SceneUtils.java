/*
 * Static helpers for a smart-scene editor: they turn scene conditions and tasks into display text,
 * icon lists and yes/no checks, and start scene execution through a mesh or gateway device.
 * buildSceneDescription builds its text by calling buildConditionDescription and then
 * buildTaskDescription, and buildSceneIcons picks one icon per condition and task through the
 * three icon-URL helpers. parseSchemaExt turns a device's schema-extension JSON into a map, and
 * the isCountdownInput-style checks read that map. The class has no fields, but some methods read
 * shared state: the SDK's device and group cache, the registered family service, and the scene
 * currently being edited.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnCurrentFamilyGetter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.api.bean.SceneIcon;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneConditionManager;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.base.manager.SceneTaskManager;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuyasmart.stencil.bean.SchemaExt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneUtils {


    /**
     * Maps the three comparison operators to localized labels from the application's resources.
     * Any other operator string is returned unchanged, so for example ">=" stays ">=". The switch
     * needs a non-null argument.
     */
    public static String getOperatorLabel(String operator) {

        String label;
        switch (operator) {
            case "==":
                label = TuyaSdk.getApplication().getString(R.string.ty_smart_scene_edit_equal);
                break;
            case "<":
                label = TuyaSdk.getApplication().getString(R.string.ty_smart_scene_edit_lessthan);
                break;
            case ">":
                label = TuyaSdk.getApplication().getString(R.string.ty_smart_scene_edit_morethan);
                break;
            default:
                label = operator;
                break;
        }
        return label;
    }

    /**
     * Builds an array the same length as the input, in the same order, with each element converted
     * through getOperatorLabel. An empty list gives an empty array.
     */
    public static String[] getOperatorLabels(List<String> operators) {
        String[] labels = new String[operators.size()];
        for (int i = 0; i < operators.size(); i++) {
            labels[i] = getOperatorLabel(operators.get(i));
        }
        return labels;
    }

    /**
     * Same conversion as getOperatorLabels, but returns a new mutable list instead of an array.
     */
    public static List<String> getOperatorLabelList(List<String> operators) {
        List<String> labelList = new ArrayList<>();
        for (int i = 0; i < operators.size(); i++) {
            labelList.add(getOperatorLabel(operators.get(i)));
        }
        return labelList;
    }

    /**
     * Reads one string from the application's manifest meta-data. A missing package or missing
     * meta-data bundle throws, the broad catch stack-traces it, and "" is returned. A key that is
     * absent from an existing bundle gives null, because Bundle.getString returns null for unknown
     * keys.
     */
    public static String getMetaDataString(String key, Context context) {

        String data = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            data = ai.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Looks up the family service by its class name in the app service manager. It returns 0 when
     * no such service is registered and the service's own result otherwise, so callers should
     * treat 0 as "no family available".
     */
    public static long getCurrentFamilyId() {
        long id = 0;
        AbsFamilyService familyService = (AbsFamilyService) AppServices.getServiceManager().findServiceByName(AbsFamilyService.class.getName());
        if (familyService != null) {
            id = familyService.b();
        }

        return id;
    }

    /**
     * Four fixed seven-character repeat patterns map to dedicated labels: weekday, weekend, every
     * day, and "once" for all zeros. Any other pattern, such as "0101010", is formatted by
     * DateUtils2.getLoopDaysText.
     */
    public static String getRepeatText(String repeat) {
        Context context = TuyaSdk.getApplication().getApplicationContext();
        if (TextUtils.equals(repeat, "0111110")) {
            return context.getString(R.string.weekday);
        } else if (TextUtils.equals(repeat, "1000001")) {
            return context.getString(R.string.weekend);
        } else if (TextUtils.equals(repeat, "1111111")) {
            return context.getString(R.string.everyday);
        } else if (TextUtils.equals(repeat, "0000000")) {
            return context.getString(R.string.clock_timer_once);
        } else {
            return DateUtils2.getLoopDaysText(context, repeat);
        }
    }

    /**
     * A task counts as valid only if it is non-null, has an extra-property map, and that map holds
     * non-empty "gid", "gwId" and "sid" values. A gid that is the literal text "null" is also
     * rejected, so values stored as that string don't pass. Each value is cast to String, so the
     * map entries are expected to be strings.
     */
    public static boolean isDeviceTaskValid(SceneTask task) {
        boolean isValid = true;
        if (task != null) {
            Map<String, Object> map = task.getExtraProperty();
            if (map != null) {
                String gid = (String) map.get("gid");
                String gwId = (String) map.get("gwId");
                String sid = (String) map.get("sid");

                if (TextUtils.isEmpty(gid) || TextUtils.isEmpty(gwId) || TextUtils.isEmpty(sid) || TextUtils.equals("null", gid)) {
                    isValid = false;
                }
            } else {
                isValid = false;
            }

        } else {
            isValid = false;
        }

        return isValid;
    }

    /**
     * Registers the callback with the family service only when both the service and the callback
     * exist. Otherwise the call does nothing and no error is raised.
     */
    public static void registerFamilyGetter(OnCurrentFamilyGetter callback) {
        AbsFamilyService familyService = (AbsFamilyService) AppServices.getServiceManager().findServiceByName(AbsFamilyService.class.getName());
        if (familyService != null && callback != null) {
            familyService.a(callback);
        }
    }

    /**
     * Parses the device's schema-extension JSON array with fastjson and keys each entry by its id
     * converted to a string; this matches the dp-code lookups in isCountdownInput and the similar
     * checks. It returns null when the bean is null, its schema text is empty, or parsing throws.
     * If parsing yields null it returns an empty map. When two entries share an id, the later one
     * replaces the earlier one.
     */
    public static Map<String, SchemaExt> parseSchemaExt(DeviceBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getSchemaExt())) {
            Map<String, SchemaExt> map = new HashMap<>();

            try {
                List<SchemaExt> list = JSONArray.parseArray(bean.getSchemaExt(), SchemaExt.class);

                if (list != null) {
                    for (SchemaExt schemaExt : list) {
                        map.put(String.valueOf(schemaExt.getId()), schemaExt);
                    }
                }

                return map;
            } catch (Exception e) {
                return null;
            }

        } else {
            return null;
        }
    }

    /**
     * Picks a warning about delay tasks, or "" when none applies. A lone task that is a delay
     * gives the "delay only" text. In a longer list, two delays next to each other give the
     * "neighbour" text. Otherwise a delay as the last task gives the "last one" text. The tasks
     * list must not be null; an empty list gives "".
     */
    public static String getDelayTipText(List<SceneTask> tasks) {
        String text = "";
        if (tasks.size() == 1) {
            SceneTask task = tasks.get(0);
            if (TextUtils.equals(task.getActionExecutor(), "delay")) {
                text = AppServices.getApplication().getString(R.string.scene_action_delay_only);
            }
        } else if (tasks.size() > 1) {
            // hasDelayTask means only "the previous task was a delay", so a non-delay task resets
            // it. For [delay, light, delay] no pair is adjacent, and the result falls through to
            // the last-task check, giving the "last one" text. For [light, delay, delay] the
            // second delay sets hasConnerDelay and the loop stops.
            boolean hasDelayTask = false;
            boolean hasConnerDelay = false;
            for (int n = 0; n < tasks.size(); n++) {
                SceneTask task = tasks.get(n);
                if (TextUtils.equals(task.getActionExecutor(), "delay")) {
                    if (hasDelayTask) {
                        hasConnerDelay = true;
                        break;
                    }
                    hasDelayTask = true;
                } else {
                    hasDelayTask = false;
                }

            }
            if (hasConnerDelay) {
                text = AppServices.getApplication().getString(R.string.scene_action_delay_neighbour);
            } else if (TextUtils.equals(tasks.get(tasks.size() - 1).getActionExecutor(), "delay")) {
                text = AppServices.getApplication().getString(R.string.scene_action_delay_lastone);
            }
        }
        return text;
    }

    /**
     * Returns true only when the schema map has an entry for this dp code whose input type is
     * "countdown". A null map or an unknown code gives false.
     */
    public static boolean isCountdownInput(Map<String, SchemaExt> schemaMap, String code) {
        boolean is = false;

        if (schemaMap != null) {
            SchemaExt schemaExt = schemaMap.get(code);
            if (schemaExt != null && "countdown".equals(schemaExt.getInputType())) {
                is = true;
            }
        }

        return is;
    }

    /**
     * Same lookup as isCountdownInput, but matches the input type "countdown1" exactly, so a
     * "countdown" entry does not match here.
     */
    public static boolean isCountdown1Input(Map<String, SchemaExt> schemaMap, String code) {
        boolean is = false;

        if (schemaMap != null) {
            SchemaExt schemaExt = schemaMap.get(code);
            if (schemaExt != null && "countdown1".equals(schemaExt.getInputType())) {
                is = true;
            }
        }

        return is;
    }

    /**
     * Checks the entry's input style, not its input type, against "bright". A null map or an
     * unknown code gives false.
     */
    public static boolean isBrightStyle(Map<String, SchemaExt> schemaMap, String code) {
        boolean is = false;

        if (schemaMap != null) {
            SchemaExt schemaExt = schemaMap.get(code);
            if (schemaExt != null && "bright".equals(schemaExt.getInputStyle())) {
                is = true;
            }
        }

        return is;
    }

    /**
     * Same input-style check as isBrightStyle, matching "temp" instead.
     */
    public static boolean isTempStyle(Map<String, SchemaExt> schemaMap, String code) {
        boolean is = false;

        if (schemaMap != null) {
            SchemaExt schemaExt = schemaMap.get(code);
            if (schemaExt != null && "temp".equals(schemaExt.getInputStyle())) {
                is = true;
            }
        }

        return is;
    }

    /**
     * Returns true at the first non-null condition of entity type 10, the type that
     * buildSceneIcons shows with the geofence icon. Null entries are skipped, and a null or empty
     * list gives false.
     */
    public static boolean hasGeofenceCondition(List<SceneCondition> conditions) {
        boolean has = false;
        if (conditions != null && !conditions.isEmpty()) {
            for (SceneCondition sceneCondition : conditions) {
                if (sceneCondition != null) {
                    if (sceneCondition.getEntityType() == 10) {
                        has = true;
                        break;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Returns today's date as yyyyMMdd. For a one-time loop ("0000000") it instead returns the
     * date the timer will next fire. The time argument must be in HH:mm form to parse. If parsing
     * fails, "" is returned.
     */
    public static String getExecuteDate(String loop, String time) {
        long tome = System.currentTimeMillis();
        String readableTime = DateUtils2.formatDate(tome, "yyyyMMdd");

        if (TextUtils.equals(loop, "0000000")) {// 如果是仅执行一次，那么需要执行日期。
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm");
            try {
                Date execTime = sdf.parse(readableTime + " " + time);
                long date = System.currentTimeMillis();
                // A time that is already past today (or exactly now) moves to the same time
                // tomorrow; otherwise the current time is used, which falls on today. For example,
                // at 10:00 a time of "09:30" gives tomorrow's date and "11:00" gives today's date.
                if (execTime.getTime() <= System.currentTimeMillis()) {
                    date = execTime.getTime() + 1000 * 60 * 60 * 24;
                }

                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");
                // SimpleDateFormat.format accepts the long here because Number is an accepted
                // argument for Format.format.
                readableTime = sdf2.format(date);

            } catch (ParseException e) {
                readableTime = "";
                e.printStackTrace();
            }
        }

        return readableTime;
    }

    /**
     * True if any task uses one of the four executors that run another scene or send a push
     * notice, a phone call or an SMS. The list may be null or empty, which gives false. Individual
     * tasks must be non-null.
     */
    public static boolean hasTriggerTask(List<SceneTask> tasks) {

        boolean has = false;

        if (tasks != null && !tasks.isEmpty()) {
            for (SceneTask task : tasks) {
                if (TextUtils.equals(task.getActionExecutor(), "ruleTrigger") || TextUtils.equals(task.getActionExecutor(), "appPushTrigger") ||
                        TextUtils.equals(task.getActionExecutor(), "mobileVoiceSend") || TextUtils.equals(task.getActionExecutor(), "smsSend")) {
                    has = true;
                    break;
                }

            }

        }

        return has;
    }

    /**
     * Joins the condition text (if any) and the task text into one line. Conditions of entity type
     * 99 and null conditions add no condition text. The combined text is cut to its first 90
     * characters, so a 120-character result keeps only characters 0 to 89.
     */
    public static String buildSceneDescription(Context context, SceneCondition condition, SceneTask task) {
        StringBuilder resultSb = new StringBuilder();
        if (condition != null && condition.getEntityType() != 99) {
            resultSb.append("");
            resultSb.append(buildConditionDescription(context, condition));
        }

        resultSb.append(buildTaskDescription(context, task));

        StringBuilder subing = new StringBuilder();

        if (resultSb.length() > 90) {

            subing.append(resultSb.substring(0, 90));
            return subing.toString();
        }
        return resultSb.toString();
    }

    /**
     * Builds a short label for one task from its executor type. Device tasks use the quoted entity
     * name followed by their display values. Scene-rule and notification executors use a fixed
     * localized phrase plus the target name or channel. Delays show their duration. An executor
     * not handled here gives "". The task must be non-null.
     */
    private static String buildTaskDescription(Context context, SceneTask sceneTask) {

        StringBuilder sb = new StringBuilder();

        if (SceneTaskManager.getInstance().taskIsDevice(sceneTask.getActionExecutor())) {
            sb.append("\"");
            sb.append(sceneTask.getEntityName());
            sb.append("\"");

            if (sceneTask.getActionDisplayNew() != null) {

                // Each display entry needs at least two values: the first is appended, followed by
                // ":" and the second when the second is non-empty. "..." is added after each entry
                // whenever the scene being edited in SceneDataModelManager has more than one
                // action, so that scene must be set before this runs.
                for (Map.Entry<String, List<String>> entry : sceneTask.getActionDisplayNew().entrySet()) {
                    List<String> value = entry.getValue();
                    if (value != null && value.size() > 1) {
                        sb.append(value.get(0));
                        if (!TextUtils.isEmpty(value.get(1))) {
                            sb.append(":");
                            sb.append(value.get(1));
                        }
                        if (SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getActions() != null && SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getActions().size() > 1) {
                            sb.append("...");
                        }
                    }
                }
            }


        } else if (TextUtils.equals(sceneTask.getActionExecutor(), "ruleTrigger")) {
            sb.append(context.getString(R.string.scene_execute_manual));
            sb.append("\"");
            sb.append(sceneTask.getEntityName());
            sb.append("\"");
        } else if (TextUtils.equals(sceneTask.getActionExecutor(), "ruleDisable")) {
            sb.append(context.getString(R.string.scene_disable_automation));
            sb.append("\"");
            sb.append(sceneTask.getEntityName());
            sb.append("\"");
        } else if (TextUtils.equals(sceneTask.getActionExecutor(), "ruleEnable")) {
            sb.append(context.getString(R.string.scene_enable_automation));
            sb.append("\"");
            sb.append(sceneTask.getEntityName());
            sb.append("\"");
        } else if (TextUtils.equals(sceneTask.getActionExecutor(), "appPushTrigger")) {
            sb.append(context.getString(R.string.scene_send_notice));
            sb.append("→");
            sb.append(context.getString(R.string.scene_push_message_phone));
        } else if (TextUtils.equals(sceneTask.getActionExecutor(), "mobileVoiceSend")) {
            sb.append(context.getString(R.string.scene_send_notice));
            sb.append("→");
            sb.append(context.getString(R.string.scene_phone_notice));
        } else if (TextUtils.equals(sceneTask.getActionExecutor(), "smsSend")) {
            sb.append(context.getString(R.string.scene_send_notice));
            sb.append("→");
            sb.append(context.getString(R.string.scene_note_notice));
        } else if (TextUtils.equals(sceneTask.getActionExecutor(), "delay")) {
            // Delay tasks keep their duration as strings under "minutes" and "seconds" in the
            // executor properties. Without that map only an empty string is returned.
            Map<String, Object> map = sceneTask.getExecutorProperty();
            if (map != null) {

                String min = (String) map.get("minutes");
                String sec = (String) map.get("seconds");

                int[] list = new int[2];
                // TimeUtils.parseMinutes fills the two slots. The first slot is shown with the
                // hour unit and the second with the minute unit, and zero slots are left out of
                // the text.
                TimeUtils.parseMinutes(min, list);

                sb.append(context.getString(R.string.scene_delay));

                if (list[0] != 0) {
                    sb.append(list[0]);
                    sb.append(context.getString(R.string.scene_time_unit_hour));
                }
                if (list[1] != 0) {
                    sb.append(list[1]);
                    sb.append(context.getString(R.string.scene_time_unit_minute));
                }
                // Seconds are appended as-is unless they are empty or exactly "0". For example,
                // minutes giving 0 and 5 and seconds "30" produce the delay label, 5 with the
                // minute unit, then 30 with the second unit, then "...".
                if (!TextUtils.isEmpty(sec) && !TextUtils.equals(sec, "0")) {
                    sb.append(sec);
                    sb.append(context.getString(R.string.scene_time_unit_second));
                }
                sb.append("...");
            }
        }


        return sb.toString();
    }

    /**
     * Builds "if " plus a type-specific phrase plus a trailing ",". Entity types not in the switch
     * produce only the prefix and the comma. The type is cast to int for the switch.
     */
    private static String buildConditionDescription(Context context, SceneCondition sceneCondition) {
        StringBuilder sbCondition = new StringBuilder();

        sbCondition.append(context.getString(R.string.scene_if));
        sbCondition.append(" ");
        switch ((int) sceneCondition.getEntityType()) {
            case 1:

                sbCondition.append("\"");
                sbCondition.append(sceneCondition.getEntityName());
                sbCondition.append("\"");
                sbCondition.append(sceneCondition.getExprDisplay());
                break;
            case 6:

                // For the timer type (6), the first expression element is read as a map with
                // "loops", "time" and, for one-time timers, "date". When there are no elements,
                // the prebuilt expression display text is used instead.
                List<Object> timerList = sceneCondition.getExpr();
                String loopText = "";
                if (timerList != null && timerList.size() > 0) {

                    Map<String, String> map = (Map<String, String>) timerList.get(0);
                    String loopHex = map.get("loops");
                    String time = map.get("time");
                    if (!TextUtils.isEmpty(time)) {
                        // When the device uses a 12-hour clock, an "HH:mm" time is rewritten with
                        // an am/pm label. For example, "13:05" becomes pm 1:05, "12:15" stays pm
                        // 12:15, and "00:30" becomes am 12:30. If the text can't be split and
                        // parsed, the exception is caught and the original time text is kept.
                        if (DateUtils2.is12HourFormat(context)) {// 12小时
                            String[] times = time.split(":");
                            try {
                                Integer hour = Integer.valueOf(times[0]);
                                Integer minute = Integer.valueOf(times[1]);
                                if (hour >= 12) {
                                    if (hour != 12) {
                                        hour = hour - 12;
                                    }

                                    time = context.getString(R.string.timer_pm) + " " + hour + ":" + DateUtils2.formatTwoDigits(minute);
                                } else {
                                    if (hour.equals(0)) {
                                        hour = 12;
                                    }

                                    time = context.getString(R.string.timer_am) + " " + hour + ":" + DateUtils2.formatTwoDigits(minute);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(loopHex)) {
                        loopText = getRepeatText(loopHex);
                    }

                    // A one-time timer shows its stored yyyyMMdd date in place of the "once"
                    // label. It uses the localized month-day pattern when
                    // DateUtils2.useMonthDayFormat allows it, and "MM/dd" otherwise. A missing or
                    // unparseable date keeps the "once" label.
                    if (!TextUtils.isEmpty(loopText) && TextUtils.equals(loopHex, "0000000")) {
                        try {
                            String dateStr = map.get("date");
                            if (!TextUtils.isEmpty(dateStr)) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                Date date = sdf.parse(dateStr);

                                if (DateUtils2.useMonthDayFormat()) {
                                    sdf = new SimpleDateFormat(context.getString(R.string.scene_month_day));
                                    loopText = sdf.format(date);
                                } else {
                                    sdf = new SimpleDateFormat("MM/dd");
                                    loopText = sdf.format(date);
                                }

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    sbCondition.append(context.getString(R.string.timer));
                    sbCondition.append(":");
                    sbCondition.append(time);
                    sbCondition.append(" ");
                    sbCondition.append(loopText);
                } else {
                    sbCondition.append(context.getString(R.string.timer));
                    sbCondition.append(":");
                    sbCondition.append(sceneCondition.getExprDisplay());
                }
                break;
            case 7:
                sbCondition.append("\"");
                sbCondition.append(sceneCondition.getEntityName());
                sbCondition.append("\"");
                sbCondition.append(sceneCondition.getExprDisplay());

                break;
            case 16:
                sbCondition.append(sceneCondition.getEntityName());
                sbCondition.append(" ");
                sbCondition.append(context.getString(R.string.scene_sunsetrise));
                sbCondition.append(":");
                // The sunrise/sunset text comes from SceneConditionManager, which formats the
                // whole expression list.
                SceneConditionManager manager = SceneConditionManager.getInstance();
                String sunset = manager.getSunSetriseShowValue(context, sceneCondition.getExpr());
                sbCondition.append(sunset);
                break;
            case 3:
                sbCondition.append(sceneCondition.getEntityName());
                sbCondition.append(" ");
                sbCondition.append(sceneCondition.getExprDisplay());
                break;
            case 13:
                sbCondition.append("\"");
                sbCondition.append(sceneCondition.getEntityName());
                sbCondition.append("\"");
                sbCondition.append(sceneCondition.getExprDisplay());
                break;
            case 9:
                sbCondition.append(context.getString(R.string.scene_recognize_face));
                sbCondition.append(":");
                sbCondition.append(sceneCondition.getEntityName());
                break;
            case 11:
                sbCondition.append(context.getString(R.string.scene_family_member_go_home)); // 家庭成员
                sbCondition.append(":");
                // The member names come from the condition's extra info and are appended only when
                // present. Otherwise the text ends right after the label and colon.
                ConditionExtraInfoBean extraInfo = sceneCondition.getExtraInfo();
                if (extraInfo != null) {
                    String txt = extraInfo.getMembers();
                    if (!TextUtils.isEmpty(txt)) {
                        sbCondition.append(txt);
                    }
                }

                break;
            case 10:
                String name = "";
                String action = "";
                // The first expression element is read as a string list whose third item, when
                // present, decides arriving ("enter") versus leaving. A list with fewer than three
                // items leaves the action text empty. The place name comes from the extra info's
                // geotitle.
                List<Object> geofenceList = sceneCondition.getExpr();
                if (geofenceList != null && geofenceList.size() > 0) {
                    List<String> list = (List<String>) geofenceList.get(0);
                    if (list != null && list.size() > 2) {
                        if (TextUtils.equals(list.get(2), "enter")) {
                            action = context.getString(R.string.ty_geofence_arrive_desc);
                        } else {
                            action = context.getString(R.string.ty_geofence_leave_desc);
                        }
                    }
                }
                ConditionExtraInfoBean info = sceneCondition.getExtraInfo();
                if (info != null && !TextUtils.isEmpty(info.getGeotitle())) {
                    name = info.getGeotitle();
                }
                sbCondition.append(action);
                sbCondition.append(" ");
                sbCondition.append(name);
                break;
        }
        sbCondition.append(",");

        return sbCondition.toString();
    }

    /**
     * Only the "toggle" and "dpStep" executors count as step actions. Null or any other value
     * gives false.
     */
    public static boolean isStepAction(String type) {
        return TextUtils.equals(type, "toggle") || TextUtils.equals(type, "dpStep");
    }


    /**
     * Returns a new list of the non-step tasks in their original order. It returns an empty list,
     * never null, for null or empty input. Tasks must be non-null, because each executor is read.
     */
    public static List<SceneTask> filterOutStepTasks(List<SceneTask> originTasks) {

        List<SceneTask> tasks = new ArrayList<>();


        if (originTasks != null && !originTasks.isEmpty()) {
            for (int i = 0; i < originTasks.size(); i++) {
                SceneTask task = originTasks.get(i);
                if (!isStepAction(task.getActionExecutor())) {
                    tasks.add(originTasks.get(i));
                }
            }
        }

        return tasks;
    }



    /**
     * Runs a scene through the mesh that the task's device belongs to. It returns false only when
     * the device is missing from the SDK cache. It returns true even when no mesh id is found and
     * nothing runs. Execution is asynchronous, and its outcome is not reported back.
     */
    public static boolean executeScene(SceneTask task , String sceneId) {
        String devId = task.getEntityId();
        DeviceBean childDev = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        boolean result = true;

        if (childDev != null) {
            boolean localOnline = false;
            String sigMeshId = "";
            // Sig-mesh and Bluetooth devices run scenes through their parent device. The parent's
            // id becomes the mesh id and the parent's local-online flag is used. If the parent is
            // not cached, the id is cleared so that nothing is executed.
            if (childDev.isSigMesh() || childDev.isBluetooth()) {
                sigMeshId = childDev.getParentId();
                DeviceBean sigMesh = TuyaHomeSdk.getDataInstance().getDeviceBean(sigMeshId);
                if (sigMesh != null) {
                    localOnline = sigMesh.getIsLocalOnline();
                } else {
                    sigMeshId = "";
                }
            } else {
                sigMeshId = childDev.getMeshId();
            }

            if (!TextUtils.isEmpty(sigMeshId)) {
                // The local path is chosen if either the parent or the device itself is reachable
                // on the local network. Otherwise the online path is used.
                if (localOnline || childDev.getIsLocalOnline()) {
                    executeLocalScene(sigMeshId, sceneId);
                } else {
                    executeOnlineScene(sigMeshId, sceneId);
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    private static void executeLocalScene(String meshId, String sceneId) {
        // A fresh local-scene holder with empty lists is created before each call, so
        // getLocalScene returns a usable instance. Both callback methods are empty, so errors are
        // dropped.
        ZigBeeLocalSceneHolder.createLocalScene(new ArrayList(), new ArrayList());
        ZigBeeLocalSceneHolder.getLocalScene().executeNewLocalScene(meshId, sceneId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    private static void executeOnlineScene(String meshId, String sceneId) {
        // Same setup as executeLocalScene, but calls the online execution path. Its result is
        // likewise ignored.
        ZigBeeLocalSceneHolder.createLocalScene(new ArrayList(), new ArrayList());
        ZigBeeLocalSceneHolder.getLocalScene().executeSceneOnline(meshId, sceneId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Builds at most four icons: condition icons first, then one arrow, then action icons. The
     * count is conditions + tasks + 1 for the arrow, capped at 4. For example, 2 conditions and 3
     * tasks give cond0, cond1, arrow, task0. No conditions and 2 tasks give arrow, task0, task1.
     * The bean must be non-null.
     */
    public static List<SceneIcon> buildSceneIcons(SmartSceneBean bean) {
        List<SceneCondition> conditions = bean.getConditions();
        List<SceneTask> tasks = bean.getActions();

        int iconNum = 0;
        if (conditions != null) {
            iconNum += conditions.size();
        }
        if (tasks != null) {
            iconNum += tasks.size();
        }

        iconNum++;
        if (iconNum > 4) { // 对图标个数限制，最多只显示4个图标
            iconNum = 4;
        }

        List<SceneIcon> iconList = new ArrayList<>();
        for (int i = 0; i < iconNum; i++) {
            if (conditions != null && !conditions.isEmpty() && i < conditions.size()) {
                SceneCondition sceneCondition = conditions.get(i);
                // A null condition ends the build early and returns the icons collected so far.
                if (sceneCondition == null) {
                    return iconList;
                }
                String url = "";
                int localResId = R.drawable.scene_control_device;

                // Device-backed condition types look up the live device, so its current icon wins.
                // The timer and geofence types use the default URL with their own local drawables.
                // Any other type prefers its own icon URL, then its product picture, then the
                // default.
                if (sceneCondition.getEntityType() == 1
                        || sceneCondition.getEntityType() == 11
                        || sceneCondition.getEntityType() == 9
                        || sceneCondition.getEntityType() == 13
                        || sceneCondition.getEntityType() == 7) {
                    DeviceBean mCurrentDevice = TuyaHomeSdk.getDataInstance().getDeviceBean(sceneCondition.getEntityId());
                    url = getConditionIconUrl(sceneCondition, mCurrentDevice);
                    localResId = R.drawable.scene_control_device;
                } else if (sceneCondition.getEntityType() == 6) {
                    url = sceneCondition.getDefaultIconUrl();
                    localResId = R.drawable.scene_timer;
                } else if (10 == sceneCondition.getEntityType()) {
                    url = sceneCondition.getDefaultIconUrl();
                    localResId = R.drawable.scene_geofence_location;
                } else {
                    if (!TextUtils.isEmpty(sceneCondition.getIconUrl())) {
                        url = sceneCondition.getIconUrl();
                    } else if (!TextUtils.isEmpty(sceneCondition.getProductPic())) {
                        url = sceneCondition.getProductPic();
                    } else {
                        url = sceneCondition.getDefaultIconUrl();
                    }
                    localResId = R.drawable.scene_control_device;
                }

                SceneIcon iconBean = new SceneIcon();
                iconBean.setType("condition");
                iconBean.setUrl(url);
                iconBean.setLocalResId(localResId);
                iconBean.setDefaultIconName("scene_control_device");
                iconBean.setIsRemoved(sceneCondition.isDevDelMark());
                iconBean.setRemoveIconName("scene_device_remove_status_icon");
                iconList.add(iconBean);
            } else if ((conditions != null && !conditions.isEmpty() || i != 0)
                    && (conditions == null || conditions.isEmpty() || i != conditions.size())) {

                if (tasks != null && !tasks.isEmpty()) {

                    int conditionSize = 0;
                    if (conditions != null && !conditions.isEmpty()) {
                        conditionSize = conditions.size();
                    }
                    // The arrow occupies one slot after the conditions, so the task index is
                    // shifted back by conditionSize + 1. For example, with 2 conditions, slot 3
                    // maps to task 0.
                    int index = i - conditionSize - 1;
                    SceneTask task = tasks.get(index);

                    String url = "";
                    int localResId = R.drawable.scene_control_device;
                    if (TextUtils.equals("dpIssue", task.getActionExecutor()) || TextUtils.equals("toggle", task.getActionExecutor()) || TextUtils.equals("dpStep", task.getActionExecutor())
                            || TextUtils.equals("irIssue", task.getActionExecutor()) || TextUtils.equals("deviceGroupDpIssue", task.getActionExecutor()) || TextUtils.equals("irIssueVii", task.getActionExecutor())) {
                        // Group tasks look up the group by their entity id parsed as a long, so
                        // that id must be numeric. All other device-style executors look up a
                        // single device.
                        if (TextUtils.equals("deviceGroupDpIssue", task.getActionExecutor())) {

                            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(task.getEntityId()));
                            url = getGroupTaskIconUrl(task, groupBean);
                            localResId = R.drawable.scene_control_device;
                        } else {
                            DeviceBean mCurrentDevice = TuyaHomeSdk.getDataInstance().getDeviceBean(task.getEntityId());
                            url = getTaskIconUrl(task, mCurrentDevice);
                            localResId = R.drawable.scene_control_device;
                        }
                    } else if (!TextUtils.isEmpty(task.getActionExecutor()) && task.getActionExecutor().startsWith("rule")) {
                        url = task.getDefaultIconUrl();
                        if (TextUtils.equals("ruleTrigger", task.getActionExecutor())) {
                            localResId = R.drawable.scene_manual;
                        } else {
                            localResId = R.drawable.scene_smart;
                        }
                    } else if (TextUtils.equals("appPushTrigger", task.getActionExecutor())) {
                        url = task.getDefaultIconUrl();
                        localResId = R.drawable.scene_action_message;
                    } else if (TextUtils.equals("mobileVoiceSend", task.getActionExecutor())) {
                        url = task.getDefaultIconUrl();
                        localResId = R.drawable.scene_action_phone;
                    } else if (TextUtils.equals("smsSend", task.getActionExecutor())) {
                        url = task.getDefaultIconUrl();
                        localResId = R.drawable.scene_action_sms;
                    } else if (TextUtils.equals("delay", task.getActionExecutor())) {
                        url = task.getDefaultIconUrl();
                        localResId = R.drawable.scene_delay;
                    } else {
                        url = task.getDefaultIconUrl();
                        localResId = R.drawable.scene_control_device;
                    }

                    SceneIcon iconBean = new SceneIcon();
                    iconBean.setType("action");
                    iconBean.setUrl(url);
                    iconBean.setLocalResId(localResId);
                    iconBean.setDefaultIconName("scene_control_device");
                    iconBean.setIsRemoved(task.isDevDelMark());
                    iconBean.setRemoveIconName("scene_device_remove_status_icon");
                    iconList.add(iconBean);

                }

            } else {
                //条件图标与动作图标之间的箭头图标
                iconList.add(new SceneIcon("arrow", bean.getArrowIconUrl(), false, "", "", 0));
            }
        }
        return iconList;
    }

    /**
     * Uses the live device's icon when the device is cached, even if that icon is empty. Without
     * the device it falls back to the product picture, then the deleted-device icon, then the
     * default URL.
     */
    private static String getConditionIconUrl(SceneCondition sceneCondition, DeviceBean mCurrentDevice) {
        String url;
        if (mCurrentDevice != null) {
            url = mCurrentDevice.getIconUrl();
        } else {
            if (!TextUtils.isEmpty(sceneCondition.getProductPic())) {
                url = sceneCondition.getProductPic();
            } else if (!TextUtils.isEmpty(sceneCondition.getDeleteDevIcon())) {
                url = sceneCondition.getDeleteDevIcon();
            } else {
                url = sceneCondition.getDefaultIconUrl();
            }
        }
        return url;
    }

    /**
     * Same fallback order as getConditionIconUrl, applied to a task.
     */
    private static String getTaskIconUrl(SceneTask task, DeviceBean mCurrentDevice) {
        String url;
        if (mCurrentDevice != null) {
            url = mCurrentDevice.getIconUrl();
        } else {
            if (!TextUtils.isEmpty(task.getProductPic())) {
                url = task.getProductPic();
            } else if (!TextUtils.isEmpty(task.getDeleteDevIcon())) {
                url = task.getDeleteDevIcon();
            } else {
                url = task.getDefaultIconUrl();
            }
        }
        return url;
    }

    /**
     * Uses the group's own icon, otherwise the first member device's icon. A group missing from
     * the cache uses the task's deleted-device icon. Any empty result falls back to the task's
     * default URL.
     */
    private static String getGroupTaskIconUrl(SceneTask task, GroupBean groupBean) {
        String url = "";
        if (groupBean != null) {
            if (!TextUtils.isEmpty(groupBean.getIconUrl())) {
                url = groupBean.getIconUrl();
            } else {
                List<DeviceBean> deviceBeans = groupBean.getDeviceBeans();
                if (deviceBeans != null && deviceBeans.size() > 0) {
                    DeviceBean childDev = deviceBeans.get(0);
                    if (TextUtils.isEmpty(groupBean.getIconUrl())) {
                        url = childDev.getIconUrl();
                    }
                }
            }
        } else {
            url = task.getDeleteDevIcon();
        }
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return task.getDefaultIconUrl();
    }

}
